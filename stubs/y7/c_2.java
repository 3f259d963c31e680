// Stands in for the library's timeout setting: the connect, read and write timeout in milliseconds.
package y7;

public final class c_2 {
    private c_2() {
    }

    public static int c() {
        return 30_000;
    }
}
