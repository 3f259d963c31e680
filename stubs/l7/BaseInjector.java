// Stands in for kotlin.jvm.internal.Lambda under its shrunk name: the base of a no-argument lambda.
package l7;

import kotlin.jvm.internal.Lambda;

public abstract class BaseInjector extends Lambda<Object> {
    public BaseInjector() {
        super(0);
    }
}
