package app.ui;

import java.util.List;

/**
 * What the diagram importers share: reading a source element's documentation, preparing a source
 * diagram's parts and the element it belongs to, and loading its parts through the import context.
 * A source diagram's contents are its child nodes; its graphic elements are the nodes it lists
 * under the name of its graphic editor (such as "ObjectModelGe"); the element it belongs to is
 * its "m_pParent" reference.
 */
public final class ImportUtil {

    private ImportUtil() {
    }

    /**
     * The documentation of the element the source node shows: its rich text ("html") when it has
     * one, else its plain text ("plain"); null when it has neither.
     */
    public static DocumentationInfo getDocumentation(ModelElement2 model) {
        ModelElement element = model.getModelElement();
        // An element without a model element, or whose "documentation" property is of another
        // type, has no documentation, so the result is null.
        ModelProperty property = element == null ? null : element.getModelPropertyByName("documentation");
        if (!(property instanceof DocumentationProperty)) {
            return null;
        }
        DocumentationProperty documentation = (DocumentationProperty) property;
        String rich = documentation.getRichText();
        // An empty rich text counts as absent and falls through to the plain text.
        if (rich != null && rich.length() > 0) {
            return new DocumentationInfo(rich, "html");
        }
        String plain = documentation.getPlainText();
        if (plain != null && plain.length() > 0) {
            return new DocumentationInfo(plain, "plain");
        }
        return null;
    }

    /**
     * Registers the diagram's contents with the context (each gets its importer, prepared).
     */
    public static void prepareDiagram(ModelElement2 model, String name, ImportContext context) {
        prepareAll(model.getChildren(), context);
    }

    /**
     * Registers the element a behaviour diagram (activity, state) belongs to, so that
     * linkDiagramOwner finds what was imported for it.
     */
    public static void prepareBehaviorDiagram(ModelElement2 model, String name, ImportContext context) {
        ModelElement2 owner = model.getReference("m_pParent");
        // Without an "m_pParent" reference nothing is registered, and linkDiagramOwner can attach
        // the diagram only to an owner passed in.
        if (owner != null) {
            context.prepareElement(owner);
        }
    }

    /**
     * Registers an interaction's contents, the diagram's child nodes, before loadInteractionContents
     * loads them into its frame.
     */
    public static void prepareInteractionDiagram(ModelElement2 model, String name, ImportContext context) {
        prepareAll(model.getChildren(), context);
    }

    private static void prepareAll(List nodes, ImportContext context) {
        // Nodes are registered in the order the source lists them.
        for (int i = 0; i < nodes.size(); i++) {
            context.prepareElement((ModelElement2) nodes.get(i));
        }
    }

    /**
     * Loads the graphic elements the source lists under its graphic editor's name, as parts the
     * diagram's importer hands on (owned by the element the diagram belongs to).
     */
    public static void loadGraphicElements(ModelElement2 model, String editor, ContentNode diagram,
            ElementImporter importer, ImportContext context) {
        ModelElement2[] graphics = model.getReferences(editor);
        for (int i = 0; i < graphics.length; i++) {
            // The index is the graphic's position in the list under the editor's name. Each part
            // carries the diagram importer's name and is owned by the diagram's parent model.
            context.loadElement(graphics[i], new LoadInfo(importer.getName(), i, diagram.getParentModel()));
        }
    }

    /**
     * Loads the interaction's contents, the source's child nodes, owned by the element the frame
     * belongs to.
     */
    public static void loadInteractionContents(ModelElement2 model, ContentNode frame, String name,
            ImportContext context) {
        loadAll(model.getChildren(), name, frame.getParentModel(), context);
    }

    /**
     * Loads the diagram's contents, the source's child nodes not loaded yet, owned by the element
     * the diagram belongs to.
     */
    public static void loadDiagramContents(ModelElement2 model, ContentNode diagram, String name,
            ImportContext context) {
        loadAll(model.getChildren(), name, diagram.getParentModel(), context);
    }

    /**
     * Every node gets the same owner and name. Its index is its position among the child nodes.
     */
    private static void loadAll(List nodes, String name, ModelElement owner, ImportContext context) {
        for (int i = 0; i < nodes.size(); i++) {
            context.loadElement((ModelElement2) nodes.get(i), new LoadInfo(name, i, owner));
        }
    }

    /**
     * Makes the diagram a sub-diagram of the element it belongs to: the given owner, else the
     * element imported for the source's "m_pParent"; nothing when there is neither.
     */
    public static void linkDiagramOwner(ModelElement2 model, ContentNode diagram, ModelElement owner,
            String name, ImportContext context) {
        // A given owner takes precedence, and the source's "m_pParent" is then not looked up.
        ModelElement target = owner != null ? owner : context.elementFor(model.getReference("m_pParent"));
        // With neither, the diagram is left without an owner element.
        if (target != null) {
            target.addSubDiagram(diagram);
        }
    }
}
