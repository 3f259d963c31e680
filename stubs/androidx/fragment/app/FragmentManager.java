// Stands in for androidx.fragment.app.FragmentManager (androidx.fragment); no fragment is ever added here.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public List<Fragment> getFragments() {
        return new ArrayList<>();
    }
}
