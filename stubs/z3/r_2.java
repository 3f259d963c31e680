// Stand-in for Play services' TelemetryLoggingOptions.
package z3;

public final class r_2 {
    public static final r_2 c = new r_2(null);

    public final String b;

    public r_2(String api) {
        this.b = api;
    }
}
