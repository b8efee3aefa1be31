package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DiagramSyncer implements ElementHandler2 {
    private ImportSettings idIndex;
    private DiagramNode2[] rootNodes;
    private NameIndex listener;
    private NodeVisibility context;

    @Override
    public void processElement(DiagramNode2 rowNode, ModelSession rep) {
        switch (rowNode.getKind()) {
        case 'A':
            finishElement(rowNode, rep);
            processChildren(rowNode, rep);
            break;
        case 'U':
            processChildren(rowNode, rep);
            break;
        default:
            break;
        }
    }

    @Override
    public void processChildren(DiagramNode2 rowNode, ModelSession rep) {
        DiagramNode2[] sector2 = rowNode.getChildren();
        if (sector2 != null) {
            for (DiagramNode2 node2 : sector2) {
                try {
                    ElementHandler2 handlerString = HandlerFactory.getInstance().createHandler(node2.getKey(), idIndex,
                            rootNodes, listener, context);
                    handlerString.processElement(node2, rep);
                } catch (Exception e1) {
                    Logger.warn(e1);
                }
            }
        }
    }

    @Override
    public void processRelation(DiagramNode2 rowNode, ModelSession repository1) {
        switch (rowNode.getKind()) {
        case 'A':
            updateNode(rowNode, repository1);
            break;
        case 'D':
            deleteNode(rowNode, repository1);
            break;
        case 'U':
            updateNode(rowNode, repository1);
            break;
        default:
            break;
        }
    }

    private void deleteNode(DiagramNode2 rowNode, ModelSession rep) {
        if (rowNode.getKind() != 'D')
            return;
        Messages messages = Messages.getInstance();
        CommandStack commandStack = CommandStack.getInstance();
        switch (rowNode.getMode()) {
        case 'a': {
            ModelElement model = rowNode.getResources();
            boolean removed = false;
            try {
                String tag = rowNode.getTag();
                if (tag != null) {
                    DiagramNode2 parentRow = rowNode.getParent();
                    if (parentRow != null) {
                        ModelElement parentModel = parentRow.getResources();
                        ModelProperty property = parentModel.getModelPropertyByName(tag);
                        if (property instanceof MultiReferenceProperty) {
                            ElementCollection collection = (ElementCollection) property.getValueAsObject();
                            if (collection != null) {
                                EditCommand command = commandStack.beginCommand(0,
                                        messages.translate("Delete ") + commandStack.describe((Object) property));
                                commandStack.record(property);
                                collection.removeMetaModelElement(model);
                                removed = true;
                                commandStack.endCommand(command);
                            }
                        } else {
                            Logger.error("create not handle property : " + tag + " , " + property + " , " + parentModel);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.warn(e);
            }
            if (!removed) {
                EditCommand command = CommandStack.getInstance().beginCommand(0,
                        messages.translate("Delete " + commandStack.describe((Object) model)));

                commandStack.delete(model);
                ModelUtil.delete(model);
                // the deleted element's shapes leave their diagrams
                ModelView[] views = model.toModelViewArray();
                for (int i = 0; i < views.length; i++) {
                    views[i].getShape().setLayout(null);
                }
                commandStack.endCommand(command);
            }
            break;
        }
        case 'b': {
            ContentNode contentNode = rowNode.getRenderer();
            contentNode.setEditor(null);
            break;
        }
        case 'c': {
            Document2 shape = rowNode.getDocument();
            ModelElement model = rowNode.getResources();
            EditCommand command = CommandStack.getInstance().beginCommand(0,
                    messages.translate("Delete " + commandStack.describe((Object) shape)));
            boolean lastShape = false;
            ModelView[] arrayModel2 = model.toModelViewArray();
            if (arrayModel2 == null || arrayModel2.length == 0 || arrayModel2.length == 1 && arrayModel2[0].getId().equals(shape.getId()))
                lastShape = true;
            if (lastShape) {
                ModelUtil.delete(model);
                shape.setLayout(null);
            } else {
                shape.setLayout(null);
            }
            commandStack.endCommand(command);
            break;
        }
        case 'd':
            if ("_comments".equals(rowNode.getTag())) {
                removeComment(rowNode);
            }
            break;
        default:
            Logger.error("not handle kind " + rowNode.getMode());
            break;
        }
    }

    @Override
    public void finishElement(DiagramNode2 rowNode, ModelSession rep) {
        if (rowNode.getKind() != 'A')
            return;
        Messages messages = Messages.getInstance();
        CommandStack commandStack = CommandStack.getInstance();
        String name = null;
        Attribute propName = rowNode.findAttribute("name");
        if (propName != null) {
            name = propName.getValue();
            propName.setChecked(false);
        }
        switch (rowNode.getMode()) {
        case 'a':
            String description = ModelSynchronizer.getTypeDisplayName(rowNode.getKey());
            DiagramNode2 parentRow = rowNode.getParent();
            if (parentRow != null) {
                String tag = rowNode.getTag();
                if (tag == null) {
                    ModelElement parentModel = parentRow.getResources();
                    ModelElement instance = null;
                    if (instance == null) {
                        instance = parentModel.createChild(description);
                    }
                    instance.setName(name);

                    EditCommand command = commandStack.beginCommand(0,
                            messages.translate("Create ") + commandStack.describe((Object) instance));
                    commandStack.record(instance);
                    commandStack.endCommand(command);

                    rowNode.setResources(instance);

                    listener.mapElement(rowNode, instance);
                } else {
                    ModelElement parentModel = parentRow.getResources();
                    ModelProperty property = parentModel.getModelPropertyByName(tag);
                    if (property instanceof MultiReferenceProperty) {
                        EditCommand command = commandStack.beginCommand(0,
                                messages.translate("Create ") + commandStack.describe((Object) property));
                        commandStack.record(property);
                        ElementCollection collection = (ElementCollection) property.getValueAsObject();
                        if (collection == null) {
                            collection = new CompositeCollection();
                            property.setValueFromObject(collection);
                        }
                        String[] modelTypes = ((MultiReferenceProperty) property).getAllowModelTypes();
                        warnDefaultHandled(modelTypes, (property));
                        ModelElement instance = rep.createElementOfType(modelTypes[0]);
                        instance.setName(name);

                        collection.addMetaModelElement(instance);
                        commandStack.endCommand(command);

                        rowNode.setResources(instance);

                    } else if (property instanceof MetaModelElementProperty) {
                        EditCommand command = commandStack.beginCommand(0,
                                messages.translate("Create ") + commandStack.describe((Object) property));
                        commandStack.record(property);
                        ModelElement instance = rep.createElementOfType(description);
                        instance.setName(name);

                        ((MetaModelElementProperty) property).setValue(instance);
                        commandStack.endCommand(command);

                        rowNode.setResources(instance);

                    } else {
                        Logger.error("create not handle property : " + tag + " , " + property + " , " + parentModel);
                    }
                }
            } else if (idIndex.isModelOnly() || rowNode.isReadOnly()
                    || rowNode.getSibling() != null && "GridDiagram".equals(rowNode.getSibling().lookupAttributeValue("Type"))) {
                ModelElement container = null;
                if ("Glossary".equals(description)) {
                    container = rep.getElementByPath("Model", "Glossary");
                } else if ("BusinessRule".equals(description)) {
                    container = rep.getElementByPath("Model", "Business Rules");
                }
                ModelElement model = null;
                if (container != null) {
                    model = container.createChild(description);
                } else {
                    model = rep.createElementOfType(description);
                }
                if (model != null) {
                    model.setName(name);
                    EditCommand command = commandStack.beginCommand(0,
                            messages.translate("Create ") + commandStack.describe((Object) model));
                    commandStack.record(model);
                    commandStack.endCommand(command);
                    // a row of a diagram's sheet gets a shape there (grid and glossary diagrams
                    // list elements, not shapes; a relationship's connector is not drawn)
                    ContentNode diagram = rowNode.getSibling() == null ? null : rowNode.getSibling().getRenderer();
                    if (diagram != null && !(diagram instanceof GridDiagram) && !"GlossaryDiagram".equals(diagram.getDiagramType())
                            && !DiagramClassRegistry.instance.isConnector(description)) {
                        rowNode.setDocument(EditorView.addShape(diagram, model));
                    }
                }
                rowNode.setResources(model);

                listener.mapElement(rowNode, model);
            }
            break;
        case 'b': {
            String type = rowNode.lookupAttributeValue("Type");
            if (type != null) {
                ContentNode newDiagram = rep.createDiagram(type);
                newDiagram.setTitle(name);
                rowNode.setRenderer(newDiagram);
            } else {
                Logger.error("Create Diagram, Model Type not found: " + rowNode.getName());
            }
            break;
        }
        case 'c': {
            String description2 = ModelSynchronizer.getTypeDisplayName(rowNode.getKey());
            ModelElement model = null;
            try {
                model = rep.createElementOfType(description2);
            } catch (Exception e) {
                Logger.warn(e);
            }
            if (model != null) {
                model.setName(name);

                rowNode.setResources(model);

                listener.mapElement(rowNode, model);

                EditCommand command = commandStack.beginCommand(0,
                        messages.translate("Create ") + commandStack.describe((Object) model));
                DiagramNode2 parentNode = rowNode.getSibling();
                if (parentNode != null) {
                    ContentNode newDiagram = parentNode.getRenderer();
                    String overrideType = null;
                    if ("InteractionDiagramDurationConstraint".equals(description2)) {
                        overrideType = "InteractionDiagramDurationConstraintConnector";
                    }
                    if (overrideType == null) {
                        overrideType = description2;
                    }
                    Document2 newShape = newDiagram.createShape(overrideType);
                    newShape.setModelElement(model);

                    rowNode.setDocument(newShape);

                    listener.mapFeature(rowNode, newShape);
                    if (newDiagram instanceof DiagramContainer) {
                        ModelElement diagramElement = ((DiagramContainer) newDiagram).getDiagramElement(true);
                        if (diagramElement.allowContains(description2) && !"NOTE".equals(description2)) {
                            diagramElement.addChild(model);
                        }
                    }
                    parentNode.addDependent(rowNode);
                } else {
                    Logger.error("Parent Diagram Model not found " + rowNode.getKey());
                }
                commandStack.endCommand(command);
            } else {
                NameUtils.reportMessage(Messages.getInstance().translate("Cannot create model for model type: ")
                        + description2);
            }
            break;
        }
        default:
            break;
        }
    }

    private boolean hasEdgeEnds(DiagramNode2 rowNode) {
        return rowNode.findAttribute("from") != null && rowNode.findAttribute("to") != null;
    }

    @Override
    public void processNamedValue(String key, DiagramNode2 rowNode, ModelSession rep) {
        Attribute[] sector2 = rowNode.getAttributes();
        if (sector2 != null) {
            for (int i = 0; i < sector2.length; i++) {
                Attribute node2 = sector2[i];
                try {
                    if (key.equals(node2.getLookupKey())) {
                        processProperty(node2, rep);
                    }
                } catch (Exception e1) {
                    Logger.warn(e1);
                }
            }
        }
    }

    private void updateNode(DiagramNode2 rowNode, ModelSession rep) {
        boolean changed = false;
        Attribute[] sector2 = rowNode.getAttributes();
        if (sector2 != null) {
            for (int i = 0; i < sector2.length; i++) {
                Attribute node2 = sector2[i];
                try {
                    if (node2.isChecked()) {
                        processProperty(node2, rep);
                        changed = true;
                    }
                } catch (Exception e1) {
                    Logger.warn(e1);
                }
            }
        }
        if (rowNode.getHelper() != null) {
            applyBounds(rowNode, rep);
        }
        DiagramNode2[] children = rowNode.getChildren();
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                DiagramNode2 node2 = children[i];
                try {
                    ElementHandler2 handlerString = HandlerFactory.getInstance().createHandler(node2.getKey(), idIndex,
                            rootNodes, listener, context);
                    handlerString.processRelation(node2, rep);
                } catch (Exception e1) {
                    Logger.warn(e1);
                }
            }
        }
        reorderChildren(rowNode);
        reparentNode(rowNode);

        if (changed && listener != null) {
            listener.addElement(rowNode.getResources());
        }
    }

    private void applyBounds(DiagramNode2 rowNode, ModelSession rep) {
        Helper helper = rowNode.getHelper();
        if (helper != null) {
            BoundsUpdater update = new BoundsUpdater();
            update.setAutoLayout(true);
            update.setSettings(rep.getSettings());
            update.setHelper(helper);
        }
    }

    private void reparentNode(DiagramNode2 rowNode) {
        if (!rowNode.isEnabled())
            return;
        if (!rowNode.isLocked() && rowNode.getSubKind() != 'A')
            return;
        ModelElement model = rowNode.getResources();
        if (model != null) {
            ModelElement parentModel = null;
            DiagramNode2 parentNode = rowNode.getOwner();
            if (parentNode != null) {
                parentModel = parentNode.getResources();
            } else {
                String containerId = rowNode.getDefaultValue();
                if (containerId != null) {
                    parentModel = model.getModelRepository().getElementById(containerId);
                    if (parentModel == null)
                        return;
                }
            }
            ContainerElement currentParent = model.getParent();
            if (!isSameParent(currentParent, parentModel)) {
                if (currentParent != null) {
                    currentParent.removeChild(model);
                }
                if (parentModel != null) {
                    parentModel.addChild(model);
                }

                if (rowNode.getSubKind() == 'A') {
                    Attribute name = rowNode.findAttribute("name");

                    if (name != null) {
                        String modelName = name.getValue();
                        if (modelName != null && !ModelUtil.equals(modelName, model.getName())) {
                            model.setName(modelName);
                        }
                    }
                }
            }
        }
    }

    private boolean isSameParent(ContainerElement currentParent, ModelElement parentModel) {
        if (currentParent == null && parentModel == null) {
            return true;
        }
        if (currentParent == null || parentModel == null) {
            return false;
        }
        return currentParent.getId().equals(parentModel.getId());
    }

    private void reorderChildren(DiagramNode2 rowNode) {
        DiagramNode2[] sector2 = rowNode.getChildren();
        if (sector2 == null)
            return;
        boolean found = false;
        Set<String> properties = null;
        for (int i = 0; i < sector2.length; i++) {
            DiagramNode2 node2 = sector2[i];
            int index = node2.getPosition();
            if (!node2.isSelected() || index < 0)
                continue;
            found = true;
            String property = ModelSynchronizer.getPropertyName(node2.getKey());
            if (properties == null) {
                properties = new HashSet<String>();
            }
            properties.add(property);
        }
        if (found) {
            String[] array2 = (String[]) properties.toArray(new String[properties.size()]);
            for (int s = 0; s < array2.length; s++) {
                String property = array2[s];
                Set<String> keys = new HashSet<String>();
                for (int i = 0; i < sector2.length; i++) {
                    DiagramNode2 node2 = sector2[i];
                    int index = node2.getPosition();
                    if (!node2.isSelected() || index < 0)
                        continue;
                    keys.add(node2.getKey());
                }
                if (keys.isEmpty())
                    continue;
                String[] keyArray = (String[]) keys.toArray(new String[keys.size()]);
                for (int s2 = 0; s2 < keyArray.length; s2++) {
                    String key = keyArray[s2];
                    String type = ModelSynchronizer.getTypeDisplayName(key);
                    ModelElement parentModel = rowNode.getResources();
                    ModelElement[] array3 = null;
                    ElementCollection collection = null;
                    if (property == null) {
                        array3 = parentModel.toChildrenArray(type);
                    } else {
                        ModelProperty prop = parentModel.getModelPropertyByName(property);
                        if (prop != null) {
                            Object value = prop.getValueAsObject();
                            if (value instanceof ElementCollection) {
                                collection = (ElementCollection) value;
                                array3 = collection.toMetaModelElementArray(type);
                            }
                        }
                    }
                    if (array3 == null)
                        continue;
                    int count = array3.length;
                    List<ModelElement> list = new ArrayList<ModelElement>(Arrays.asList(array3));
                    boolean reordered = false;
                    for (int i = 0; i < sector2.length; i++) {
                        DiagramNode2 node2 = sector2[i];
                        int index = node2.getPosition();
                        if (!node2.isSelected() || index < 0)
                            continue;
                        ModelElement node3 = node2.getResources();
                        if (node3 == null)
                            continue;
                        int oldindex = list.indexOf(node3);
                        if (oldindex == -1 || oldindex == index)
                            continue;
                        reordered = true;
                        list.remove(node3);
                        if (index >= count) {
                            list.add(node3);
                            continue;
                        }
                        list.add(index, node3);
                    }
                    if (!reordered)
                        continue;
                    ElementCollection newCollection = new CompositeCollection();
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        newCollection.addMetaModelElement(list.get(i));
                    }
                    if (property != null && collection != null) {
                        collection.reorderMetaModelElements(newCollection);
                    } else {
                        parentModel.reorderChildren(newCollection);
                    }
                }
            }
        }
    }

    final public void processProperty(Attribute node2, ModelSession rep) {
        if (!node2.isChecked())
            return;
        applyProperty(node2, rep);
    }

    protected void applyProperty(Attribute node2, ModelSession rep) {
        DiagramNode2 rowNode = node2.getOwner();
        switch (rowNode.getMode()) {
        case 'a':
        case 'c': {
            ModelElement model = rowNode.getResources();
            if (model != null) {
                if (node2.isRequired()) {
                    applyTaggedValue(node2, rep);
                    break;
                }
                ModelProperty property = model.getModelPropertyByName(node2.getLookupKey());
                if (property != null) {
                    if (property instanceof DerivedProperty || property instanceof ComputedProperty) {
                        String modelType = model.getModelType();
                        applyRelation(node2, new SelfConnectionChecker(this, modelType));
                        break;
                    }
                    CommandStack commandStack = CommandStack.getInstance();
                    EditCommand command = commandStack.beginCommand(0, commandStack.describe(property));
                    commandStack.record(property);
                    setPropertyValue(node2.getValue(), property, node2);
                    commandStack.endCommand(command);
                    node2.setChecked(false);
                } else if (!"Model ID".equals(node2.getKey()) && !"Parent Model".equals(node2.getKey())
                        && !"Rule Family Table".equals(node2.getKey())) {
                    if (idIndex.getImportMode() == 3 && node2.getValue() == null)
                        break;
                    Logger.error("no property " + node2.getLookupKey() + " in " + model.getName() + " : " + model.getModelType());
                }
            } else {
                Logger.error("lOwnerModel MetaModelElement is null : " + rowNode.getKey() + " , " + node2.getKey() + " , " + node2.getValue());
            }
            break;
        }
        case 'b': {
            ContentNode newDiagram = rowNode.getRenderer();
            if (newDiagram != null) {
                String name = node2.getLookupKey();
                String value = node2.getValue();
                if ("name".equals(name)) {
                    newDiagram.setName(value);
                } else if ("documentation".equals(name)) {
                    if (rep.getSettings().getFlag() == '\u0001') {
                        newDiagram.setPlainDocumentation(value);
                        newDiagram.setRichDocumentation(value);
                    } else {
                        newDiagram.setRichDocumentation(null);
                        newDiagram.setPlainDocumentation(value);
                    }
                } else if ("parentModel".equals(name)) {
                    if (value != null && !"".equals(value.trim())) {
                        ModelElement parentModel = null;
                        String modelId = idIndex.getIdForKey(value);
                        if (modelId != null) {
                            parentModel = rep.getElementByKey(modelId);
                        }
                        if (parentModel == null) {
                            DiagramNode2 parentRow = findNodeByName(rootNodes, value);
                            if (parentRow != null) {
                                parentModel = parentRow.getResources();
                            }
                        }
                        if (parentModel != null) {
                            parentModel.addSubDiagram(newDiagram);
                        }
                    } else {
                        ModelElement parentModel = newDiagram.getParentModel();
                        if (parentModel != null) {
                            parentModel.removeSubDiagram(newDiagram);
                        }
                    }
                } else if (SpecialProperty.isSpecialKey(name)) {
                    SpecialProperty.applySpecialValue(name, value, newDiagram);
                } else {
                    newDiagram.setProperty(name, value);
                }
                node2.setChecked(false);
            }
            break;
        }
        case 'd':
            if ("_comments".equals(rowNode.getTag())) {
                updateComment(node2);
            }
            break;
        default:
            break;
        }
    }

    private void removeComment(DiagramNode2 rowNode) {
        DiagramNode2 parentRow = rowNode.getParent();
        if (parentRow == null)
            return;
        ContentNode diagram = parentRow.getRenderer();
        if (diagram == null)
            return;
        CommentContainer container = diagram.getCommentContainer(false);
        if (container == null)
            return;
        String id = rowNode.getName();
        if (id == null)
            return;
        Comment comment = container.findComment(id);
        if (comment != null) {
            container.removeComment(comment, true);
        }
    }

    private void updateComment(Attribute node2) {
        DiagramNode2 rowNode = node2.getOwner();
        DiagramNode2 parentRow = rowNode.getParent();
        if (parentRow == null)
            return;
        ContentNode diagram = parentRow.getRenderer();
        if (diagram == null)
            return;
        Comment comment = null;
        String id = rowNode.getName();
        CommentContainer container = diagram.getCommentContainer(false);
        if (container != null) {
            comment = container.findComment(id);
        }
        if (comment == null) {
            comment = new Comment(diagram);
            diagram.getCommentContainer(true).addComment(comment);

            rowNode.addReference(comment.getNode());
        }
        String value = node2.getValue();
        String name = node2.getKey();
        if ("Summary".equals(name)) {
            comment.setSummary(value);
        } else if ("Author".equals(name)) {
            comment.setAuthor(value);
        } else if ("Date Time".equals(name)) {
            comment.setDateTime(value);
        } else if ("Content".equals(name)) {
            comment.setContent(value);
            DocumentHelper.attachContent(value, diagram.getProject().getSettings().getEncoding(),
                    "content", comment.getNode());
        }
    }

    private void applyTaggedValue(Attribute node2, ModelSession rep) {
        String name = node2.getKey();
        String stereotypeName = null;
        String value = node2.getValue();
        ModelElement model = node2.getOwner().getResources();
        Stereotype stereotype = null;
        String[] array = TaggedValueUtil.splitName(node2.getKey());
        if (array != null) {
            name = array[0];
            stereotypeName = array[1];
        }
        TaggedValue tag = TaggedValueUtil.findTaggedValue(model, name, stereotypeName);
        try {
            if (tag == null && value != null && !value.equals("")) {
                ModelProperty property = model.getModelPropertyByName("taggedValues");
                if (property != null) {
                    boolean create = false;
                    TaggedValueDefinition def = null;
                    if (stereotypeName != null && !stereotypeName.equals("")) {
                        ModelProperty stereotypeProperty = model.getModelPropertyByName("stereotypes");
                        if (stereotypeProperty instanceof StereotypeProperty) {
                            StereotypeProperty stereotypes = (StereotypeProperty) stereotypeProperty;
                            stereotypes.ensureStereotype(stereotypeName, rep);
                            ModelElement modelElement2 = stereotypes.getValue()
                                    .getMetaModelElementByName(stereotypeName);
                            if (modelElement2 instanceof Stereotype) {
                                stereotype = (Stereotype) modelElement2;
                                TaggedValueDefinitionContainer definitions = stereotype.getTaggedValueDefinitions();
                                if (definitions == null) {
                                    definitions = (TaggedValueDefinitionContainer) rep.createElement("TaggedValueDefinitionContainer", false);
                                    stereotype.setTaggedValueDefinitions(definitions);
                                }
                                def = (TaggedValueDefinition) definitions.getChildByName("TaggedValueDefinition", name);
                                if (def == null) {
                                    def = (TaggedValueDefinition) rep.createElement("TaggedValueDefinition", false);
                                    def.setStereotype(stereotype);
                                    def.setNickname(name);
                                    if (value.indexOf('\n') != -1) {
                                        def.setValueKind(4);
                                    } else {
                                        def.setValueKind(0);
                                    }

                                    definitions.addChild(def);
                                }
                                create = def != null;
                            }
                        }
                    } else {
                        create = true;
                    }
                    if (create) {
                        tag = TaggedValueUtil.findTaggedValue(model, name, stereotypeName);
                        if (tag == null) {
                            TaggedValueOwner container = (TaggedValueOwner) property.getValueAsObject();
                            if (container == null) {
                                container = (TaggedValueOwner) rep.createElement("TaggedValueContainer", false);
                                property.setValueFromObject(container);
                            }
                            tag = (TaggedValue) container.createChild("TaggedValue");
                            tag.setNickname(name);
                            if (value.indexOf('\n') != -1) {
                                tag.setValueKind(4);
                            } else {
                                tag.setValueKind(0);
                            }
                            tag.setDefinition(def);
                        }
                    }
                }
            }
        } catch (Exception e1) {
            Logger.warn(e1);
        }
        if (tag != null) {
            TaggedValue tv = tag;
            if (model instanceof NamedElement) {
                NamedElement named = (NamedElement) model;
                if (TaggedValueUtil.isOwnedBy(named, tv) && TaggedValueUtil.isDescriptionTag(null, tv)) {
                    if (named.getModelRepository().getSettings().getFlag() == '\u0001') {
                        DocumentationUtil.setPlainDocumentation(named, value);
                        DocumentationUtil.setRichDocumentation(named, value);
                    } else {
                        DocumentationUtil.setPlainDocumentation((ModelElement) named, (String) null);
                        DocumentationUtil.setRichDocumentation(named, value);
                    }
                    return;
                }
                if (TaggedValueUtil.isReferencedBy(named, tv)) {
                    if (value == null) {
                        if (getContext().isDefault() && node2.getOwner().getSubKind() == 'A') {
                            NameFormatter.initialize();
                            String pre = NameFormatter.findNameValue(named);
                            if (pre == null) {
                                ModelSynchronizer.unregisterElement(named);
                            }
                        } else {
                            NameFormatter.initialize();
                            NameFormatter.setNameValue(named, value, true);

                            ModelSynchronizer.rememberId(named);
                        }
                    } else {
                        NameFormatter.initialize();
                        NameFormatter.setNameValue(named, value, true);

                        ModelSynchronizer.rememberId(named);
                    }
                }
            }
            if (1 == tv.getKind()) {
                CommandStack commandStack = CommandStack.getInstance();
                EditCommand command = commandStack.beginCommand(0, commandStack.describe(model, name));
                commandStack.record(tv.getModelPropertyByName("value"));
                if (value == null) {
                    tv.setReference(null);
                } else {
                    ModelElement otherElement = findElementByName(rep, value);
                    if (otherElement != null) {
                        tv.setReference(otherElement);
                    }
                }
                commandStack.endCommand(command);
            } else {
                if (tv.getKind() == 3) {
                    tv.setKindText(value);
                }
                tv.setValueText(value);
            }
        } else {
            if (value != null && !value.equals("")) {
                String message = name;
                if (stereotypeName != null) {
                    message = message + "<<" + stereotypeName + ">>" + " ";
                }
                NameUtils.reportMessage(Messages.getInstance().translate("Cannot found tagged value {0} of model {1}",
                        new String[] { message, model.getName() }));
            }
        }
    }

    protected void setPropertyValue(String v, ModelProperty property, Attribute node2) {
        if (property instanceof ReadOnlyProperty || property instanceof ChoiceProperty
                || property instanceof DocumentationProperty || property.getClass() == ModelProperty.class) {
            boolean handled = false;
            try {
                if ("name".equals(property.getName())) {
                    PropertyOwner propOwner = property.getModelPropertyOwner();
                    if (propOwner instanceof ModelElement) {
                        ModelElement model = (ModelElement) propOwner;
                        Document2 shape = node2.getOwner().getDocument();
                        String oldName = model.getNickname();
                        model.setNickname(v);
                        handled = true;
                        listener.moveElement(model, oldName, v);
                        if (shape != null) {
                            listener.moveFeature(shape, oldName, v);
                        }
                    }
                } else if ("documentation".equals(property.getName()) && property instanceof DocumentationProperty) {
                    DocumentationProperty longName = (DocumentationProperty) property;
                    PropertyOwner propOwner = property.getModelPropertyOwner();
                    ModelElement model = null;
                    if (propOwner instanceof ModelElement) {
                        model = (ModelElement) propOwner;
                    }
                    boolean onlyPlain = ((ModelElement) property.getModelPropertyOwner()).getModelRepository().getSettings().getFlag() == '\u0001';
                    if (onlyPlain) {
                        if (model != null) {
                            DocumentationUtil.setPlainDocumentation(model, TextUtil.escape(v));
                            DocumentationUtil.setRichDocumentation(model, v);
                        } else {
                            longName.setPlainText(v);
                            longName.setRichText(v);
                        }
                    } else {
                        if (model != null) {
                            DocumentationUtil.setPlainDocumentation(model, (String) null);
                            DocumentationUtil.setRichDocumentation(model, v);
                        } else {
                            longName.setPlainText(null);
                            longName.setRichText(v);
                        }
                    }
                    handled = true;
                } else if ("transitFrom".equals(property.getName())) {
                    setTransitions(v, property, node2, true);
                    handled = true;
                } else if ("transitTo".equals(property.getName())) {
                    setTransitions(v, property, node2, false);
                    handled = true;
                } else if ("userID".equals(property.getName())) {
                    applyUserId(v, property, node2);
                    handled = true;
                } else if (SpecialProperty.isSpecialName(property.getName())) {
                    SpecialProperty.applySpecialValue(v, property);
                    handled = true;
                }
            } catch (Exception e1) {
                Logger.warn(e1);
            }
            if (!handled) {
                if (property instanceof ChoiceProperty && v != null) {
                    ChoiceProperty list = (ChoiceProperty) property;
                    if (!list.isCaseSensitive()) {
                        String[] choices = list.getChoices();
                        if (choices != null) {
                            for (int i = 0; i < choices.length; i++) {
                                String text = choices[i];
                                if (text.equalsIgnoreCase(v)) {
                                    v = text;
                                    break;
                                }
                            }
                        }
                    }
                }
                property.setValueFromObject(v);
            }
        } else if (property instanceof BooleanProperty) {
            if (v != null) {
                boolean enable = NameUtils.parseBoolean(v);
                ((BooleanProperty) property).setValue(enable);
            }
        } else if (property instanceof IntegerProperty) {
            if (v != null) {
                IntegerProperty list = (IntegerProperty) property;
                int i = ChoiceUtil.getInstance().findChoiceValue(list, v);
                if (i < 0) {
                    i = Integer.parseInt(v);
                }
                list.setValue(i);
            }
        } else if (property instanceof TextMetaModelElementProperty) {
            TextMetaModelElementProperty proxy = (TextMetaModelElementProperty) property;
            ModelElement modelEl = null;
            if (v != null) {
                boolean digit = false;
                try {
                    Integer.parseInt(v);
                    digit = true;
                } catch (Exception e1) {
                    digit = false;
                }
                if (digit) {
                    String newId = idIndex.getIdForKey(v);
                    if (newId != null) {
                        PropertyOwner propOwner = property.getModelPropertyOwner();
                        if (propOwner instanceof ModelElement) {
                            modelEl = ((ModelElement) propOwner).getModelRepository().getElementById(newId);
                        } else {
                            Logger.error("TextMetaModelElementProperty parent not MetaModelElement , " + property.getName()
                                    + " , " + propOwner);
                        }
                    }
                }
                if (modelEl == null) {
                    PropertyOwner propOwner = property.getModelPropertyOwner();
                    if (propOwner instanceof ModelElement) {
                        MatrixItem[] proxyArray = proxy.getAllowedMetaModelProxiesInModelRepository(
                                ((ModelElement) propOwner).getModelRepository(), false);
                        if (proxyArray != null) {
                            modelEl = findElementInList(proxyArray, v);
                        }
                    } else {
                        Logger.error("TextMetaModelElementProperty parent not MetaModelElement , " + property.getName()
                                + " , " + propOwner);
                    }
                }
            }
            if (modelEl != null && (proxy.isAllowAllModelTypes() || proxy.isAllowedModelType(modelEl.getModelType()))) {
                proxy.setValue(modelEl);
            } else {
                proxy.setValue(v);
            }
        } else if (property instanceof MetaModelElementProperty) {
            MetaModelElementProperty proxy = (MetaModelElementProperty) property;
            String name2 = v;
            if (name2 != null) {
                PropertyOwner propOwner = proxy.getModelPropertyOwner();
                if (propOwner instanceof ModelElement) {
                    ModelSession rep = ((ModelElement) propOwner).getModelRepository();
                    String[] allowTypes = proxy.getAllowModelTypes();
                    warnDefaultHandled(allowTypes, proxy);
                    ModelElement subModel = rep.createElementOfType(allowTypes[0]);
                    subModel.setName(name2);

                    proxy.setValue(subModel);
                } else {
                    Logger.error("update property not handle " + property + " , property owner  not meta model element  "
                            + propOwner);
                }
            } else {
                property.setValueFromObject(null);
            }
        } else if (property instanceof SingleReferenceProperty) {

            setSingleReference(v, (SingleReferenceProperty) property, node2);
        } else if (property instanceof MultiReferenceNameProperty) {

            setMultiReferenceFromName(v, (MultiReferenceNameProperty) property, node2);
        } else if (property instanceof StereotypeProperty) {

            setStereotypes(v, (StereotypeProperty) property, node2);
        } else if (property instanceof MultiReferenceProperty) {

            setMultiReference(v, (MultiReferenceProperty) property, node2);
        } else {
            Logger.error("update property not handle  " + property);
        }
    }

    private void setMultiReferenceFromName(String v, MultiReferenceNameProperty property, Attribute node2) {
        setMultiReference(v, (MultiReferenceProperty) property, node2);
    }

    protected void setMultiValue(String v, MultiReferenceNameProperty property, Attribute node2, Class collectionKind,
            String modelType) throws InstantiationException, IllegalAccessException {

        String[] names = null;
        if (v != null && !v.trim().equals("")) {
            if (v.indexOf(',') != -1) {
                names = v.split(",");
            } else {
                names = new String[] { v };
            }
        }
        if (names != null && names.length > 0) {
            PropertyOwner propOwner = property.getModelPropertyOwner();
            if (propOwner instanceof ModelElement) {
                ModelSession rep = ((ModelElement) propOwner).getModelRepository();
                ElementCollection container = property.getValue();
                if (container == null) {
                    container = (ElementCollection) collectionKind.newInstance();
                    property.setValue(container);
                }
                int count = names.length;
                for (int i = 0; i < count; i++) {
                    String name2 = names[i].trim();
                    ModelElement instance;
                    if (i < container.metaModelElementCount()) {
                        instance = container.getMetaModelElementAt(i);
                    } else {
                        instance = rep.createElement(modelType, false);
                        container.addMetaModelElement(instance);
                    }
                    instance.setNickname(name2);
                }
                if (container.metaModelElementCount() > count) {
                    int gap = container.metaModelElementCount() - count;
                    for (int j = 0; j < gap; j++) {
                        container.removeMetaModelElementAt(count);
                    }
                }
            }
        }
    }

    private void setMultiReference(String v, MultiReferenceProperty property, Attribute node2) {
        MultiReferenceProperty proxy = property;
        if (v == null) {
            proxy.setValueFromObject(null);
            return;
        }
        ImportSettings options = getIdIndex();
        List<String> sourceNames = new ArrayList<String>();
        Map<String, String> sourceNicks = new HashMap<String, String>();
        String[] names = NameUtils.splitNames(v);
        if (names != null) {
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                sourceNames.add(name);
                String nick = options.getKeyForName(name);
                if (nick != null) {
                    sourceNicks.put(nick, name);
                }
            }
        }
        List<String> diffNames = new ArrayList<String>();
        ElementCollection container = proxy.getValue();
        if (container == null) {
            container = new CompositeCollection();
            proxy.setValue(container);
        } else {
            for (int i = container.metaModelElementCount() - 1; i >= 0; i--) {
                ModelElement model = container.getMetaModelElementAt(i);
                String displayName = model.getName();
                String displayNick = NameUtils.displayName((MatrixItem) model, options);
                String nickName = options.lookupId(model.getId());
                if (!sourceNames.contains(displayName) && !sourceNames.contains(displayNick)
                        && !sourceNicks.containsKey(nickName)) {
                    container.removeMetaModelElement(model);
                }
                diffNames.add(displayName);
                diffNames.add(displayNick);
                if (sourceNicks.get(nickName) != null) {
                    diffNames.add(sourceNicks.get(nickName));
                }
            }
        }
        sourceNames.removeAll(diffNames);
        if (!sourceNames.isEmpty()) {
            ModelSession rep = ((ModelElement) proxy.getModelPropertyOwner()).getModelRepository();
            String[] allowTypes = proxy.getAllowModelTypes();
            List<String> allowList = new ArrayList<String>(Arrays.asList(allowTypes));
            ModelElement[] elements = rep.getAllElements();
            for (String name2 : sourceNames) {
                ModelElement model = null;
                String id2 = options.getKeyForName(name2);
                if (id2 != null) {
                    String idString = options.getIdForKey(id2);
                    if (idString != null) {
                        ModelElement underModel = rep.getElementById(idString);
                        if (underModel != null && allowList.contains(underModel.getModelType())) {
                            model = underModel;
                        }
                    }
                }
                if (model == null) {
                    for (int j = 0; j < elements.length; j++) {
                        ModelElement underModel = elements[j];
                        if (name2.equals(underModel.getName()) && allowList.contains(underModel.getModelType())) {
                            model = underModel;
                            break;
                        }
                    }
                }
                if (model == null) {
                    for (int j = 0; j < elements.length; j++) {
                        ModelElement underModel = elements[j];
                        if (name2.equals(NameUtils.displayName((MatrixItem) underModel, options))
                                && allowList.contains(underModel.getModelType())) {
                            model = underModel;
                            break;
                        }
                    }
                }
                if (model == null) {
                    model = rep.createElementOfType(allowTypes[0]);
                    model.setName(name2);
                }
                warnDefaultHandled(allowTypes, proxy);
                container.addMetaModelElement(model);
            }
        }
    }

    private void setStereotypes(String v, StereotypeProperty property, Attribute node2) {
        ModelElement model = node2.getOwner().getResources();
        StereotypeProperty proxy = property;
        CommandStack commandStack = CommandStack.getInstance();
        EditCommand command = commandStack.beginCommand(0, commandStack.describe(proxy));
        commandStack.record(proxy);
        String[] names = NameUtils.splitStereotypes(v);
        if (names == null) {
            proxy.setValue(new StereotypeListImpl(model));
        } else {
            List<String> srcList = Arrays.asList(names);
            List<String> shortList = new ArrayList<String>();
            StereotypeList container = (StereotypeList) proxy.getValue();
            if (container != null) {
                ModelElement[] array = container.toMetaModelElementArray("Stereotype");
                if (array != null) {
                    for (int i = 0; i < array.length; i++) {
                        ModelElement modelElement2 = array[i];
                        String name = modelElement2.getName();
                        if (!srcList.contains(name)) {
                            container.removeMetaModelElement(modelElement2);
                        }
                        shortList.add(name);
                    }
                }
            }
            for (int i = 0; i < names.length; i++) {
                String stereotype = names[i];
                if (shortList.contains(stereotype))
                    continue;
                container = (StereotypeList) proxy.getValue();
                if (container == null) {
                    container = new StereotypeListImpl(model);
                    proxy.setValue(container);
                }
                Stereotype modelElement2 = NameUtils.findStereotype(stereotype, model.getModelType(), model.getModelRepository());
                if (modelElement2 != null) {
                    container.addMetaModelElement(modelElement2);
                } else {
                    PropertyOwner propOwner = proxy.getModelPropertyOwner();
                    ModelSession rep = null;
                    if (propOwner instanceof ModelElement) {
                        rep = ((ModelElement) propOwner).getModelRepository();
                    }
                    if (rep != null) {
                        proxy.ensureStereotype(stereotype, rep);
                    } else {
                        String info = "Not found Stereotype: " + stereotype;
                        Logger.error(info);
                        NameUtils.reportMessage(info);
                    }
                }
            }
        }
        commandStack.endCommand(command);
    }

    private void warnDefaultHandled(String[] allowTypes, ModelProperty property) {
        try {
            if (allowTypes.length > 1) {
                Logger.warn("Property handle by default " + property.getName() + " " + property.getModelPropertyOwner());
            }
        } catch (Exception e2) {
            Logger.warn(e2);
        }
    }

    private void connectFrom(Relation relation, RelationEnd e) {
        if (relation instanceof MetaModelElement) {
            ((MetaModelElement) relation).setFrom(e);
        } else if (relation instanceof LinkRelation) {
            ((LinkRelation) relation).getFrom().setEnd(e);
        }
    }

    private void connectTo(Relation relation, RelationEnd e) {
        if (relation instanceof MetaModelElement) {
            ((MetaModelElement) relation).setTo(e);
        } else if (relation instanceof LinkRelation) {
            ((LinkRelation) relation).getTo().setEnd(e);
        }
    }

    private RelationEnd findEndElement(Relation relation, boolean isSource, String key) {
        RelationEnd find = findEndElementIn(relation, isSource, key, true);
        if (find == null) {
            find = findEndElementIn(relation, isSource, key, false);
        }
        return find;
    }

    private RelationEnd findEndElementIn(Relation relation, boolean isSource, String key, boolean byId) {
        ModelSession rep = relation.getModelRepository();
        MetaModelSchema schema = (MetaModelSchema) relation.getMetaModelElementSchema();
        ModelElement[] array = null;
        if (byId) {
            String id = listener.getIdByKey(key);
            if (id != null) {
                ModelElement underModel = rep.getElementById(id);
                if (underModel != null) {
                    array = new ModelElement[] { underModel };
                }
            }
        } else {
            String[] ids = listener.getNicknameIds(key);
            if (ids != null) {
                List<ModelElement> list = new ArrayList<ModelElement>();
                for (String id : ids) {
                    ModelElement underModel = rep.getElementById(id);
                    if (underModel != null) {
                        list.add(underModel);
                    }
                }
                array = (ModelElement[]) list.toArray(new ModelElement[list.size()]);
            }
        }
        if (array != null) {
            String nickId = null;
            if (!byId) {
                nickId = getIdIndex().getKeyForName(key);
            }
            for (int i = 0; i < array.length; i++) {
                ModelElement model = array[i];
                if (model instanceof RelationEnd) {
                    if (byId && key.equals(resolveId(model.getId()))
                            || !byId && (nickId != null && nickId.equals(resolveId(model.getId())) || key.equals(model.getNickname()) || key.equals(model.getName()))) {
                        if (matchesEndType(schema, isSource, model.getModelType())) {
                            return (RelationEnd) model;
                        }
                    }
                }
            }
            if (!byId) {
                for (int i = 0; i < array.length; i++) {
                    ModelElement model = array[i];
                    if (model instanceof RelationEnd) {
                        String nickName = NameUtils.displayName((MatrixItem) model, getIdIndex());
                        if (key.equals(nickName)) {
                            if (matchesEndType(schema, isSource, model.getModelType())) {
                                return (RelationEnd) model;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    protected void applyRelation(Attribute node2, ConnectionValidator filter) {
        DiagramNode2 rowNode = node2.getOwner();
        if (!idIndex.isModelOnly() && rowNode.getDocument() instanceof Connector) {
            Connector connector = (Connector) rowNode.getDocument();
            DiagramNode2 parentRow = rowNode.getSibling();
            ContentNode diagram = parentRow.getRenderer();
            Document2 fromShape = null;
            Document2 toShape = null;
            Attribute from = rowNode.findAttribute("from");
            if (from == null) {
                fromShape = connector.getSourceShape();
                if (fromShape == null) {
                    fromShape = connector.getSourceFallback();
                }
            } else {
                String key = from.getValue();
                fromShape = findShape(diagram, rowNode.getResources(), true, key);
            }
            if (from != null) {
                from.setChecked(false);
            }

            Attribute to = rowNode.findAttribute("to");
            if (to == null) {
                toShape = connector.getTargetShape();
                if (toShape == null) {
                    toShape = connector.getTargetFallback();
                }
            } else {
                String key = to.getValue();
                toShape = findShape(diagram, rowNode.getResources(), false, key);
            }
            if (to != null) {
                to.setChecked(false);
            }

            if (fromShape != null && toShape != null) {
                if (filter.allowsSelfLink(connector, fromShape, toShape)) {
                    setConnectorFrom(connector, fromShape);
                    setConnectorTo(connector, toShape);
                    parentRow.removeDependent(rowNode);
                } else {
                    String warn = filter.getMessage();
                    if (warn != null) {
                        NameUtils.reportMessage(warn);
                    }
                }
            }
        } else {
            ModelElement model = rowNode.getResources();
            if (model instanceof Relation) {
                Relation relation = (Relation) model;
                RelationEnd fromElement = null;
                RelationEnd toElement = null;
                Attribute from = rowNode.findAttribute("from");
                if (from == null) {
                    fromElement = relation.getFromModelElement();
                } else {
                    String key = from.getValue();
                    fromElement = findEndElement(relation, true, key);
                }
                if (from != null) {
                    from.setChecked(false);
                }

                Attribute to = rowNode.findAttribute("to");
                if (to == null) {
                    toElement = relation.getToModelElement();
                } else {
                    String key = to.getValue();
                    toElement = findEndElement(relation, false, key);
                }
                if (to != null) {
                    to.setChecked(false);
                }
                if (fromElement != null && toElement != null) {
                    if (filter.allowsSelfLink(relation, fromElement, toElement)) {
                        connectFrom(relation, fromElement);
                        connectTo(relation, toElement);
                    } else {
                        String warn = filter.getMessage();
                        if (warn != null) {
                            NameUtils.reportMessage(warn);
                        }
                    }
                }
            }
        }
    }

    private void setConnectorFrom(Connector connector, Document2 shape) {
        if (shape instanceof ShapeNode) {
            connector.setSourceShape((ShapeNode) shape);
        } else if (shape instanceof Connector) {
            connector.setSourceConnector((Connector) shape);
        } else {
            Logger.error("unknown from Shape " + shape);
        }
    }

    private void setConnectorTo(Connector connector, Document2 shape) {
        if (shape instanceof ShapeNode) {
            connector.setTargetShape((ShapeNode) shape);
        } else if (shape instanceof Connector) {
            connector.setTargetConnector((Connector) shape);
        } else {
            Logger.error("unknown to Shape " + shape);
        }
    }

    protected Document2 findShape(ContentNode shape, ModelElement model, boolean isSource, String key) {
        Document2 find = findShapeIn(shape, model, isSource, true, key);
        if (find == null) {
            find = findShapeIn(shape, model, isSource, false, key);
        }
        return find;
    }

    private Document2 findShapeIn(ContentNode diagram, ModelElement model, boolean isSource, boolean byId, String key) {
        Document2[] array = null;
        if (byId) {
            String id = listener.getIdByKey(key);
            if (id != null) {
                Document2 shape = diagram.getShapeByName(id);
                if (shape != null) {
                    array = new Document2[] { shape };
                }
            }
        } else {
            String[] ids = listener.getNicknameIds(key);
            if (ids != null) {
                List<Document2> list = new ArrayList<Document2>();
                for (String id : ids) {
                    Document2 shape = diagram.getShapeByName(id);
                    if (shape != null) {
                        list.add(shape);
                    }
                }
                array = (Document2[]) list.toArray(new Document2[list.size()]);
            }
        }
        if (array != null) {
            MetaModelSchema schema = (MetaModelSchema) model.getMetaModelElementSchema();
            for (int i = 0, count = array.length; i < count; i++) {
                Document2 node2 = array[i];
                if (byId && key.equals(resolveId(node2.getId())) || !byId && key.equals(node2.getLabel())) {
                    if (node2.getModelElement() != null) {
                        if (matchesEndType(schema, isSource, node2.getModelElement().getModelType())) {
                            return node2;
                        }
                    }
                }
            }
        }
        return null;
    }

    private boolean matchesEndType(MetaModelSchema schema, boolean isSource, String type) {
        boolean endFound = false;
        for (SchemaRule rule : schema.getRules()) {
            String from = null;
            String to = null;
            if (isSource) {
                from = rule.getSourceType();
                to = rule.getTargetType();
            } else {
                from = rule.getTargetType();
                to = rule.getSourceType();
            }
            if (type.equals(from) || "*".equals(from)) {
                endFound = true;
                break;
            }
            if (rule.isBidirectional()) {
                if (type.equals(to) || "*".equals(to)) {
                    endFound = true;
                    break;
                }
            }
        }
        return endFound;
    }

    private void setSingleReference(String v, SingleReferenceProperty property, Attribute node2) {

        if (SpecialProperty.isSpecialName(property.getName())) {
            SpecialProperty.applySpecialValue(v, property);
            return;
        }
        SingleReferenceProperty proxy = property;
        String name2 = v;
        if (name2 != null) {
            PropertyOwner propOwner = proxy.getModelPropertyOwner();
            if (propOwner instanceof ModelElement) {
                ModelSession rep = ((ModelElement) propOwner).getModelRepository();
                ModelElement model = null;
                model = findModelElement(rep, proxy.getAllowModelTypes(), true, name2);
                if (model == null) {
                    model = findModelElement(rep, proxy.getAllowModelTypes(), false, name2);
                }
                if (model == null) {
                    String[] allowTypes = proxy.getAllowModelTypes();
                    warnDefaultHandled(allowTypes, proxy);
                    model = rep.createElementOfType(allowTypes[0]);
                    model.setName(name2);
                }
                proxy.setValue(model);
            } else {
                Logger.error("update property not handle " + property + " , property owner  not meta model element  "
                        + propOwner);
            }
        } else {
            property.setValueFromObject(null);
        }
    }

    private ModelElement findModelElement(ModelSession rep, String[] allowTypes, boolean byId, String key) {
        ModelElement[] elements = rep.getAllElements();
        ModelElement element = null;
        if (elements != null && allowTypes != null) {
            String[] types = allowTypes;
            String nickId = null;
            if (!byId) {
                nickId = getIdIndex().getKeyForName(key);
            }
            for (int i = 0; i < elements.length; i++) {
                ModelElement model = elements[i];
                if ((byId && key.equals(resolveId(model.getId())) || !byId && (nickId != null && nickId.equals(resolveId(model.getId())))
                        || key.equals(model.getName()))) {
                    boolean matched = false;
                    for (int j = 0; j < types.length; j++) {
                        String type = types[j];
                        if (type.equals(model.getModelType())) {
                            matched = true;
                            break;
                        }
                    }
                    if (matched) {
                        element = model;
                        break;
                    }
                }
            }
            if (element == null && !byId) {
                for (int i = 0; i < elements.length; i++) {
                    ModelElement model = elements[i];
                    String nickName = NameUtils.displayName((MatrixItem) model, getIdIndex());
                    if (key.equals(nickName)) {
                        boolean matched = false;
                        for (int j = 0; j < types.length; j++) {
                            String type = types[j];
                            if (type.equals(model.getModelType())) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            return model;
                        }
                    }
                }
            }
        }
        return element;
    }

    private void setTransitions(String v, ModelProperty property, Attribute node2, boolean isFrom) {
        PropertyOwner nodeOwner = property.getModelPropertyOwner();
        if (nodeOwner instanceof ModelElement) {
            ModelElement element = (ModelElement) nodeOwner;
            ImportSettings options = getIdIndex();
            List<String> sourceNames = new ArrayList<String>();
            Map<String, String> sourceNicks = new HashMap<String, String>();
            String[] names = NameUtils.splitNames(v);
            if (names != null) {
                for (int i = 0; i < names.length; i++) {
                    String name = names[i];
                    sourceNames.add(name);
                    String nick = options.getKeyForName(name);
                    if (nick != null) {
                        sourceNicks.put(nick, name);
                    }
                }
            }
            TransitEntry[] array = null;
            if (isFrom) {
                array = TransitUtil.getTransitsFrom(element);
            } else {
                array = TransitUtil.getTransitsTo(element);
            }
            if (array != null) {
                for (int i = 0; i < array.length; i++) {
                    TransitEntry metaModelElement = array[i];
                    if (metaModelElement.getShape() != null) {
                        String shapeLabel = metaModelElement.getShape().getLabel();
                        if (sourceNames.contains(shapeLabel)) {
                            sourceNames.remove(shapeLabel);
                            continue;
                        }
                    }
                    ModelElement model = null;
                    if (metaModelElement.getShape() != null) {
                        model = metaModelElement.getShape().getModelElement();
                    } else {
                        model = metaModelElement.getElement();
                    }
                    if (model != null) {
                        String displayName = model.getName();
                        String displayNick = NameUtils.displayName((MatrixItem) model, getIdIndex());
                        String nickName = getIdIndex().getKeyForId(model.getId());
                        if (!sourceNames.contains(displayName) && !sourceNames.contains(displayNick)
                                && !sourceNicks.containsKey(nickName)) {
                            if (isFrom) {
                                TransitUtil.unlinkTransit(element, model);
                            } else {
                                TransitUtil.unlinkTransit(model, element);
                            }
                        } else {
                            sourceNames.remove(displayName);
                            sourceNames.remove(displayNick);
                            if (sourceNicks.get(nickName) != null) {
                                sourceNames.remove(sourceNicks.get(nickName));
                                sourceNicks.remove(nickName);
                            }
                        }
                    }
                }
            }
            if (!sourceNames.isEmpty()) {
                ModelSession rep = element.getModelRepository();
                Document2 sourceShape = node2.getOwner().getDocument();
                for (String nickName : sourceNames) {
                    Document2 shape = findShapeByName(rep, nickName);
                    ModelElement model = null;
                    if (shape != null) {
                        model = shape.getModelElement();
                    } else {
                        String id2 = options.getKeyForName(nickName);
                        if (id2 != null) {
                            String idString = options.getIdForKey(id2);
                            if (idString != null) {
                                model = rep.getElementById(idString);
                            }
                        }
                        if (model == null) {
                            model = findElementByName(rep, nickName);
                        }
                    }
                    if (model == null) {
                        Logger.error("\"" + nickName + "\" does not found for set transit.");
                    }
                    if (model != null && element != null) {
                        if (isFrom) {
                            TransitUtil.linkTransit(model, shape, element, sourceShape);
                        } else {
                            TransitUtil.linkTransit(element, sourceShape, model, shape);
                        }
                    }
                }
            }
        }
    }

    private void applyUserId(String v, ModelProperty property, Attribute node2) {
        PropertyOwner nodeOwner = property.getModelPropertyOwner();
        if (nodeOwner instanceof ModelElement) {
            ModelElement element = (ModelElement) nodeOwner;
            if (v == null) {
                if (getContext().isDefault() && node2.getOwner().getSubKind() == 'A') {
                    NameFormatter.initialize();
                    String pre = NameFormatter.findNameValue(element);
                    if (pre == null) {
                        ModelSynchronizer.unregisterElement(element);
                    }
                } else {
                    NameFormatter.initialize();
                    NameFormatter.setNameValue(element, v, true);

                    ModelSynchronizer.rememberId(element);
                }
            } else {
                NameFormatter.initialize();
                NameFormatter.setNameValue(element, v, true);

                ModelSynchronizer.rememberId(element);
            }
        }
    }

    private Document2 findShapeByName(ModelSession rep, String nickName) {
        if (nickName == null)
            return null;
        ContentRegistry registry = rep.getDiagramRegistry();
        ContentNode[] array = registry.getDiagrams();
        if (array == null)
            return null;
        for (int i = 0; i < array.length; i++) {
            ContentNode diagram = array[i];
            Iterator<?> shapeIterator = diagram.getShapeIterator();
            while (shapeIterator.hasNext()) {
                Document2 shape = (Document2) shapeIterator.next();
                if (nickName.equals(shape.getLabel())) {
                    return shape;
                }
            }
        }
        String nickId = getIdIndex().getKeyForName(nickName);
        for (int i = 0; i < array.length; i++) {
            ContentNode diagram = array[i];
            Iterator<?> shapeIterator = diagram.getShapeIterator();
            while (shapeIterator.hasNext()) {
                Document2 shape = (Document2) shapeIterator.next();
                ModelElement model = shape.getModelElement();
                if (model != null && (nickId != null && nickId.equals(resolveId(model.getId()))
                        || nickName.equals(NameUtils.displayName((MatrixItem) model, getIdIndex())))) {
                    return shape;
                }
            }
        }
        return null;
    }

    private ModelElement findElementByName(ModelSession rep, String nickName) {
        if (nickName == null)
            return null;
        String nick = getIdIndex().getKeyForName(nickName);
        Iterator<?> items = rep.getMatrixItems();
        while (items.hasNext()) {
            MatrixItem item = (MatrixItem) items.next();
            if (nick != null && nick.equals(resolveId(item.getId())) || nickName.equals(item.getName())) {
                return item.getMetaModelElement();
            }
        }
        items = rep.getMatrixItems();
        while (items.hasNext()) {
            MatrixItem item = (MatrixItem) items.next();
            if (nickName.equals(NameUtils.displayName(item, getIdIndex()))) {
                return item.getMetaModelElement();
            }
        }
        return null;
    }

    private ModelElement findElementInList(MatrixItem[] array, String nickName) {
        if (nickName == null)
            return null;
        if (array == null || array.length == 0)
            return null;
        String nick = getIdIndex().getKeyForName(nickName);
        for (int i = 0; i < array.length; i++) {
            MatrixItem item = array[i];
            if (nick != null && nick.equals(resolveId(item.getId())) || nickName.equals(item.getName())) {
                return item.getMetaModelElement();
            }
        }
        for (int i = 0; i < array.length; i++) {
            MatrixItem item = array[i];
            if (nickName.equals(NameUtils.displayName(item, getIdIndex()))) {
                return item.getMetaModelElement();
            }
        }
        return null;
    }

    final protected String resolveId(String id) {
        String lookupId = idIndex.lookupId(id);
        if (lookupId == null) {
            DiagramNode2 sourceNode = findNodeById(rootNodes, id);
            if (sourceNode != null) {
                lookupId = sourceNode.getDescription();
            }
        }
        return lookupId;
    }

    private DiagramNode2 findNodeById(DiagramNode2[] sector2, String id) {
        DiagramNode2 node;
        if (sector2 != null) {
            for (int i = 0, count = sector2.length; i < count; i++) {
                node = sector2[i];
                String sectorId = null;
                switch (node.getMode()) {
                case 'a':
                    ModelElement model = node.getResources();
                    if (model != null) {
                        sectorId = model.getId();
                    }
                    break;
                case 'b':
                    ContentNode diagram = node.getRenderer();
                    if (diagram != null) {
                        sectorId = diagram.getId();
                    }
                    break;
                case 'c':
                    Document2 shape = node.getDocument();
                    if (shape != null) {
                        sectorId = shape.getId();
                    }
                    break;
                default:
                    break;
                }
                if (sectorId != null && sectorId.equals(id)) {
                    return node;
                }
            }
            for (int i = 0, count = sector2.length; i < count; i++) {
                node = sector2[i];
                DiagramNode2[] sector2a = node.getChildren();
                if (sector2a != null) {
                    node = findNodeById(sector2a, id);
                    if (node != null) {
                        return node;
                    }
                }
            }
        }
        return null;
    }

    private DiagramNode2 findNodeByName(DiagramNode2[] sector2, String name) {
        DiagramNode2 node;
        if (sector2 != null) {
            for (int i = 0, count = sector2.length; i < count; i++) {
                boolean matched = false;
                node = sector2[i];
                if (name.equals(node.getDescription())) {
                    matched = true;
                } else {
                    Attribute node3 = node.lookupAttribute("Model ID");
                    if (node3 != null && name.equals(node3.getInitialValue())) {
                        matched = true;
                    }
                }
                if (matched) {
                    return node;
                }
            }
            for (int i = 0, count = sector2.length; i < count; i++) {
                node = sector2[i];
                DiagramNode2[] sector2a = node.getChildren();
                if (sector2a != null) {
                    node = findNodeByName(sector2a, name);
                    if (node != null) {
                        return node;
                    }
                }
            }
        }
        return null;
    }

    public ImportSettings getIdIndex() {
        return idIndex;
    }

    public void setOptions(ImportSettings options) {
        this.idIndex = options;
    }

    public DiagramNode2[] getRootNodes() {
        return rootNodes;
    }

    public void setElements(DiagramNode2[] elements) {
        this.rootNodes = elements;
    }

    public NameIndex getListener() {
        return listener;
    }

    public void setContext(NameIndex listener) {
        this.listener = listener;
    }

    public void setState(NodeVisibility context) {
        this.context = context;
    }

    public NodeVisibility getContext() {
        return context;
    }

}
