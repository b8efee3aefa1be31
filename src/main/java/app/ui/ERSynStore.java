/*
 * Stores ModelSettings in an XML file named ersyn.xml in the project's file store and reads it
 * back. save writes one ERSynModel element holding the duplicate-attribute flag, one unChangeModel
 * child per change model with numbered id, parent and name attributes, then AttrInitialVal,
 * IgnoredClass and IgnoredEntity children, and finally notifies the project. load reads the same
 * layout into the settings and drops entries whose ids no longer resolve in the model repository.
 * load only appends to the settings lists and never clears them, so loading twice into the same
 * settings adds each entry twice.
 */
package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class ERSynStore {
    private static final String FILE_NAME = "ersyn.xml";
    private ModelSettings settings;

    public ERSynStore(final ModelSettings settings) {
        this.settings = settings;
    }

    public void save(final ProjectContext projectContext) {
        final ProjectFileStore fileStore = projectContext.getFileStore();
        // Reuses the existing file or creates it, so the write below always has a target.
        ProjectFile file = fileStore.findFile("ersyn.xml");
        if (file == null) {
            file = fileStore.createFile("ersyn.xml");
        }
        final XmlDocument document = new XmlDocument();
        // ERSynModel is the single child under the root; load looks for this tag among the root's
        // children.
        final XmlElement root = document.createRoot().addChild("ERSynModel");
        // The flag is written only when true; load reads a missing attribute as false, so both
        // states round-trip.
        if (this.settings.isFixedDuplicateAttr()) {
            root.setAttribute("fixedDuplicateAttr", true);
        }
        for (final ChangeModel changeModel : (ArrayList<ChangeModel>) this.settings.getChangeModels()) {
            final XmlElement changeElement = root.addChild("unChangeModel");
            final Hashtable entries = changeModel.getEntries();
            // Entries are numbered from 1 within each unChangeModel in the Hashtable's iteration
            // order; a model with two entries gives id1, name1, id2, name2, plus parent1 or
            // parent2 when set, and load reads back only numbers 1 and 2.
            int n = 1;
            for (final Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                final String s = (String) entry.getKey();
                final ChangeModelEntry modelEntry = (ChangeModelEntry)entry.getValue();
                changeElement.setAttribute("id" + n, s);
                // With no parent the attribute is left out; load then passes a null parent, which
                // isReferenceValid treats as a lookup of the id on its own.
                if (modelEntry.getParentId() != null) {
                    changeElement.setAttribute("parent" + n, modelEntry.getParentId());
                }
                changeElement.setAttribute("name" + n, modelEntry.getName());
                entry.getValue();
                ++n;
            }
            // Written after the entries, as a plain int; load reads it back with getIntAttribute.
            changeElement.setIntAttribute("changeType", changeModel.getChangeType());
        }
        for (final AttrInitialValue initialValue : (List<AttrInitialValue>) this.settings.getInitialValues()) {
            final XmlElement valueElement = root.addChild("AttrInitialVal");
            valueElement.setAttribute("id", initialValue.getId());
            valueElement.setAttribute("initialValue", initialValue.getInitialValue());
            final String defaultValue;
            // Omitted when null; load sets defaultValue only if the attribute exists, so null
            // round-trips.
            if ((defaultValue = initialValue.getDefaultValue()) != null) {
                valueElement.setAttribute("defaultValue", defaultValue);
            }
        }
        for (final ModelElement element : (ArrayList<ModelElement>) this.settings.getIgnoredClasses()) {
            root.addChild("IgnoredClass").setAttribute("id", element.getId());
        }
        for (final ModelElement element2 : (ArrayList<ModelElement>) this.settings.getIgnoredEntities()) {
            root.addChild("IgnoredEntity").setAttribute("id", element2.getId());
        }
        // Write failures are logged rather than thrown; the stream is flushed and closed in
        // finally, close errors are ignored, and the project is still notified afterwards.
        OutputStream stream = null;
        try {
            stream = file.openOutputStream();
            document.write(stream, true);
        }
        catch (Exception ex) {
            Logger.error(ex);
        }
        finally {
            if (stream != null) {
                try {
                    stream.flush();
                    stream.close();
                }
                catch (IOException ex2) {}
            }
        }
        // Disposed only after the stream is closed, then listeners learn of the change even if the
        // write failed.
        document.dispose();
        projectContext.notifyProjectChanged();
    }

    public void load(final ProjectContext projectContext) {
        final ProjectFile file = projectContext.getFileStore().findFile("ersyn.xml");
        // Without the file, load does nothing and the settings stay as they are.
        if (file != null) {
            final XmlDocument document = new XmlDocument();
            InputStream stream = null;
            try {
                stream = file.openInputStream();
                document.read(stream);
                // Every ERSynModel among the root's children is processed; other tags are passed
                // over.
                final Iterator elements = document.getRoot().getAllChildren();
                while (elements.hasNext()) {
                    final XmlElement element = (XmlElement) elements.next();
                    if (element.getTagName().equals("ERSynModel")) {
                        // A missing attribute reads as false.
                        this.settings.setFixedDuplicateAttr(element.getBooleanAttribute("fixedDuplicateAttr", false));
                        // Ignored classes and entities and initial values are read whether or not a
                        // unChangeModel exists.
                        if (element.getChildCount("unChangeModel") > 0) {
                            final Iterator changeElements = element.getChildren("unChangeModel");
                            while (changeElements.hasNext()) {
                                final XmlElement changeElement = (XmlElement) changeElements.next();
                                final ChangeModel changeModel = new ChangeModel();
                                String parent1 = null;
                                String parent2 = null;
                                // Parents are read only when present; a missing one stays null and
                                // changes how its id is checked.
                                if (changeElement.hasAttribute("parent1")) {
                                    parent1 = changeElement.getAttribute("parent1");
                                }
                                if (changeElement.hasAttribute("parent2")) {
                                    parent2 = changeElement.getAttribute("parent2");
                                }
                                final String id1 = changeElement.getAttributeValue("id1");
                                final String id2 = changeElement.getAttributeValue("id2");
                                // Both references must resolve for the model to be kept; if either
                                // fails, the ChangeModel is built but never added to the settings.
                                if (this.isReferenceValid(projectContext, parent1, id1) && this.isReferenceValid(projectContext, parent2, id2)) {
                                    changeModel.addEntry(changeElement.getAttributeValue("id1"), parent1, changeElement.getAttributeValue("name1"));
                                    changeModel.addEntry(changeElement.getAttributeValue("id2"), parent2, changeElement.getAttributeValue("name2"));
                                    this.settings.addChangeModel(changeModel);
                                }
                                // Runs after addChangeModel, but settings holds the same object,
                                // so the type still reaches a kept model.
                                changeModel.setChangeType(changeElement.getIntAttribute("changeType"));
                            }
                        }
                        // Ids of every attribute of every Class in the repository; an initial
                        // value is kept only when its id is in this list.
                        final Vector<String> attributeIds = new Vector<String>();
                        final Iterator classes = projectContext.getModelRepository().elementIterator("Class");
                        if (classes != null) {
                            while (classes.hasNext()) {
                                final Iterator childIterator = ((ModelElement) classes.next()).childIterator("Attribute");
                                if (childIterator != null) {
                                    while (childIterator.hasNext()) {
                                        attributeIds.add(((ModelElement) childIterator.next()).getId());
                                    }
                                }
                            }
                        }
                        final Iterator valueElements = element.getChildren("AttrInitialVal");
                        while (valueElements.hasNext()) {
                            final XmlElement valueElement = (XmlElement) valueElements.next();
                            final AttrInitialValue initialValue = new AttrInitialValue();
                            initialValue.setId(valueElement.getAttributeValue("id"));
                            initialValue.setInitialValue(valueElement.getAttributeValue("initialValue"));
                            // defaultValue stays null when the attribute is absent, matching how
                            // save omits it.
                            if (valueElement.hasAttribute("defaultValue")) {
                                initialValue.setDefaultValue(valueElement.getAttributeValue("defaultValue"));
                            }
                            // A missing id or one not found among current attributes drops the
                            // value.
                            if (this.containsId(initialValue.getId(), attributeIds)) {
                                this.settings.addInitialValue(initialValue);
                            }
                        }
                        final Iterator ignoredClasses = element.getChildren("IgnoredClass");
                        while (ignoredClasses.hasNext()) {
                            final String classId = ((XmlElement) ignoredClasses.next()).getAttributeValue("id");
                            // Ignored classes whose id no longer resolves are dropped.
                            final ModelElement ignoredClass = projectContext.getModelRepository().getElementById(classId);
                            if (ignoredClass != null) {
                                this.settings.addIgnoredClass(ignoredClass);
                            }
                        }
                        final Iterator ignoredEntities = element.getChildren("IgnoredEntity");
                        while (ignoredEntities.hasNext()) {
                            final String entityId = ((XmlElement) ignoredEntities.next()).getAttributeValue("id");
                            // As with classes, an unresolved id is skipped.
                            final ModelElement ignoredEntity = projectContext.getModelRepository().getElementById(entityId);
                            if (ignoredEntity == null) {
                                continue;
                            }
                            this.settings.addIgnoredEntity(ignoredEntity);
                        }
                    }
                }
            }
            catch (Exception ex) {
                // Any read or parse failure is logged; entries added before it stay in the
                // settings.
                Logger.error(ex);
            }
            finally {
                if (stream != null) {
                    try {
                        stream.close();
                    }
                    catch (IOException ex2) {
                        Logger.error(ex2);
                    }
                }
                // The document is disposed whether or not reading succeeded.
                document.dispose();
            }
        }
    }

    /**
     * With no parent id the id must resolve directly in the repository; with one, the parent must
     * resolve and hold a child with that id. For example, parent1 absent and id1 X passes only
     * when getElementById(X) is non-null.
     */
    private boolean isReferenceValid(final ProjectContext projectContext, final String s, final String s2) {
        if (s == null) {
            if (projectContext.getModelRepository().getElementById(s2) == null) {
                return false;
            }
            return true;
        }
        else {
            final ModelElement parent = projectContext.getModelRepository().getElementById(s);
            if (parent == null) {
                return false;
            }
            if (parent.getChildById(s2) == null) {
                return false;
            }
            return true;
        }
    }

    /**
     * A null id is never contained; otherwise Vector.contains compares with equals, scanning the
     * whole list for each lookup.
     */
    private boolean containsId(final String s, final Vector vector) {
        if (s != null) {
            if (vector.contains(s)) {
                return true;
            }
            return false;
        }
        else {
            return false;
        }
    }
}
