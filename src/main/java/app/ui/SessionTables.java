package app.ui;

import java.awt.Point;
import java.awt.Rectangle;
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
 * values to the property store, element-valued properties to the link store, the elements of
 * collection-valued ones to the collection store, diagrams to the object store and their shapes
 * and connectors to the shape store.
 */
class SessionTables {

    private SessionTables() {
    }

    /**
     * Replaces the stored model with the session's, in one batch.
     */
    static void save(ProjectDatabase db, ModelSession session) throws SQLException {
        // Everything below runs in one batch; endBatch runs in the finally block, so it also runs
        // when a write throws.
        db.beginBatch();
        try {
            ModelStore elements = db.getModelStore();
            RelationStore relations = db.getRelationStore();
            PropertyStore properties = db.getPropertyStore();
            LinkStore links = db.getLinkStore();
            ObjectStore diagrams = db.getObjectStore();
            ShapeStore shapes = db.getShapeStore();
            CollectionStore collections = db.getCollectionStore();
            // All seven stores are emptied first, so a save replaces what was stored rather than
            // adding to it.
            elements.clear();
            relations.clear();
            properties.clear();
            links.clear();
            diagrams.clear();
            shapes.clear();
            collections.clear();

            ModelElement[] all = session.getAllElements();
            for (int i = 0; i < all.length; i++) {
                ModelElement e = all[i];
                String nickname = e.getNickname();
                // The nickname column is null unless the nickname differs from the name; load sets
                // the name and then, if present, the nickname.
                elements.put(new String[] {e.getId(), e.getModelType(), e.getName(),
                    nickname == null || nickname.equals(e.getName()) ? null : nickname});
            }
            // The relation rows store parent and child ids in the order toChildrenArray gives
            // them.
            for (int i = 0; i < all.length; i++) {
                ModelElement[] children = all[i].toChildrenArray();
                for (int j = 0; j < children.length; j++) {
                    relations.put(new String[] {all[i].getId(), children[j].getId()});
                }
                ModelProperty[] props = all[i].toModelPropertyArray();
                for (int j = 0; j < props.length; j++) {
                    writeProperty(properties, links, collections, all[i], props[j]);
                }
            }
            // Root ids are joined with single spaces, for example "e1 e7 e9"; load splits this
            // string on " " to find which elements were at the top.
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
                // Only String-valued diagram properties are kept, under the kind "diagram"; load
                // reads them back by that kind.
                Iterator texts = nodes[i].getPropertyMap().entrySet().iterator();
                while (texts.hasNext()) {
                    Map.Entry text = (Map.Entry) texts.next();
                    if (text.getValue() instanceof String) {
                        properties.put(new String[] {nodes[i].getId(), (String) text.getKey(), "diagram", "string",
                            (String) text.getValue()});
                    }
                }
                // Documentation is stored under the DocumentationProperty class name, which load
                // matches to recognise it.
                if (nodes[i].getPlainDocumentation() != null) {
                    properties.put(new String[] {nodes[i].getId(), "documentation", DocumentationProperty.class.getName(),
                        "string", nodes[i].getPlainDocumentation()});
                }
                Document2[] views = nodes[i].getDocuments();
                for (int j = 0; j < views.length; j++) {
                    writeShape(shapes, nodes[i], views[j]);
                }
            }
        }
        finally {
            db.endBatch();
        }
    }

    private static void writeProperty(PropertyStore properties, LinkStore links, CollectionStore collections,
            ModelElement owner, ModelProperty p) throws SQLException {
        // An element value goes only to the link store, with no property row; load rebuilds that
        // property from the link row.
        Object value = p.getValueAsObject();
        String kind = p.getClass().getName();
        if (value instanceof ModelElement) {
            links.put(new String[] {owner.getId(), p.getName(), kind, ((ModelElement) value).getId()});
            return;
        }
        String type;
        if (value instanceof MetaModelElementCollection) {
            // Each item is stored with its position, counted from 0. A property row of type
            // "collection" with null text is also written, so load makes the property before the
            // items are added.
            ModelElement[] items = ((MetaModelElementCollection) value).toMetaModelElementArray();
            for (int i = 0; i < items.length; i++) {
                collections.put(new String[] {owner.getId(), p.getName(), String.valueOf(i), items[i].getId()});
            }
        }
        // The order of these checks matters: an unset property is typed "unset" whatever it holds,
        // and load then leaves its value unset.
        if (!p.isSet()) {
            type = "unset";
        }
        else if (value == null) {
            type = "null";
        }
        else if (value instanceof MetaModelElementCollection) {
            type = "collection";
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
        // The text is null for null and collection values; any other value is stored through
        // toString.
        properties.put(new String[] {owner.getId(), p.getName(), kind, type,
            value == null || value instanceof MetaModelElementCollection ? null : value.toString()});
    }

    /**
     * A shape's row: its own name when it differs from its element's, its caption when it differs
     * from its name, and for a connector its ends and bend points.
     */
    private static void writeShape(ShapeStore shapes, ContentNode diagram, Document2 shape) throws SQLException {
        ModelElement element = shape.getModelElement();
        String name = shape.getDocName();
        String caption = shape.getCaption();
        Rectangle r = shape.getLayout();
        // The from, to and points entries stay null for shapes that are not connectors.
        String[] ends = new String[3];
        if (shape instanceof Connector) {
            Connector c = (Connector) shape;
            ends[0] = c.getSource() == null ? null : c.getSource().getId();
            ends[1] = c.getTarget() == null ? null : c.getTarget().getId();
            Point[] points = c.getPoints();
            StringBuffer text = new StringBuffer();
            for (int i = 0; i < points.length; i++) {
                // Points are written as "x,y" pairs separated by spaces, for example "10,20
                // 35,20"; loadShapes splits on the space and then on the comma.
                text.append(i > 0 ? " " : "").append(points[i].x).append(',').append(points[i].y);
            }
            ends[2] = text.toString();
        }
        // The name is null when it equals the element's name, and the caption is null when it
        // equals the name.
        shapes.put(new String[] {shape.getId(), diagram.getId(), shape.getShapeType(), element == null ? null : element.getId(),
            element != null && name != null && name.equals(element.getName()) ? null : name,
            caption == null || caption.equals(name) ? null : caption, String.valueOf(r.x), String.valueOf(r.y),
            String.valueOf(r.width), String.valueOf(r.height), ends[0], ends[1], ends[2]});
    }

    /**
     * Adds the stored model to the session: elements in the order they were made, then their
     * parents, properties, collections, diagrams and the diagrams' shapes and connectors; an
     * element without a parent that was not at the top of the model (one a property holds) stays
     * off the top. Returns the number of elements read.
     */
    static int load(ProjectDatabase db, ModelSession session) throws SQLException {
        // Maps stored id to element. With duplicate ids every row is added to the session but the
        // map keeps the last, and the returned count is the number of distinct ids.
        Map byId = new HashMap();
        List rows = db.getModelStore().readAll();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            ModelElement e = ModelSession.instantiate(row[1]);
            e.attach(null, row[0], row[1]);
            e.setNameForCreate(row[2]);
            if (row[3] != null) {
                e.setNameForCreate(row[3]);
            }
            session.addElement(e);
            byId.put(row[0], e);
        }
        rows = db.getRelationStore().readAll();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            ModelElement parent = (ModelElement) byId.get(row[0]);
            ModelElement child = (ModelElement) byId.get(row[1]);
            // A relation row naming an id that was not stored is skipped.
            if (parent != null && child != null) {
                parent.addChild(child);
            }
        }
        ProjectInfo info = db.readProjectInfo();
        // An element still at the top after parenting but missing from the roots list is held off
        // the top. Without project info or a roots string, nothing is held.
        if (info != null && info.getRootModelElementsDefinition() != null) {
            Set roots = new HashSet(Arrays.asList(info.getRootModelElementsDefinition().split(" ")));
            ModelElement[] top = session.toElementArray();
            for (int i = 0; i < top.length; i++) {
                if (!roots.contains(top[i].getId())) {
                    session.hold(top[i]);
                }
            }
        }
        // These rows are kept for the diagram pass. Rows owned by a diagram id have no element in
        // byId, so the loop below skips them.
        List propertyRows = db.getPropertyStore().readAll();
        rows = propertyRows;
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            ModelElement owner = (ModelElement) byId.get(row[0]);
            if (owner != null) {
                ModelProperty p = newProperty(owner, row[1], row[2]);
                if ("collection".equals(row[3])) {
                    // The property gets the owner's own collection; its items come from the
                    // collection store further down.
                    p.setValueFromObject(owner.getModelPropertyAsMetaModelElementCollection(row[1]));
                }
                else if (!"unset".equals(row[3])) {
                    // A "null" row has null text, so readValue gives null.
                    p.setValueFromObject(readValue(row[3], row[4]));
                }
            }
        }
        rows = db.getLinkStore().readAll();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            ModelElement owner = (ModelElement) byId.get(row[0]);
            if (owner != null) {
                ModelElement value = (ModelElement) byId.get(row[3]);
                newProperty(owner, row[1], row[2]).setValueFromObject(value);
                // a relationship's ends list it again, as Relation.setEnd does
                if (owner instanceof Relation && value != null && row[1].matches("fromModel|toModel")) {
                    value.relationEnd((Relation) owner, "fromModel".equals(row[1]), true);
                }
            }
        }
        // The stored position is not read; items are added in the order readAll returns the rows.
        // Rows naming an unknown owner or item are skipped.
        rows = db.getCollectionStore().readAll();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            ModelElement owner = (ModelElement) byId.get(row[0]);
            ModelElement item = (ModelElement) byId.get(row[3]);
            if (owner != null && item != null) {
                owner.getModelPropertyAsMetaModelElementCollection(row[1]).addMetaModelElement(item);
            }
        }
        Map diagrams = new HashMap();
        rows = db.getObjectStore().readAll();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            ContentNode diagram = ModelSession.instantiateDiagram(row[1]);
            diagram.attach(null, row[0], row[1]);
            diagram.setName(row[2]);
            session.addDiagram(diagram);
            diagrams.put(row[0], diagram);
            ModelElement parent = (ModelElement) byId.get(row[3]);
            if (parent != null) {
                parent.addSubDiagram(diagram);
            }
            // Every property row is scanned once for each diagram, picking out that diagram's
            // texts and documentation.
            for (int j = 0; j < propertyRows.size(); j++) {
                String[] text = (String[]) propertyRows.get(j);
                if (row[0].equals(text[0]) && "diagram".equals(text[2])) {
                    diagram.setProperty(text[1], text[4]);
                }
                else if (row[0].equals(text[0]) && DocumentationProperty.class.getName().equals(text[2])) {
                    diagram.setPlainDocumentation(text[4]);
                }
            }
        }
        // Shapes come last because they refer to both diagrams and elements by id.
        loadShapes(db.getShapeStore().readAll(), diagrams, byId);
        return byId.size();
    }

    /**
     * Puts each stored shape on its diagram, then joins the connectors to their ends.
     */
    private static void loadShapes(List rows, Map diagrams, Map byId) {
        Map shapes = new HashMap();
        // The first pass makes every shape; the second joins connectors, so a connector may come
        // before its ends in the rows.
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            ContentNode diagram = (ContentNode) diagrams.get(row[1]);
            // A shape whose diagram was not stored is dropped; connectors that end on it get a
            // null end.
            if (diagram != null) {
                Document2 shape = ElementDescriptorRegistry.getInstance().create(row[2]);
                shape.attach(null, row[0], row[2]);
                diagram.addDocument(shape);
                // A layout column that is not an integer throws NumberFormatException.
                shape.setLayout(new Rectangle(Integer.parseInt(row[6]), Integer.parseInt(row[7]),
                    Integer.parseInt(row[8]), Integer.parseInt(row[9])));
                shape.setModelElement((ModelElement) byId.get(row[3]));
                shape.setName(row[4]);
                shape.setCaption(row[5]);
                shapes.put(row[0], shape);
            }
        }
        for (int i = 0; i < rows.size(); i++) {
            String[] row = (String[]) rows.get(i);
            if (shapes.get(row[0]) instanceof Connector) {
                Connector c = (Connector) shapes.get(row[0]);
                c.setSource((Document2) shapes.get(row[10]));
                c.setTarget((Document2) shapes.get(row[11]));
                // A null or empty points column gives a connector with no points.
                String[] points = row[12] == null || row[12].length() == 0 ? new String[0] : row[12].split(" ");
                for (int j = 0; j < points.length; j++) {
                    String[] xy = points[j].split(",");
                    c.addPoint(new Point(Integer.parseInt(xy[0]), Integer.parseInt(xy[1])));
                }
            }
        }
    }

    /**
     * A property of the stored class; a class this program does not have is read as a plain
     * ModelProperty.
     */
    private static ModelProperty newProperty(ModelElement owner, String name, String className) {
        ModelProperty p;
        try {
            // The class is loaded without being initialised. It has to be a ModelProperty with a
            // public constructor taking the name; otherwise a plain ModelProperty is used.
            p = Class.forName(className, false, SessionTables.class.getClassLoader()).asSubclass(ModelProperty.class)
                .getConstructor(String.class).newInstance(name);
        }
        catch (ReflectiveOperationException | ClassCastException e) {
            Logger.warning("Property " + name + " of class " + className + " read as a plain property");
            p = new ModelProperty(name);
        }
        // In either case the property is added to the owner.
        owner.addModelProperty(p);
        return p;
    }

    private static Object readValue(String type, String text) {
        // Null text gives null for any type.
        if (text == null) {
            return null;
        }
        if ("integer".equals(type)) {
            // Text that is not an integer throws NumberFormatException.
            return Integer.valueOf(text);
        }
        if ("boolean".equals(type)) {
            // Any text other than "true", ignoring case, reads as false.
            return Boolean.valueOf(text);
        }
        return text;
    }
}
