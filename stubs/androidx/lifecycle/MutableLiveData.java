// Stands in for androidx.lifecycle.MutableLiveData (lifecycle-livedata-core, served only as an AAR).
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
