package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An import of another tool's model into a ModelSession (the meta model the importers build in).
 * The source model is what a reader of that tool hands over: ModelElement2 nodes, each showing an
 * element whose model type is the source type ("IClass", "IActivityGraph", ...) and whose
 * properties hold the source's values (such as its documentation), with the references the
 * importers follow ("m_pParent", "Stereotypes", "Tags") and its parts as child nodes.
 * MetaElementFactory makes the importer of each node by its source type; the importers are kept
 * in a ModelIndex by type and source id. A node whose type has no importer in this program is
 * skipped.
 */
public class ImportContext {

    private final ModelSession session;

    private final MetaElementFactory factory;

    private final ModelIndex index = new ModelIndex();

    /** Importers in the order they were prepared. */
    private final List importers = new ArrayList();

    /**
     * Importers already loaded; loadElement skips any importer found here.
     */
    private final Set loaded = new HashSet();

    /** Ids of the nodes that have no importer. */
    private final Set skipped = new HashSet();

    /** Number of importers made per source type, the next one's position in its group. */
    private final Map counts = new HashMap();

    public ImportContext(ModelSession session, MetaElementFactory factory) {
        this.session = session;
        this.factory = factory;
    }

    public ModelSession getMetaModel() {
        return session;
    }

    /**
     * Imports the given source nodes with the parts their importers reach: every importer is
     * prepared first, then each is loaded once (the nodes in order, a part by the importer that
     * hands it on), then all are post-loaded and finalized. Returns the number of nodes imported.
     */
    public int importModel(ModelElement2[] sources) {
        // Every given node is prepared before any loads, so a load finds the importers of the
        // other given nodes.
        for (int i = 0; i < sources.length; i++) {
            prepareElement(sources[i]);
        }
        // Loading may prepare more nodes (a tag reached through its owner); they are loaded too.
        for (int i = 0; i < importers.size(); i++) {
            ElementImporter importer = (ElementImporter) importers.get(i);
            // A top-level load has no owner; an importer already loaded through a part handed on
            // earlier is skipped.
            loadElement(importer.getSourceElement(), new LoadInfo(importer.getName(), importer.getOrder(), null));
        }
        // Post-load starts only once every importer has loaded, so each sees all imported
        // elements.
        for (int i = 0; i < importers.size(); i++) {
            ((ElementImporter) importers.get(i)).postLoad(this);
        }
        // Finalizing starts only once every importer has post-loaded.
        for (int i = 0; i < importers.size(); i++) {
            ((ElementImporter) importers.get(i)).finalizeModel(this);
        }
        // Counts importers, including parts prepared while loading; skipped nodes are not counted.
        return importers.size();
    }

    /**
     * The importer of a source node, made, registered and prepared on first request; null when
     * its type has no importer.
     */
    ElementImporter prepareElement(ModelElement2 model) {
        String type = model.getModelType();
        ElementImporter importer = index.find(model.getId(), type);
        // A skipped id gives null again, without a second warning.
        if (importer != null || skipped.contains(model.getId())) {
            return importer;
        }
        importer = factory.create(type);
        if (importer == null) {
            Logger.warning("[Importer] no importer for " + type + " (" + model.getId() + ")");
            // Skipped by id alone, whatever its type.
            skipped.add(model.getId());
            return null;
        }
        // Position within its type: the third IClass importer gets position 2.
        Integer count = (Integer) counts.get(type);
        int position = count == null ? 0 : count.intValue();
        counts.put(type, Integer.valueOf(position + 1));
        importer.initialize(model, new NamedPosition(type, position));
        // Registered and listed before prepare, so a prepare that reaches back to this node finds
        // this importer instead of making a second one.
        index.register(model.getId(), importer);
        importers.add(importer);
        importer.prepare(model, this);
        return importer;
    }

    /**
     * The element imported for a source node, or null (no node, no importer, or an importer that
     * made none).
     */
    ModelElement elementFor(ModelElement2 model) {
        // Only looks up; never prepares an importer.
        ElementImporter importer = model == null ? null : index.find(model.getId(), model.getModelType());
        MetaModelElement meta = importer == null ? null : importer.getMetaElement();
        return meta instanceof ModelElement ? (ModelElement) meta : null;
    }

    /**
     * Loads a source node with its importer, once; a node not prepared yet is prepared first.
     */
    public void loadElement(ModelElement2 model, LoadInfo info) {
        ElementImporter importer = prepareElement(model);
        // Marked loaded before load runs, so a load that reaches this node again does not repeat
        // it.
        if (importer != null && loaded.add(importer)) {
            importer.load(model, info, this);
        }
    }

    /**
     * A new diagram of the given type in the session, keeping the source's id unless the session
     * has a diagram of that id already; interaction and communication diagrams are made as such.
     * It belongs to the load's owner when one is given.
     */
    public ContentNode createDiagram(String id, String type, LoadInfo info) {
        ContentNode diagram;
        if ("CommunicationDiagram".equals(type)) {
            diagram = new CommunicationDiagram();
        } else if ("InteractionDiagram".equals(type)) {
            diagram = new InteractionDiagram();
        } else {
            diagram = new ContentNode();
        }
        // A new id when the source has none or it is taken, so no two diagrams share an id.
        diagram.attach(session, id == null || session.getDiagramById(id) != null ? ModelSession.nextId() : id, type);
        session.addDiagram(diagram);
        // info must not be null; its owner may be.
        if (info.owner != null) {
            info.owner.addSubDiagram(diagram);
        }
        return diagram;
    }

    /**
     * The stereotype a source reference names: the one imported for it, else the session's
     * stereotype of that name for the given model type, else one of that name for any type;
     * null when there is none. The name is the group of the importer asking.
     */
    public Stereotype3 findStereotype(ModelElement2 ref, String name, String modelType) {
        ModelElement imported = elementFor(ref);
        if (imported instanceof Stereotype3) {
            return (Stereotype3) imported;
        }
        Stereotype3 anyType = null;
        ModelElement[] stereotypes = session.findElementsByType("Stereotype");
        for (int i = 0; i < stereotypes.length; i++) {
            if (stereotypes[i] instanceof Stereotype3 && ref.getName() != null
                    && ref.getName().equals(stereotypes[i].getName())) {
                Stereotype3 stereotype = (Stereotype3) stereotypes[i];
                // A stereotype of the exact model type wins at once; the first one without a base
                // type is kept as the fallback.
                if (modelType.equals(stereotype.getBaseType())) {
                    return stereotype;
                }
                if (stereotype.getBaseType() == null && anyType == null) {
                    anyType = stereotype;
                }
            }
        }
        return anyType;
    }

    /**
     * The container shape that owns the given one: the container of the importer of the owner's
     * source node; null when there is no owner or it was not imported.
     */
    public Document2 findOwner(Document2 container, ModelElement2 owner, String name, String ownerType) {
        ElementImporter importer = owner == null ? null : index.find(owner.getId(), owner.getModelType());
        // The owner's importer gets the container and picks its own container shape from it.
        return importer == null ? null : importer.findContainer(container);
    }
}
