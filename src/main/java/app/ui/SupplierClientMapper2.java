/*
 * Maps "Supplier" to "from" and "Client" to "to" on a TemplateAwareMapper base. The field
 * initializer runs before the static block, so the map from createMap exists when the entries are
 * added.
 */
package app.ui;

import java.util.Map;

public class SupplierClientMapper2 extends TemplateAwareMapper {
    private static final Map keyMap = createMap();
    static {
        keyMap.put("Supplier", "from");
        keyMap.put("Client", "to");
    }
    public SupplierClientMapper2() { }
    protected Map getPropertyMap() {
        return keyMap;
    }
}
