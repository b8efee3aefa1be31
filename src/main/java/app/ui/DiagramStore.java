package app.ui;

/**
 * The store the visitors of a relationship matrix read: the elements and diagrams of the given
 * sessions (a project's own first, then those of the projects it refers to), as stored data. An
 * element's data holds its properties and children (see ElementInfo) and the relationships and
 * association ends that start or end at it; a shape's data holds the element it shows and the
 * container shapes it owns.
 */
public class DiagramStore implements Repository, ElementResolver {
    private final ModelSession[] sessions;

    public DiagramStore(ModelSession[] sessions) {
        // The array is copied shallowly, so later changes to the caller's array do not change the
        // search order, while the sessions themselves are shared.
        this.sessions = (ModelSession[]) sessions.clone();
    }

    /**
     * The session that holds the element behind the link, or null.
     */
    static ModelSession sessionOfLink(ModelLink link) {
        // A null link, or a link without an element, gives null. elementAt then searches every
        // session.
        ModelElement element = link == null ? null : link.getMetaModelElement();
        return element == null ? null : element.getModelRepository();
    }

    // ---------------------------------------------------------------- elements

    /**
     * The element at the address, looked for in the given session first.
     */
    private ModelElement elementAt(String address, ModelSession session) {
        ModelElement element = session == null ? null : session.getElementByKey(address);
        // The given session is searched first, then every session in order, and the first hit
        // wins. A key held by several sessions resolves to the earliest.
        for (int i = 0; element == null && i < sessions.length; i++) {
            element = sessions[i].getElementByKey(address);
        }
        return element;
    }

    private ElementInfo infoOf(ModelElement element) {
        // Null passes through, so each lookup can hand a missing element straight on.
        if (element == null) {
            return null;
        }
        ElementInfo info = new ElementInfo(element);
        // The visitors read these four lists by these property names.
        info.putProperty(list("FromSimpleRelationships", element.r_getLazyFromSimpleRelationships()));
        info.putProperty(list("ToSimpleRelationships", element.r_getLazyToSimpleRelationships()));
        info.putProperty(list("FromEndRelationships", element.r_getLazyFromRelationshipEnds()));
        info.putProperty(list("ToEndRelationships", element.r_getLazyToRelationshipEnds()));
        return info;
    }

    private static ElementProperty list(String name, Object[] values) {
        ElementProperty property = new ElementProperty(name);
        property.setValueFromObject(values);
        return property;
    }

    public ElementInfo find(ModelReference ref, ModelSession session) {
        return ref == null ? null : infoOf(elementAt(ref.getAddress(), session));
    }

    /**
     * The element at the reference's address, or else the shape it names as "diagram:shape".
     */
    public ElementInfo resolve(ModelReference ref, ModelSession session) {
        if (ref == null) {
            return null;
        }
        ElementInfo info = find(ref, session);
        // An address that names no element falls back to the "diagram:shape" form.
        return info != null ? info : shapeInfo(ref.getAddress(), session);
    }

    public ElementInfo findInfo(ElementAddress address, ModelSession session) {
        return address == null ? null : infoOf(elementAt(address.address, session));
    }

    public ElementInfo findElementInfo(ElementRef ref, ModelSession session) {
        return find(ref, session);
    }

    public ElementInfo getElementInfo(MatrixItem item) {
        // Every MatrixItem passed here must be a ModelLink, or the cast throws.
        return getElementInfo((ModelLink) item);
    }

    public ElementInfo getElementInfo(ModelLink link) {
        return link == null ? null : infoOf(elementAt(link.getAddress(), sessionOfLink(link)));
    }

    public ElementInfo lookup(ModelLink link) {
        return getElementInfo(link);
    }

    public ElementInfo getInfo(NamedElement element) {
        // NamedElements that are not ModelElements give null.
        return element instanceof ModelElement ? infoOf((ModelElement) element) : null;
    }

    public ElementInfo findInfo(MatrixItem item) {
        return getElementInfo(item);
    }

    public ElementInfo findElement(MatrixItem item) {
        return getElementInfo(item);
    }

    public ElementInfo findLinkInfo(ModelLink link) {
        return getElementInfo(link);
    }

    // ---------------------------------------------------------------- shapes

    /**
     * The data of the element, the shape ("diagram:shape") or the diagram with the id, or null.
     */
    public ElementInfo resolve(ElementId id, ModelSession session) {
        if (id == null) {
            return null;
        }
        // The order is element, then "diagram:shape", then a diagram whose id is the whole string.
        ElementInfo info = resolve(new ModelReference(id.id), session);
        return info != null ? info : diagramInfo(id.id, session);
    }

    public ElementInfo find(ElementId id, ModelSession session) {
        return resolve(id, session);
    }

    public ElementInfo lookup(ElementId id, ModelSession session) {
        return resolve(id, session);
    }

    public ElementInfo resolveRoot(InfoRef ref, ModelSession session) {
        return resolve(ref, session);
    }

    public ElementInfo resolveChild(InfoRef ref, ModelSession session) {
        return resolve(ref, session);
    }

    public ElementInfo resolveReference(ElementReference ref, ModelSession session) {
        return resolve(ref, session);
    }

    public ElementInfo lookupElement(ElementReference ref, ModelSession session) {
        return resolve(ref, session);
    }

    public ElementInfo findElementInfo(ElementReference ref, ModelSession session) {
        return resolve(ref, session);
    }

    /**
     * The data of a diagram (kind 1): its children are references to its shapes, those of the
     * diagrams under it included.
     */
    private ElementInfo diagramInfo(String diagramId, ModelSession session) {
        ContentNode diagram = session == null ? null : session.getDiagramById(diagramId);
        for (int i = 0; diagram == null && i < sessions.length; i++) {
            diagram = sessions[i].getDiagramById(diagramId);
        }
        if (diagram == null) {
            return null;
        }
        // Kind 1 marks a diagram here, and kind 0 marks a shape in shapeInfo.
        ElementInfo info = new ElementInfo(diagram.getId(), diagram.getType(), diagram.getName(), 1);
        addShapeRefs(info, diagram);
        return info;
    }

    private static void addShapeRefs(ElementInfo info, ContentNode diagram) {
        Document2[] shapes = diagram.getDocuments();
        for (int i = 0; i < shapes.length; i++) {
            // Each reference uses the id of the node that holds the shape, nested nodes included,
            // which is the diagram part that shapeInfo looks up.
            info.addChild(new InfoRef(diagram.getId() + ":" + shapes[i].getId()));
        }
        ContentNode[] nodes = diagram.getChildNodes();
        for (int i = 0; i < nodes.length; i++) {
            addShapeRefs(info, nodes[i]);
        }
    }

    /**
     * The data of the shape named "diagram:shape" (the diagram's id, the shape's id or caption),
     * or null.
     */
    private ElementInfo shapeInfo(String name, ModelSession session) {
        // The name is split at the first colon. For example, "d1:s2" gives diagram "d1" and shape
        // "s2", and any later colons stay in the shape part.
        int colon = name == null ? -1 : name.indexOf(':');
        if (colon < 0) {
            return null;
        }
        String diagramId = name.substring(0, colon);
        String view = name.substring(colon + 1);
        ContentNode diagram = session == null ? null : session.getDiagramById(diagramId);
        for (int i = 0; diagram == null && i < sessions.length; i++) {
            diagram = sessions[i].getDiagramById(diagramId);
        }
        // A shape found by findShape comes first. Otherwise the first shape whose toString equals
        // the name is used.
        Document2 shape = diagram == null ? null : diagram.findShape(view);
        // A missing diagram gives an empty array, so the result is null.
        Document2[] shapes = diagram == null ? new Document2[0] : diagram.getDocuments();
        for (int i = 0; shape == null && i < shapes.length; i++) {
            if (view.equals(shapes[i].toString())) {
                shape = shapes[i];
            }
        }
        if (shape == null) {
            return null;
        }
        ElementInfo info = new ElementInfo(shape.getId(), shape.getShapeType(), shape.getCaption(), 0);
        // The element property is set only when the shape shows an element.
        if (shape.getModelElement() != null) {
            ElementProperty element = new ElementProperty("metaModelElement");
            element.setValueFromObject(shape.getModelElement());
            info.putProperty(element);
        }
        OwnedContainer[] owned = shape.getOwned();
        ElementId[] contained = new ElementId[owned.length];
        for (int i = 0; i < owned.length; i++) {
            // Contained shapes keep the diagram id from the name, so resolving them searches the
            // same diagram.
            contained[i] = new ElementId(diagramId + ":" + owned[i].getId());
        }
        // The property is always set, and is an empty list when the shape owns nothing.
        info.putProperty(list("ContainedDiagramElements", contained));
        return info;
    }

    // ---------------------------------------------------------------- sessions

    /**
     * The session that holds the element or shape the data is of, or null.
     */
    public ModelSession getSession(ElementInfo info) {
        if (info == null) {
            return null;
        }
        // In each session, elements are checked before shapes, and the first session that matches
        // wins. Every diagram's shapes are searched, so the cost grows with the number of
        // diagrams.
        for (int i = 0; i < sessions.length; i++) {
            if (sessions[i].getElementById(info.getId()) != null) {
                return sessions[i];
            }
            ContentNode[] diagrams = sessions[i].getContentNodes();
            for (int j = 0; j < diagrams.length; j++) {
                if (diagrams[j].findShape(info.getId()) != null) {
                    return sessions[i];
                }
            }
        }
        return null;
    }

    public ModelSession sessionOf(ElementInfo info) {
        return getSession(info);
    }

    public static ModelSession getNodeSession(ContentNode node) {
        return node.getSession();
    }
}
