// Stand-in for an outside task object whose d() the key parser's merged consumer calls.
package g3;

public class z0_2 {
    public void d() {
    }
}
