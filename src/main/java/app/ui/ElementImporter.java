package app.ui;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Abstract class that offers functionality for loading model elements from the rhapsody metamodel
 * to the generic metamodel.
 */
public abstract class ElementImporter {

    private String name;

    private int order;

    private ModelElement2 sourceElement;

    /**
     * The metamodel node corresponding to the model node loaded from the rhapsody model.
     */
    private MetaModelElement metaElement;

    /**
     * Diagram corresponding to the node loaded, if applicable,
     */
    private ContentNode diagram;

    /**
     * The container node for the metamodel corresponding to the model node loaded from the rhapsody
     * model.
     */
    private Document2 container;

    private Collection appliedStereotypes = new ArrayList();

    /**
     * @return Returns the name.
     */
    public final String getName() {
        return name;
    }

    /**
     * @return Returns the order within the import vector.
     */
    public final int getOrder() {
        return order;
    }

    /**
     * @return Returns the sourceElement.
     */
    public final ModelElement2 getSourceElement() {
        return sourceElement;
    }

    /**
     * @param metaElement The metaElement to set.
     */
    protected final void setMetaElement(MetaModelElement metaElement) {
        this.metaElement = metaElement;
    }

    /**
     * @return Returns the metaElement.
     */
    public final MetaModelElement getMetaElement() {
        return metaElement;
    }

    /**
     * @param diagram The diagram to set.
     */
    protected final void setDiagram(ContentNode diagram) {
        this.diagram = diagram;
    }

    /**
     * @return Returns the diagram.
     */
    public final ContentNode getDiagram() {
        return diagram;
    }

    /**
     * @param container The container to set.
     */
    protected final void setContainer(Document2 container) {
        this.container = container;
    }

    /**
     * @return Returns the container.
     */
    public final Document2 getContainer() {
        return container;
    }

    public Document2 findContainer(Document2 parent) {
        return getContainer();
    }

    /**
     * Fills in this importer with the model-element it imports and its position.
     * 
     * @param model The model-element to load.
     * @param pos (Group position name, position)
     */
    public final void initialize(ModelElement2 model, NamedPosition pos) {
        // The order is the element's position within its group; it is later passed on for tagged
        // values as the index j.
        this.name = pos.name;
        this.order = pos.position;
        this.sourceElement = model;
    }

    /**
     * Called before any element is loaded. Subclasses handle the registration of the element with
     * the import context.
     * 
     * This operation may not create parts of the model, for that, use {@link #load(ModelElement2,
     * LoadInfo, ImportContext)}.
     * 
     * @param model The model being imported.
     * @param context The context within which the model occurs.
     */
    public final void prepare(ModelElement2 model, ImportContext context) {
        // Template step: logging here, then the subclass hook; prepare is final, so subclasses can
        // only change doPrepare.
        Logger.debug("[Rhapsody Importer] Model.prepare: " + model.getName() + ", " + model.getId());
        this.doPrepare(model, context);
    }

    /**
     * Subclasses must provide implementation.
     * 
     * @param model The model being imported.
     * @param context The context within which the model occurs.
     */
    protected abstract void doPrepare(ModelElement2 model, ImportContext context);

    /**
     * Load the model element, its documentation and its tagged values.
     * 
     * @param model The model being imported.
     * @param info The load information (name, position and owner).
     * @param context The context within which the model occurs.
     */
    public final void load(ModelElement2 model, LoadInfo info, ImportContext context) {
        Logger.debug("[Rhapsody Importer] Model.load: " + model.getName() + ", " + model.getId());
        // doLoad runs first because the shared handling below depends on the diagram and meta
        // element that it sets.
        this.doLoad(model, info, context);

        // Handle the documentation for the diagram
        // (which is not the same as for the model element)
        if (this.getDiagram() != null) {
            ContentNode diag = this.getDiagram();
            DocumentationInfo docInfo = ImportUtil.getDocumentation(model);
            if (docInfo != null) {
                // Diagram documentation goes on the diagram node and its format into the project
                // property store under the diagram id, apart from the element's own documentation
                // property.
                diag.setDocumentation(docInfo.documentation);
                PropertyUtil.setPropertyFormat(docInfo.documentationFormat,
                        context.getMetaModel().getProject().getPropertyStore(),
                        "documentation", diag.getId());
            }
        }

        // Handle the general properties generically
        if (this.getMetaElement() != null) {
            MetaModelElement meta = this.getMetaElement();
            // Documentation
            ModelProperty prop;
            prop = meta.getModelPropertyByName("documentation");
            if (prop instanceof DocumentationProperty) {
                DocumentationProperty documentationProperty = (DocumentationProperty)prop;
                DocumentationInfo docInfo = ImportUtil.getDocumentation(model);
                if (docInfo != null) {
                    documentationProperty.setText(docInfo.documentation);
                    documentationProperty.setFormat(docInfo.documentationFormat);
                }
            }
            // Tagged values
            if (!(meta instanceof Stereotype3)) {
                prop = meta.getModelPropertyByName("taggedValues");
                if (prop instanceof MetaModelElementProperty) {
                    ModelElement2[] taggedValues = model.getReferences("Tags");
                    // A null references array counts as empty, so nothing is loaded.
                    int l = taggedValues == null ? 0 : taggedValues.length;
                    if (l > 0) {
                        // Check if we already have a container
                        MetaModelElement container;
                        container = ((MetaModelElementProperty)prop).getValue();
                        MetaModelElement tagOwner = null;
                        // The container is created only when absent; an existing property value
                        // that is not a TaggedValueOwner leaves tagOwner null and the tags are
                        // skipped.
                        if (container == null) {
                            // We need to create a container
                            tagOwner = context.getMetaModel().createElement("TaggedValueContainer");
                            meta.setModelPropertyAsCompositeMetaModelElement("taggedValues",
                                    tagOwner);
                        } else if (container instanceof TaggedValueOwner) {
                            tagOwner = container;
                        }
                        // We have a tagOwner now, can create the pairs if available
                        if (tagOwner != null) {
                            for (int j = 0; j < l; j++) {
                                ModelElement2 tag;
                                tag = taggedValues[j];
                                // load and attach
                                context.loadElement(tag, new LoadInfo(this.getName(), j, tagOwner));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Subclasses can provide custom behaviour for when the model is being loaded.
     * 
     * @param model The model element to load.
     * @param info The load information (name, position and owner).
     * @param context The context in which the model node occurs.
     */
    protected abstract void doLoad(ModelElement2 model, LoadInfo info, ImportContext context);

    /**
     * Runs after load: applies stereotypes, attaches to the owning container, then calls the
     * subclass hook, in that order.
     */
    public final void postLoad(ImportContext context) {
        ModelElement2 model = this.getSourceElement();
        Logger.debug("[Rhapsody Importer] Model.postLoad: "
                + model.getName() + ", " + model.getId() + ", " + this.getMetaElement()
                + ", " + this.getContainer() + ", " + this.getDiagram());
        // Handle stereotypes
        if (this.getMetaElement() != null) {
            ModelElement2 data = this.getSourceElement();
            MetaModelElement meta = this.getMetaElement();
            ModelElement2[] stereotypes = data.getReferences("Stereotypes");
            int l = stereotypes == null ? 0 : stereotypes.length;
            if (l > 0) {
                ModelProperty prop = meta.getModelPropertyByName("stereotypes");
                if (prop instanceof StereotypesProperty) {
                    StereotypesProperty prop_stereo = (StereotypesProperty)prop;
                    // Add the stereotypes defined for this node
                    for (int i = 0; i < l; i++) {
                        ModelElement2 ref = stereotypes[i];
                        Stereotype3 stereotype;
                        stereotype = context.findStereotype(ref, this.getName(), this.getMetaElement().getModelType());
                        // Only consider stereotypes with valid ones defined
                        if (stereotype != null
                                && (stereotype.getBaseType() == null
                                        || stereotype.getBaseType().equals(meta.getModelType()))) {
                            // This one matches. Apply it
                            stereotype.setBaseType(meta.getModelType());
                            prop_stereo.getValue().addMetaModelElement(stereotype);
                            // Remembered for applyTaggedValueDefinitions, which runs later in
                            // finalizeModel.
                            appliedStereotypes.add(stereotype);
                        } else {
                            // Unmatched stereotypes fall back to being added by name; empty or
                            // null names are dropped.
                            String name = ref.getName();
                            if (name != null && name.length() > 0) {
                                prop_stereo.addByName(name, context.getMetaModel());
                            }
                        }
                    }
                }
            }
        }

        // Handle the owners
        this.attachToParent(context);
        // do finishing work of postload
        this.finishPostLoad(context);
    }

    /**
     * Only OwnedContainer containers are attached; the owner is looked up from the source
     * element's m_pParent reference, and nothing happens when none is found.
     */
    protected void attachToParent(ImportContext context) {
        if (this.getContainer() instanceof OwnedContainer) {
            ModelElement2 md = this.getSourceElement();
            ModelElement2 c = md.getReference("m_pParent");
            Document2 owner = context.findOwner(this.getContainer(), c, this.getName(), this.getContainer()
                    .getOwnerType());
            if (owner != null) {
                owner.addOwned((OwnedContainer)this.getContainer());
            }
        }
    }

    protected abstract void finishPostLoad(ImportContext context);

    public final void finalizeModel(ImportContext context) {
        ModelElement2 modelElement = this.getSourceElement();
        Logger.debug("[Rhapsody Importer] Model.finalize: "
                + modelElement.getName() + ", " + modelElement.getId());
        // Tagged value defaults are filled in before the subclass hook, so onFinalize sees the
        // complete set.
        applyTaggedValueDefinitions(context);
        onFinalize(context);
    }

    /**
     * For each stereotype applied in postLoad, creates a TaggedValue with the definition's default
     * value for every definition not already present on this element.
     */
    private void applyTaggedValueDefinitions(ImportContext context) {
        if (this.getMetaElement() != null) {
            MetaModelElement meta = this.getMetaElement();
            // need to get the stereotypes from the loaded set of stereotypes
            Stereotype3[] stereotypes = new Stereotype3[appliedStereotypes.size()];
            appliedStereotypes.toArray(stereotypes);
            int l = stereotypes == null ? 0 : stereotypes.length;
            for (int i = 0; i < l; i++) {
                Stereotype3 stereofile = stereotypes[i];
                TaggedValueContainer2 container = stereofile.getTaggedValueContainer();
                if (container != null) {
                    MetaModelElement[] tagDefs;
                    tagDefs = container.toChildrenArray("TaggedValueDefinition");
                    int k = tagDefs == null ? 0 : tagDefs.length;
                    if (k > 0) {
                        // We have elements to add
                        ModelProperty prop;
                        prop = meta.getModelPropertyByName("taggedValues");
                        if (prop instanceof MetaModelElementProperty) {
                            // Let's assume there is a tagged value container
                            TaggedValueOwner tagOwner = null;
                            MetaModelElement tagContainer;
                            tagContainer = meta.getModelPropertyAsCompositeMetaModelElement("taggedValues");
                            if (tagContainer == null) {
                                // We need to create a container
                                tagContainer = context.getMetaModel()
                                        .createElement("TaggedValueContainer");
                                tagOwner = (TaggedValueOwner)tagContainer;
                                meta.setModelPropertyAsCompositeMetaModelElement("taggedValues",
                                        tagOwner);
                            } else if (tagContainer instanceof TaggedValueOwner) {
                                tagOwner = (TaggedValueOwner)tagContainer;
                            }
                            if (tagOwner != null) {
                                for (int j = 0; j < k; j++) {
                                    boolean found = false;
                                    TaggedValueDefinition2 tag;
                                    tag = (TaggedValueDefinition2)tagDefs[j];
                                    // Check if the tag exists in the pairs already
                                    MetaModelElement[] children;
                                    // Children are re-read for each definition so that values
                                    // created in this loop are seen; the match is by identity of
                                    // the definition object.
                                    children = tagOwner.toChildrenArray("TaggedValue");
                                    int m = children == null ? 0 : children.length;
                                    for (int n = 0; !found && n < m; n++) {
                                        TaggedValue tagged;
                                        tagged = (TaggedValue)children[n];
                                        TaggedValueDefinition2 td;
                                        td = tagged.getDefinition();
                                        if (td == tag) {
                                            found = true;
                                        }
                                    }
                                    // Not found, has to be created
                                    if (!found) {
                                        TaggedValue tagValue;
                                        tagValue = (TaggedValue)tagOwner.createChild("TaggedValue");
                                        tagValue.setDefinition(tag);
                                        tagValue.setName(tag.getName());
                                        tagValue.setValueType(tag.getValueType());
                                        tagValue.setValue(tag.getDefaultValue());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A hook method for subclasses to do their finalize work.
     * 
     * @param context The import context.
     */
    protected void onFinalize(ImportContext context) {
        /* empty default implementation */
    }
}
