package app.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The ArchiMate relationships allowed between element types, read from archimate-relations.txt
 * beside this class: a "[RelationType]" line starts a section, and each "From -> To" line in it
 * allows that relation from the one type to the other ("From -> To (bidirectional)" both ways).
 */
public class TypeRegistry {
    /**
     * Relation type -> (from type -> collection of to types).
     */
    final Map typesByName = new HashMap();

    /**
     * Every type named as a from or to type.
     */
    private final Collection registeredTypes = new HashSet();

    /**
     * Built on first use by getInstance.
     */
    private static TypeRegistry instance;

    /**
     * Synchronized so that two threads cannot each build a registry and read the file.
     */
    public static synchronized TypeRegistry getInstance() {
        if (instance == null) {
            instance = new TypeRegistry();
        }
        return instance;
    }

    /**
     * The model type that an item of the code sync is made as: a method (EjbTypeInfo) an
     * "Operation", any other item a "Class".
     */
    public String lookup(Object item) {
        // Only EjbTypeInfo maps to "Operation"; anything else, null included, gives "Class".
        return item instanceof EjbTypeInfo ? "Operation" : "Class";
    }

    /**
     * Each new registry reads the file again.
     */
    public TypeRegistry() {
        InputStream in = TypeRegistry.class.getResourceAsStream("archimate-relations.txt");
        // A missing resource fails construction rather than leaving the maps empty.
        if (in == null) {
            throw new IllegalStateException("archimate-relations.txt is missing");
        }
        try {
            try {
                read(new BufferedReader(new InputStreamReader(in, "UTF-8")));
            } finally {
                // Closed even when reading fails; a failure while closing is reported like a read
                // failure.
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read archimate-relations.txt", e);
        }
    }

    private void read(BufferedReader reader) throws IOException {
        Map current = null;
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.trim();
            // A section named twice adds its lines to the map made for the first one.
            if (line.startsWith("[") && line.endsWith("]")) {
                String relationType = line.substring(1, line.length() - 1);
                current = (Map) typesByName.get(relationType);
                if (current == null) {
                    current = new HashMap();
                    typesByName.put(relationType, current);
                }
            } else if (current != null && line.contains("->")) {
                // Only the first two parts are used, so "A -> B -> C" allows A to B.
                String[] fromTo = line.split("->");
                String from = fromTo[0].trim();
                String to = fromTo[1].trim();
                // "A -> B (bidirectional)" allows A to B and B to A.
                boolean both = to.endsWith("(bidirectional)");
                if (both) {
                    to = to.substring(0, to.length() - "(bidirectional)".length()).trim();
                }
                allow(current, from, to);
                if (both) {
                    allow(current, to, from);
                }
            }
        }
    }

    private void allow(Map fromTos, String from, String to) {
        Collection tos = (Collection) fromTos.get(from);
        if (tos == null) {
            tos = new HashSet();
            fromTos.put(from, tos);
        }
        tos.add(to);
        // Both ends count as registered, even a type that only ever appears as a target.
        registeredTypes.add(from);
        registeredTypes.add(to);
    }

    /**
     * True when some relationship is allowed from or to the type.
     */
    public boolean isRegistered(String type) {
        return registeredTypes.contains(type);
    }
}
