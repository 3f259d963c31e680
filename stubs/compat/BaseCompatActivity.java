// Stands in for androidx.appcompat.app.AppCompatActivity (androidx.appcompat, served only as an AAR), under the name the files use.
package compat;

import android.app.ActionBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class BaseCompatActivity extends FragmentActivity {
    private final Delegate delegate = new Delegate();

    public final class Delegate {
        public void setSupportActionBar(Toolbar toolbar) {
            // Hands the toolbar to the framework action bar, where AppCompat builds its own.
            setActionBar(toolbar);
        }
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
