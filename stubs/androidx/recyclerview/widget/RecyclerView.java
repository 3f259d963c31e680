// Stands in for androidx.recyclerview.widget.RecyclerView (served only as an AAR): binds every item into a vertical stack.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private d_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(d_2 adapter) {
        this.adapter = adapter;
        adapter.attached = this;
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            ViewHolder holder = adapter.e(this);
            adapter.d(holder, i);
            addView(holder.itemView);
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** The adapter, under the name the files use. */
    public static abstract class d_2<VH extends ViewHolder> {
        RecyclerView attached;

        public abstract int a();

        public abstract VH e(ViewGroup parent);

        public abstract void d(VH holder, int position);

        public final void c() {
            if (attached != null && attached.adapter == this) {
                attached.rebuild();
            }
        }
    }
}
