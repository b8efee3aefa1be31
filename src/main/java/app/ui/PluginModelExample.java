package app.ui;

import com.vp.vpuml.plugin.umlpluginmodel.EndRelationship;
import com.vp.vpuml.plugin.umlpluginmodel.FlowOfEventItemContainer;
import com.vp.vpuml.plugin.umlpluginmodel.ModelElement;
import com.vp.vpuml.plugin.umlpluginmodel.RelationshipEnd;
import com.vp.vpuml.plugin.umlpluginmodel.State;
import com.vp.vpuml.plugin.umlpluginmodel.UseCase;
import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescription;

import java.io.File;
import java.io.PrintStream;
import java.util.Iterator;

/**
 * Does what a plug-in does with the open project: opens the project file it is given (making it,
 * with a small model, when there is none) and lists its elements through the plug-in
 * repository, each view's name, type, stereotypes and linked items, and runs the two named
 * update actions.
 */
public class PluginModelExample {

    public static void main(String[] args) throws Exception {
        // With no argument, the file is taken from the working directory.
        File file = new File(args.length > 0 ? args[0] : "plugin-example.mproj");
        // Read before create, which makes the file exist.
        boolean made = !file.exists();
        OpenProject project = made ? OpenProject.create(file) : OpenProject.open(file, false);
        ModelSession session = project.getContext().getSession();
        if (made) {
            makeSample(session);
            // Saved before list and the updates run, so their changes stay out of the file; an
            // opened project is never saved.
            project.save();
        }
        // The session is passed as the plug-in repository, and only after the sample is made.
        list(session, System.out);
        runUpdates(session, System.out);
        project.close();
    }

    /**
     * Runs the two named update actions as their callers would, on the first class: Update_Name
     * through a mirror of it (its linked item), Update_Visibility in an editor of the first
     * diagram. What they change is not saved.
     */
    static void runUpdates(ModelSession session, PrintStream out) {
        // Throws when the project has no class; a made sample always has "Order". The app.ui types
        // are written out in full because the plug-in ModelElement imported here shares the simple
        // name.
        app.ui.ModelElement type = (app.ui.ModelElement) session.getElementsByType("Class").next();
        app.ui.ModelElement mirror = session.createElement("Class", type.getName(), false);
        // The action gets the mirror, so printing type's name afterwards shows whether the rename
        // reached its source.
        mirror.setMirrorSource(type);
        BaseAction rename = new UpdateNameAction();
        rename.setTarget(mirror);
        rename.setOldValue(type.getName());
        rename.setNewValue("Purchase order");
        rename.setRepository(session);
        // The cast picks which execute overload runs; no view is passed.
        rename.execute((ModelView) null, null);
        out.println(rename.getName() + ": " + rename.getOldValue() + " -> " + type.getName());

        // Fails on a project without diagrams; a made sample has only "Order states".
        ExampleEditor editor = new ExampleEditor(session.getDiagrams()[0]);
        BaseAction visibility = new UpdateVisibilityAction();
        visibility.setGroup("Attributes");
        visibility.setChoice("visibility");
        visibility.setValue("hidden");
        visibility.execute((ActionTarget) null, editor);
        // The result is read back under the key built from the same group and choice the action
        // was given.
        out.println(visibility.getCommandName() + ": " + editor.getDocument().getName() + " "
            + VisibilityUtil.createKey("Attributes", "visibility") + " = "
            + editor.getDocument().getVisibilityModel().getVisibility(VisibilityUtil.createKey("Attributes", "visibility")));
    }

    /**
     * The editor of a diagram the example runs its actions in, and their element context.
     */
    static class ExampleEditor implements DiagramEditor, ElementContext {
        private ContentNode document;

        ExampleEditor(ContentNode document) {
            this.document = document;
        }

        public ContentNode getDocument() {
            return document;
        }

        public DiagramEditor getEditor() {
            return this;
        }

        public void close() {
            // After close, getDocument returns null.
            document = null;
        }

        public void showNewElementDialog() {
            System.out.println("New Model Element: not part of this example");
        }
    }

    /**
     * An actor, a class with a stereotype and a template parameter, a message, a use case with
     * its description and flow of events, a state with an internal transition and an
     * association between the actor and the class.
     */
    static void makeSample(ModelSession session) {
        app.ui.ModelElement actor = session.createElement("Actor", "Customer", true);
        app.ui.ModelElement type = session.createElement("Class", "Order", true);
        type.getModelPropertyAsMetaModelElementCollection("stereotypes").addMetaModelElement(session.createElement("Stereotype", "entity", true));
        type.getModelPropertyAsMetaModelElementCollection("templateParameters").addMetaModelElement(session.createElement("TemplateParameter", "T", true));
        app.ui.ModelElement message = session.createElement("CollaborationMessageFrom", "place", true);
        message.setModelPropertyAsString("sequenceNumber", "1");

        app.ui.ModelElement useCase = session.createElement("UseCase", "Place order", true);
        app.ui.ModelElement description = session.createElement("UseCaseDescription", "Place order description", true);
        useCase.setModelPropertyAsMetaModelElement("UseCaseDescription", description);
        description.addChild(session.createElement("UseCaseDescriptionItem", "Preconditions", false));
        app.ui.ModelElement flow = session.createElement("FlowOfEventItemContainer", "Main flow", false);
        description.addChild(flow);
        flow.addChild(session.createElement("FlowOfEventItem", "Customer enters the order", false));

        app.ui.ModelElement state = session.createElement("State", "Open", true);
        state.getModelPropertyAsMetaModelElementCollection("internalTransitions").addMetaModelElement(session.createElement("InternalTransition", "recalculate", true));

        // Assumes createElement returns a Relation for "Association".
        Relation association = (Relation) session.createElement("Association", "places", true);
        // The ends are set as properties and the related elements directly; each end points back
        // at its element.
        association.setModelPropertyAsMetaModelElement("from", end(session, actor));
        association.setModelPropertyAsMetaModelElement("to", end(session, type));
        association.setFromModelElement(actor);
        association.setToModelElement(type);
        // The only diagram a made sample has, so runUpdates edits this one.
        session.createDiagram("StateDiagram").setName("Order states");
    }

    private static app.ui.ModelElement end(ModelSession session, app.ui.ModelElement element) {
        // Ends have no name.
        app.ui.ModelElement end = session.createElement("AssociationEnd", null, true);
        end.setModelPropertyAsMetaModelElement("EndModelElement", element);
        return end;
    }

    /**
     * Prints each plug-in element of the repository and what it is linked to.
     */
    static void list(com.vp.vpuml.plugin.umlpluginmodel.ModelRepository repository, PrintStream out) {
        for (Iterator i = repository.modelElementIterator(); i.hasNext();) {
            ModelElement element = (ModelElement) i.next();
            out.println(element.getType() + " \"" + element.getName() + "\" (" + element.getClass().getName() + ")");
            if (element.getStereotype() != null) {
                out.println("  stereotypes: " + names(element.getStereotype()));
            }
            // Template parameters are printed only for these elements; a null iterator prints an
            // empty list.
            if (element instanceof v.cnui) {
                Iterator parameters = ((v.cnui) element).getTemplateParameter();
                out.println("  template parameters: " + (parameters == null ? "" : names(parameters)));
            }
            if (element instanceof v.cnuj) {
                out.println("  sequence number: " + ((v.cnuj) element).getSequenceNumber());
            }
            // Each case casts to the class it prints, so an element whose model type matches a
            // case but not that class would throw.
            switch (element.getModelType()) {
            case 'o':
                out.println("  description: " + name(((UseCase) element).getUseCaseDescription()));
                break;
            case 'p':
                out.println("  use case: " + name(((UseCaseDescription) element).getUseCase()));
                out.println("  items: " + names(((UseCaseDescription) element).useCaseDescriptionItemIterator()));
                break;
            case 'u':
                out.println("  flow: " + names(((FlowOfEventItemContainer) element).itemIterator()));
                break;
            case 'w':
                out.println("  internal transitions: " + names(((State) element).internalTransitionIterator()));
                break;
            case 'c':
                out.println("  ends: " + end(((EndRelationship) element).getFromEnd()) + " -> " + end(((EndRelationship) element).getToEnd()));
                break;
            default:
            }
        }
    }

    /**
     * Prints "(unset)" for a missing end and "(none)" for an end without an element.
     */
    private static String end(RelationshipEnd end) {
        return end == null ? "(unset)" : name(end.getModelElement());
    }

    private static String name(ModelElement element) {
        return element == null ? "(none)" : element.getName();
    }

    private static String names(Iterator elements) {
        StringBuffer text = new StringBuffer();
        // The comma goes only before the second and later names; an empty iterator gives "".
        while (elements.hasNext()) {
            text.append(text.length() > 0 ? ", " : "").append(name((ModelElement) elements.next()));
        }
        return text.toString();
    }
}
