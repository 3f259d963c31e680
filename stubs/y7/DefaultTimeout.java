// Stands in for the HTTP library's timeout setting (connect, read and write, in ms): OkHttp's own default of 10 s.
package y7;

public final class DefaultTimeout {
    public static int millis() {
        return 10_000;
    }
}
