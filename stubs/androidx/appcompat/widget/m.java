// Stands in for the analytics SDK's settings holder, shipped under the obfuscated name androidx.appcompat.widget.m.
package androidx.appcompat.widget;

public final class m {
    private static m instance;
    public String s;
    public String t;

    public static synchronized m g() {
        if (instance == null) {
            instance = new m();
        }
        return instance;
    }
}
