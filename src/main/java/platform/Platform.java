/*
 * Static helpers: an Android check on the VM name, and the conversion of a protocol list to ALPN
 * ids used by ReflectiveSocketAdapter.
 */
package platform;

import java.util.ArrayList;
import java.util.List;

import net.soltezo.Protocol;

/**
 * What the running platform is, and the ALPN ids of a protocol list.
 */
public final class Platform {
    public static boolean isAndroid() {
        // Android's runtimes report java.vm.name as Dalvik.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /** The ALPN ids in order; HTTP/1.0 has none and is left out. */
    public static List<String> protocolNames(List<? extends Protocol> protocols) {
        List<String> names = new ArrayList<>();
        for (Protocol protocol : protocols) {
            // Worked: [HTTP_1_0, HTTP_1_1, HTTP_2] gives [http/1.1, h2].
            if (protocol != Protocol.HTTP_1_0) {
                names.add(protocol.toString());
            }
        }
        return names;
    }
}
