package app.ui;

/**
 * The floating-licence server the user set: where to ask for a licence, and whether the last
 * attempt could not reach it.
 */
public class FloatingKey implements ConnectionProvider {

    private final String serverHost;
    private final int serverPort;
    /**
     * Starts false; only callers outside this class change it.
     */
    private boolean serverUnreachable;

    /**
     * Host and port never change. FloatingInfo makes a new key when the user sets another server.
     */
    public FloatingKey(String serverHost, int serverPort) {
        this.serverHost = serverHost;
        this.serverPort = serverPort;
    }

    public String getServerHost() {
        return serverHost;
    }

    public int getServerPort() {
        return serverPort;
    }

    public boolean isServerUnreachable() {
        return serverUnreachable;
    }

    public void setServerUnreachable(boolean serverUnreachable) {
        this.serverUnreachable = serverUnreachable;
    }

    public ServerConnection getConnection() {
        // A new connection on each call, to the host and port fixed at construction.
        return new ServerConnection(serverHost, serverPort);
    }
}
