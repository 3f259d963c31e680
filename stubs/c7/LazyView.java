// Stands in for Kotlin's lazy {} delegate (kotlin-stdlib's LazyKt.lazy) under its shrunk name.
package c7;

import k7.LazyValue;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyView<T> {
    private final Lazy<Object> lazy;

    public LazyView(LazyValue initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) lazy.getValue();
    }
}
