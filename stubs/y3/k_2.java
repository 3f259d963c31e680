// Stand-in for Play services' com.google.android.gms.common.api.internal.TaskApiCall and its builder.
package y3;

public final class k_2<A, R> {
    public static final class a_2<A, R> {
        public Object a;
        public boolean b;
        public w3.d_2[] c;

        public k_2<A, R> a() {
            return new k_2<>();
        }
    }
}
