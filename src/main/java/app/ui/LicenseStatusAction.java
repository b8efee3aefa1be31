/*
 * Sends a status request carrying only action code 17 and returns the server's boolean answer, or
 * false when the provider gives no connection. No proxy handling or exception catching is done
 * here.
 */
package app.ui;

import static app.ui.LicenseConstants.ACTION_TYPE_17;
import static app.ui.LicenseConstants.SERVICE_PATH;

import java.util.Hashtable;

public class LicenseStatusAction implements LicenseAction {

    public boolean execute(ConnectionProvider connProvider) {
        ServerConnection cm = connProvider.getConnection();

        if (cm != null) {
            Hashtable params = new Hashtable();
            params.put("actionType", ACTION_TYPE_17);
            return cm.sendForBoolean(SERVICE_PATH, params);
        }
        return false;
    }
}
