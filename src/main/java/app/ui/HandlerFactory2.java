/*
 * Creates the ValueReader for a stereotype. A shared instance maps stereotype names to reader
 * classes, builds a new reader on each call by reflection, and falls back to RowParser.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class HandlerFactory2 {
	private static HandlerFactory2 instance = new HandlerFactory2();
    private Map handlers;
    public static HandlerFactory2 getInstance() {
    	return instance;
    }
    public HandlerFactory2() {
    	registerHandlers();
    }
    private void registerHandlers() {
        handlers = new HashMap();
        // Only "FK Column" has its own reader class; every other stereotype gets a RowParser.
        handlers.put("FK Column", ReferenceTranslator.class);
    }
    
    public ValueReader createHandler(String stereotype) {
        ValueReader reader = null;
        try {
            Class handlerClass = (Class)handlers.get(stereotype);
            if (handlerClass != null) {
                reader = (ValueReader)handlerClass.newInstance();
            }
        }
        catch (Exception e) {
            // An instantiation failure is logged and then treated like an unknown stereotype, so a
            // RowParser is returned.
            Logger.error(e);
        }
        if (reader == null) {
            reader = new RowParser();
        }
        return reader;
    } 
}
