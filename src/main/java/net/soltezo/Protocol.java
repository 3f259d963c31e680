/*
 * toString gives the ALPN id written on the wire, e.g. HTTP_2 gives h2; Platform.protocolNames
 * leaves out HTTP_1_0.
 */
package net.soltezo;

/**
 * The application protocols a connection can speak; toString gives the ALPN id.
 */
public enum Protocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    HTTP_2("h2");

    private final String protocol;

    Protocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        return protocol;
    }
}
