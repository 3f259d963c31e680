// Stands in for androidx.appcompat.app.AppCompatActivity (androidx.appcompat, served only as an AAR), under the name the files use.
package compat;

import android.app.ActionBar;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class BaseCompatActivity extends FragmentActivity {
    private final Delegate delegate = new Delegate();

    public final class Delegate {
        public void setSupportActionBar(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
