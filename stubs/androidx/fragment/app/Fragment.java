// Stands in for androidx.fragment.app.Fragment (androidx.fragment); its state fields are public here.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public Object mHost;
    public boolean mAdded;
    public boolean mHidden;
    public View mView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
