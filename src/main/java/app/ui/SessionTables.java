package app.ui;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Writes what a ModelSession holds into the stores of a project database, and reads it back:
 * elements to the model store, their places under their parents to the relation store, property
 * values to the property store, element-valued properties to the link store and diagrams to the
 * object store.
 */
class SessionTables {

    private SessionTables() {
    }

    /**
     * Replaces the stored model with the session's, in one batch.
     */
    static void save(ProjectDatabase db, ModelSession session) throws SQLException {
        db.beginBatch();
        try {
            ModelStore elements = db.getModelStore();
            RelationStore relations = db.getRelationStore();
            PropertyStore properties = db.getPropertyStore();
            LinkStore links = db.getLinkStore();
            ObjectStore diagrams = db.getObjectStore();
            elements.clear();
            relations.clear();
            properties.clear();
            links.clear();
            diagrams.clear();

            ModelElement[] all = session.getAllElements();
            for (int i = 0; i < all.length; i++) {
                ModelElement e = all[i];
                String nickname = e.getNickname();
                elements.put(new String[] {e.getId(), e.getModelType(), e.getName(),
                    nickname == null || nickname.equals(e.getName()) ? null : nickname});
            }
            for (int i = 0; i < all.length; i++) {
                ModelElement[] children = all[i].toChildrenArray();
                for (int j = 0; j < children.length; j++) {
                    relations.put(new String[] {all[i].getId(), children[j].getId()});
                }
                ModelProperty[] props = all[i].toModelPropertyArray();
                for (int j = 0; j < props.length; j++) {
                    writeProperty(properties, links, all[i], props[j]);
                }
            }
            ProjectInfo info = db.readProjectInfo();
            if (info != null) {
                StringBuilder roots = new StringBuilder();
                ModelElement[] top = session.toElementArray();
                for (int i = 0; i < top.length; i++) {
                    roots.append(i == 0 ? "" : " ").append(top[i].getId());
                }
                info.setRootModelElementsDefinition(roots.toString());
                db.updateProjectInfo(info);
            }
            ContentNode[] nodes = session.getContentNodes();
            for (int i = 0; i < nodes.length; i++) {
                ModelElement parent = nodes[i].getParentModel();
                diagrams.put(new String[] {nodes[i].getId(), nodes[i].getDiagramType(), nodes[i].getName(),
                    parent == null ? null : parent.getId()});
                Iterator texts = nodes[i].getPropertyMap().entrySet().iterator();
                while (texts.hasNext()) {
                    Map.Entry text = (Map.Entry) texts.next();
                    if (text.getValue() instanceof String) {
                        properties.put(new String[] {nodes[i].getId(), (String) text.getKey(), "diagram", "string",
                            (String) text.getValue()});
                    }
                }
            }
        }
        finally {
            db.endBatch();
        }
    }

    private static void writeProperty(PropertyStore properties, LinkStore links, ModelElement owner,
            ModelProperty p) throws SQLException {
        Object value = p.getValueAsObject();
        String kind = p.getClass().getName();
        if (value instanceof ModelElement) {
            links.put(new String[] {owner.getId(), p.getName(), kind, ((ModelElement) value).getId()});
            return;
        }
        String type;
        if (!p.isSet()) {
            type = "unset";
        }
        else if (value == null) {
            type = "null";
        }
        else if (value instanceof Integer) {
            type = "integer";
        }
        else if (value instanceof Boolean) {
            type = "boolean";
        }
        else {
            type = "string";
        }
        properties.put(new String[] {owner.getId(), p.getName(), kind, type,
            value == null ? null : value.toString()});
    }

    /**
     * Adds the stored model to the session: elements in the order they were made, then their
     * parents, properties and diagrams; an element without a parent that was not at the top of the
     * model (one a property holds) stays off the top. Returns the number of elements read.
     */
    static int load(ProjectDatabase db, ModelSession session) throws SQLException {
        Map byId = new HashMap();
        List rows = db.getModelStore().readAll();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            ModelElement e = ModelSession.instantiate(row[1]);
            e.attach(null, row[0], row[1]);
            e.setNameForCreate(row[2]);
            if (row[3] != null) {
                e.setNickname(row[3]);
            }
            session.addElement(e);
            byId.put(row[0], e);
        }
        rows = db.getRelationStore().readAll();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            ModelElement parent = (ModelElement) byId.get(row[0]);
            ModelElement child = (ModelElement) byId.get(row[1]);
            if (parent != null && child != null) {
                parent.addChild(child);
            }
        }
        ProjectInfo info = db.readProjectInfo();
        if (info != null && info.getRootModelElementsDefinition() != null) {
            Set roots = new HashSet(Arrays.asList(info.getRootModelElementsDefinition().split(" ")));
            ModelElement[] top = session.toElementArray();
            for (int i = 0; i < top.length; i++) {
                if (!roots.contains(top[i].getId())) {
                    session.hold(top[i]);
                }
            }
        }
        List propertyRows = db.getPropertyStore().readAll();
        rows = propertyRows;
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            ModelElement owner = (ModelElement) byId.get(row[0]);
            if (owner != null) {
                ModelProperty p = newProperty(owner, row[1], row[2]);
                if (!"unset".equals(row[3])) {
                    p.setValueFromObject(readValue(row[3], row[4]));
                }
            }
        }
        rows = db.getLinkStore().readAll();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            ModelElement owner = (ModelElement) byId.get(row[0]);
            if (owner != null) {
                newProperty(owner, row[1], row[2]).setValueFromObject(byId.get(row[3]));
            }
        }
        rows = db.getObjectStore().readAll();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            ContentNode diagram = ModelSession.instantiateDiagram(row[1]);
            diagram.attach(null, row[0], row[1]);
            diagram.setName(row[2]);
            session.addDiagram(diagram);
            ModelElement parent = (ModelElement) byId.get(row[3]);
            if (parent != null) {
                parent.addSubDiagram(diagram);
            }
            for (int j = 0; j < propertyRows.size(); j++) {
                String[] text = (String[]) propertyRows.get(j);
                if (row[0].equals(text[0]) && "diagram".equals(text[2])) {
                    diagram.setProperty(text[1], text[4]);
                }
            }
        }
        return byId.size();
    }

    /**
     * A property of the stored class; a class this program does not have is read as a plain
     * ModelProperty.
     */
    private static ModelProperty newProperty(ModelElement owner, String name, String className) {
        ModelProperty p;
        try {
            p = (ModelProperty) Class.forName(className).getConstructor(String.class).newInstance(name);
        }
        catch (ReflectiveOperationException | ClassCastException e) {
            Logger.warning("Property " + name + " of class " + className + " read as a plain property");
            p = new ModelProperty(name);
        }
        owner.addModelProperty(p);
        return p;
    }

    private static Object readValue(String type, String text) {
        if (text == null) {
            return null;
        }
        if ("integer".equals(type)) {
            return Integer.valueOf(text);
        }
        if ("boolean".equals(type)) {
            return Boolean.valueOf(text);
        }
        return text;
    }
}
