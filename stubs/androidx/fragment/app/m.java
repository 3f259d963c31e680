// Stands in for a shrunk androidx.fragment.app.Fragment subclass whose h() is requireActivity's lenient form.
package androidx.fragment.app;

public class m extends Fragment {
    public final FragmentActivity h() {
        return (FragmentActivity) mHost;
    }
}
