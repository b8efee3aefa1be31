package app.ui;

import java.net.URLConnection;

/**
 * Adds something, such as a header, to each request a ServerConnection sends.
 */
public interface RequestDecorator {

    /**
     * Request headers must be set here, before the connection is opened.
     */
    public void decorate(URLConnection conn);
}
