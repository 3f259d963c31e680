// Stands in for com.google.firebase.FirebaseApp (Firebase core).
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;
    public final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context;
    }

    public static synchronized FirebaseApp getInstance() {
        // Created on first use, where Firebase instead throws if the default app was never
        // initialized.
        if (instance == null) {
            instance = new FirebaseApp(ActivityThread.currentApplication());
        }
        return instance;
    }

    /**
     * The "not deleted" check; an app stand-in is never deleted.
     */
    public void checkNotDeleted() {
    }
}
