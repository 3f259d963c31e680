// Stand-in for an outside flag source; J() gives the flag's value (default 0, a test may set it).
package m4;

public final class na {
    public static final na t = new na();
    public static long flag;

    public na a() {
        return this;
    }

    public long J() {
        return flag;
    }
}
