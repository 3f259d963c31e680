// Stand-in for Play services' com.google.android.gms.common.internal.GmsClient; it binds no service.
package z3;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class f_2 implements x3.a_2.e_2 {
    public f_2(Context context, Looper looper, int serviceId, c_2 settings, y3.c_2 connectionCallbacks,
            y3.i_2 connectionFailedListener) {
    }

    public abstract int g();

    public abstract IInterface o(IBinder service);

    public abstract w3.d_2[] r();

    public abstract boolean y();

    public abstract Bundle t();

    public abstract String w();

    public abstract String x();
}
