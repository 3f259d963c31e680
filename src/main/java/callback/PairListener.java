/*
 * Callback that receives a path and a name together.
 */
package callback;

public interface PairListener {
    void onPair(String path, String name);
}
