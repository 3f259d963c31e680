// Stand-in for Play services' com.google.android.gms.common.internal.GmsClient; it binds no service.
package z3;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class f_2 implements x3.a_2.e_2 {
    public final Context context;
    public final Looper looper;
    public final int serviceId;

    public f_2(Context context, Looper looper, int serviceId, c_2 settings, y3.c_2 connectionCallbacks,
            y3.i_2 connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
    }

    public int g() {
        return 0;
    }

    public IInterface o(IBinder service) {
        return null;
    }

    public w3.d_2[] r() {
        return new w3.d_2[0];
    }

    public boolean y() {
        return false;
    }

    public Bundle t() {
        return new Bundle();
    }

    public String w() {
        return null;
    }

    public String x() {
        return null;
    }
}
