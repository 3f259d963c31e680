package billing;

import android.util.Log;

import androidx.lifecycle.k_2;
import androidx.lifecycle.q;
import androidx.lifecycle.r_2;

import java.util.concurrent.atomic.AtomicBoolean;

// Live data that hands each new value to one observer only once.
public final class SingleLiveEvent<T> extends q<T> {
    /**
     * Set by every new value and cleared by the first delivery of it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleLiveEvent() {
    }

    @Override // androidx.lifecycle.q
    public final void j(T value) {
        this.pending.set(true);
        super.j(value);
    }

    @Override // androidx.lifecycle.q
    public final void e(k_2 lifecycleOwner, r_2<? super T> observer) {
        // Registration still goes ahead after the warning, but only one wrapped observer can take
        // each value.
        if (c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.e(lifecycleOwner, new r_2<T>() {
            @Override
            public final void b(T value) {
                // compareAndSet lets exactly one observer receive each value, and a consumed value
                // is not replayed when an observer subscribes again.
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.b(value);
                }
            }
        });
    }
}
