// Stands in for com.google.android.instantapps.InstantApps (Google Play Instant); this app is installed, never instant.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return false;
    }
}
