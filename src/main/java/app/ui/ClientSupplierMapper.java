/*
 * Supplies a two-entry property map, from the labels "Supplier" and "Client" to the properties
 * "from" and "to", through getPropertyMap.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class ClientSupplierMapper extends ModelComparer {
    private static final Map map = new HashMap();
    static {
        map.put("Supplier", "from");
        map.put("Client", "to");
    }
    public ClientSupplierMapper() { }
    protected Map getPropertyMap() {
        return map;
    }
}
