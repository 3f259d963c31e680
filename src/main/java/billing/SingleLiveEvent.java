/*
 * setValue raises a shared pending flag, and each observer is wrapped so that it only calls
 * through if it can atomically swap the flag from true back to false. The first wrapped observer
 * to see a new value consumes it and any others skip it. A value that is dispatched again, for
 * example when an observer becomes active once more, is not passed on because the flag has already
 * been cleared.
 */
package billing;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

// Live data that hands each new value to one observer only once.
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleLiveEvent() {
    }

    @Override // androidx.lifecycle.MutableLiveData
    public final void setValue(T value) {
        this.pending.set(true);
        super.setValue(value);
    }

    @Override // androidx.lifecycle.MutableLiveData
    public final void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        // Registration still goes ahead after the warning; the extra observers just compete for
        // the same flag.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }
}
