// Stand-in for protobuf's com.google.protobuf.ExtensionRegistryLite (the empty registry).
package h4;

import com.google.protobuf.ExtensionRegistryLite;

public final class m82 {
    public static final m82 c = new m82(ExtensionRegistryLite.getEmptyRegistry());

    public final ExtensionRegistryLite registry;

    public m82(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
