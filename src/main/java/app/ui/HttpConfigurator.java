package app.ui;

import java.net.URLConnection;

/**
 * Sets the timeouts and the caching of a connection to the update servers.
 */
public class HttpConfigurator {

	/**
	 * In milliseconds: 15 seconds to connect and 30 seconds for each read.
	 */
	static final int CONNECT_TIMEOUT = 15000;

	static final int READ_TIMEOUT = 30000;

	public static void configure(URLConnection connection) {
		connection.setConnectTimeout(CONNECT_TIMEOUT);
		connection.setReadTimeout(READ_TIMEOUT);
		// Skips caches, so every request reaches the server.
		connection.setUseCaches(false);
	}
}
