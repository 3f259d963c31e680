// Stands in for a shrunk androidx.fragment.app.Fragment subclass, under a readable name; its getActivity() is requireActivity's lenient form.
package androidx.fragment.app;

public class HostedFragment extends Fragment {
    public final FragmentActivity getActivity() {
        return (FragmentActivity) mHost;
    }
}
