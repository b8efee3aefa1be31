package app.ui;

/**
 * The address of a Perforce server, "host:port" (port 1666 when none is given).
 */
public class P4Location {
    private final String host;

    private final int port;

    public P4Location(String address) {
        // The last colon splits, so "host:1666" gives host and 1666; a port that isn't a number
        // throws NumberFormatException.
        int colon = address.lastIndexOf(':');
        this.host = colon < 0 ? address : address.substring(0, colon);
        this.port = colon < 0 ? 1666 : Integer.parseInt(address.substring(colon + 1).trim());
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String toString() {
        return host + ":" + port;
    }
}
