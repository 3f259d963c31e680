// Stands in for androidx.recyclerview.widget.LinearLayoutManager (served only as an AAR).
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
