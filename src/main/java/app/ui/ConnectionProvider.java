package app.ui;

/**
 * Hands out a connection to a licence server.
 */
public interface ConnectionProvider {

    /**
     * Callers use the returned connection to reach the licence server.
     */
    public ServerConnection getConnection();
}
