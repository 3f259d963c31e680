// Stands in for kotlin.jvm.functions.Function0 under its shrunk name: the initializer of a lazy value.
package k7;

import kotlin.jvm.functions.Function0;

public interface LazyValue extends Function0<Object> {
}
