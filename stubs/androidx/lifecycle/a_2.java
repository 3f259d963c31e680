// Stands in for androidx.lifecycle.AndroidViewModel (lifecycle-viewmodel, served only as an AAR), under the name the files use.
package androidx.lifecycle;

import android.app.Application;

public class a_2 {
    public final Application d;

    public a_2(Application application) {
        this.d = application;
    }
}
