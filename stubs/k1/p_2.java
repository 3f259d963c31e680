// Stand-in for Play services' telemetry send call body (holds the data to send).
package k1;

import z3.q;

public final class p_2 {
    public p_2(q data) {
    }
}
