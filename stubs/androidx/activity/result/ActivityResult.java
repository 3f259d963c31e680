// Stands in for androidx.activity.result.ActivityResult (androidx.activity).
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    /**
     * Both arguments are dropped, unlike androidx's ActivityResult, which keeps them for
     * getResultCode and getData.
     */
    public ActivityResult(int resultCode, Intent data) {
    }
}
