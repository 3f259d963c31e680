// Stands in for androidx.lifecycle.AndroidViewModel (lifecycle-viewmodel, served only as an AAR).
package androidx.lifecycle;

import android.app.Application;

/**
 * Not a ViewModel here, unlike androidx's AndroidViewModel, which extends ViewModel and offers
 * getApplication.
 */
public class AndroidViewModel {
    public final Application d;

    public AndroidViewModel(Application application) {
        this.d = application;
    }
}
