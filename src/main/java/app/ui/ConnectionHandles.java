package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected text boxes of the sections.
 */
public class ConnectionHandles {

	private final List<ConnectionHandle> connections = new ArrayList<ConnectionHandle>();

	public ConnectionHandle[] getConnections() {
		// A new array each call; changing it leaves the selection as it is.
		return connections.toArray(new ConnectionHandle[connections.size()]);
	}

	public boolean hasConnections() {
		return !connections.isEmpty();
	}

	public void add(ConnectionHandle handle) {
		// Duplicates are not checked; the same handle may be added twice.
		connections.add(handle);
	}

	public void clear() {
		connections.clear();
	}
}
