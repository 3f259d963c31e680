// Stands in for com.google.firebase.FirebaseApp (Firebase core), under its obfuscated name.
package b6;

import android.app.ActivityThread;
import android.content.Context;

public final class d_2 {
    private static d_2 instance;
    public final Context a;

    private d_2(Context context) {
        this.a = context;
    }

    public static synchronized d_2 b() {
        if (instance == null) {
            instance = new d_2(ActivityThread.currentApplication());
        }
        return instance;
    }

    /**
     * The "not deleted" check; an app stand-in is never deleted.
     */
    public void a() {
    }
}
