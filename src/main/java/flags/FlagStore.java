/*
 * One shared FlagStore hands out a single Flags object whose value is always Boolean.FALSE.
 */
package flags;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();
    private final Flags flags = new Flags();

    public Flags get() {
        return flags;
    }

    public static final class Flags {
        public Object value() {
            return Boolean.FALSE;
        }
    }
}
