// Stands in for androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult (androidx.activity).
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public class ActivityForResultContract extends ResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
