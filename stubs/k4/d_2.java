// Stand-in for Play services' client-telemetry feature list.
package k4;

public final class d_2 {
    public static final w3.d_2 a = new w3.d_2("CLIENT_TELEMETRY", 1L);
    public static final w3.d_2[] b = {a};
}
