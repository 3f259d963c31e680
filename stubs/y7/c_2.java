// Stands in for the HTTP library's timeout setting (connect, read and write, in ms); its value is not in the files.
package y7;

public final class c_2 {
    public static int c() {
        return 30_000;
    }
}
