/*
 * Pairs one MutableLiveData of versioned values with a counter for the next version.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * The live data kept for one key, with the version its next value is posted under.
 */
public final class SourceHolder<T> {
    public final MutableLiveData<Versioned<T>> source = new MutableLiveData<>();
    public int version;

    /**
     * The key argument is accepted but not kept.
     */
    public SourceHolder(SourceKey key) {
    }
}
