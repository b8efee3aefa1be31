package app.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The element type table shipped beside this class (element-types.txt): one line a model type,
 * "type: children | mirror children | mirror type".
 */
public class ElementDescriptorRegistry {
    /**
     * Built when the class loads, so the table is read once; a missing or unreadable file leaves
     * it empty and is logged.
     */
    private static final ElementDescriptorRegistry instance = new ElementDescriptorRegistry();

    private final Map descriptors = new LinkedHashMap();

    private ElementDescriptorRegistry() {
        InputStream in = ElementDescriptorRegistry.class.getResourceAsStream("element-types.txt");
        if (in == null) {
            Logger.warn("element-types.txt not found");
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                int colon = line.indexOf(':');
                // Comment lines and lines without a colon are skipped; the first colon ends the
                // type name.
                if (line.trim().startsWith("#") || colon < 0) {
                    continue;
                }
                // Limit -1 keeps trailing empty parts. "Class: Attribute, Operation | Note | 2"
                // gives children [Attribute, Operation], mirror children [Note], mirror type 2.
                String[] parts = line.substring(colon + 1).split("\\|", -1);
                // A repeated type replaces the earlier row but keeps its first place in the order.
                // A non-numeric mirror type throws NumberFormatException, which the IOException
                // handler does not catch.
                descriptors.put(line.substring(0, colon).trim(), new ElementDescriptor(split(parts[0]),
                        split(parts.length > 1 ? parts[1] : ""),
                        parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 0));
            }
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    private static String[] split(String list) {
        List types = new ArrayList();
        String[] items = list.split(",");
        for (int i = 0; i < items.length; i++) {
            // Blank items are dropped, so an empty list gives an empty array, never null.
            if (items[i].trim().length() > 0) {
                types.add(items[i].trim());
            }
        }
        return (String[]) types.toArray(new String[types.size()]);
    }

    public static ElementDescriptorRegistry getDefault() {
        return getInstance();
    }

    /** The model of the open project, where the user's stereotypes are kept. */
    public ModelSession getUserModel() {
        // Read on every call, so it follows whichever project is open.
        return ProjectContext.getInstance().getSession();
    }

    public static ElementDescriptorRegistry getInstance() {
        return instance;
    }

    /**
     * The row of the type, or null for a type the table does not list.
     */
    public ElementDescriptor getDescriptor(String modelType) {
        return (ElementDescriptor) descriptors.get(modelType);
    }

    /**
     * Every type the table lists, in its order.
     */
    public String[] getModelTypes() {
        return (String[]) descriptors.keySet().toArray(new String[descriptors.size()]);
    }

    /**
     * A new shape of the given type, not yet on a diagram: a connector for a connector type, the
     * class and package shapes for those types.
     */
    public Document2 create(String shapeType) {
        // The connector test runs first; every other type not named here gets a plain Document2.
        Document2 shape = DiagramClassRegistry.instance.isConnector(shapeType) ? new RelationLayout()
                : "Class".equals(shapeType) ? new ClassItem() : "Package".equals(shapeType) ? new PackageItem() : new Document2();
        shape.attach(null, null, shapeType);
        return shape;
    }
}
