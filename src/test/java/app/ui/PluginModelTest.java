package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vp.vpuml.plugin.umlpluginmodel.EndRelationship;
import com.vp.vpuml.plugin.umlpluginmodel.RelationshipEnd;
import com.vp.vpuml.plugin.umlpluginmodel.State;
import com.vp.vpuml.plugin.umlpluginmodel.UseCase;
import com.vp.vpuml.plugin.umlpluginmodel.UseCaseDescription;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Iterator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in model: the example lists a project's elements as plug-in views, the repository links
 * them, the registry chooses classes by ends and the factory makes none where it has no class.
 */
class PluginModelTest {

    @Test
    void exampleListsTheProjectsElementsAsViews(@TempDir Path dir) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Output is captured with autoflush. The finally block restores the real stream even if
        // main throws.
        System.setOut(new PrintStream(out, true));
        try {
            PluginModelExample.main(new String[] {new File(dir.toFile(), "example.mproj").getPath()});
        } finally {
            System.setOut(stdout);
        }
        String text = out.toString();
        // The name in parentheses matches what ModelClassRegistry gives for that kind of element
        // (see registryChoosesTheActorClassByItsEnds).
        assertTrue(text.contains("Actor \"Customer\" (v.cnug)"), text);
        assertTrue(text.contains("Class \"Order\" (v.cnui)\n  stereotypes: entity\n  template parameters: T"), text);
        assertTrue(text.contains("  sequence number: 1"), text);
        assertTrue(text.contains("  items: Preconditions, Main flow"), text);
        assertTrue(text.contains("  ends: Customer -> Order"), text);
        assertTrue(text.contains("Update_Name: Order -> Purchase order"), text);
        assertTrue(text.contains("Update_Visibility: Order states Attributes/visibility = hidden"), text);
    }

    @Test
    void elementMenuStereotypesAddAStereotypeOnce(@TempDir File dir) throws Exception {
        ModelTreeTest.onEdt(() -> {
            MainWindow window = ModelTreeTest.openShop(dir);
            ModelSession session = ProjectContext.getInstance().getSession();
            ModelElement type = session.toElementArray()[0].getChildAt(0);
            // Made after the project opens. A menu built afterwards lists it as its first item.
            session.createElement("Stereotype", "entity", true);
            javax.swing.JMenuItem entity = stereotypesMenu(window, type).getItem(0);
            assertEquals("entity", entity.getText());
            assertTrue(!entity.isSelected());
            entity.doClick();
            // The menu is rebuilt from the element's current state, so the tick shows the
            // stereotype was added.
            javax.swing.JMenuItem again = stereotypesMenu(window, type).getItem(0);
            assertTrue(again.isSelected());
            again.doClick();
            // Clicking the ticked item neither adds a second copy nor removes it: the count stays
            // at one.
            assertEquals(1, type.getStereotypes().length);

            StereotypeActionHost host = new StereotypeActionHost(new StereotypeContext(type, session));
            // "control" does not exist yet. It is made in the session and added, giving two on the
            // element and two in the session.
            new EnsureStereotypeAction(host, "control").actionPerformed(null);
            assertEquals(2, type.getStereotypes().length);
            assertEquals(2, StereotypeActionHost.stereotypes(session.getAllElements()).length);
            window.dispose();
        });
    }

    private static javax.swing.JMenu stereotypesMenu(MainWindow window, ModelElement element) {
        ElementMenu menu = new ElementMenu();
        menu.setInvoker(window.getTreeController().getTree());
        menu.init(element, window.getTreeController());
        for (java.awt.Component c : menu.getComponents())
            if (c instanceof javax.swing.JMenu && "Stereotypes".equals(((javax.swing.JMenu) c).getText()))
                return (javax.swing.JMenu) c;
        // Reached only when the element menu has no Stereotypes submenu.
        throw new AssertionError("no Stereotypes menu");
    }

    @Test
    void updateNameWithoutALinkedObjectMakesOne() {
        ModelSession session = new ModelSession(new ProjectContext());
        BaseAction rename = new UpdateNameAction();
        rename.setTarget(session.createElement("Class", "Order", true));
        rename.setNewValue("Invoice");
        rename.setRepository(session);
        // The Class target has no linked object, so the rename lands on a newly made element of
        // type "Model" named "Invoice".
        rename.execute((ModelView) null, null);
        assertEquals("Model", session.findByName("Invoice").getModelType());
    }

    @Test
    void repositoryLinksEachSideToTheOther() {
        ModelSession session = new ModelSession(new ProjectContext());
        PluginModelExample.makeSample(session);
        ((ModelElement) session.findByName("Place order description")).addChild(session.createElement("Comment", "note", false));
        ((ModelElement) session.findByName("Open")).getModelPropertyAsMetaModelElementCollection("internalTransitions")
            .addMetaModelElement(session.createElement("Comment", "not a transition", true));
        session.modelElementIterator();
        UseCase useCase = (UseCase) session.getModelElement(session.findByName("Place order"));
        UseCaseDescription description = useCase.getUseCaseDescription();
        assertSame(useCase, description.getUseCase());
        Iterator items = description.useCaseDescriptionItemIterator();
        // Skips the first item. The second item is the main-flow container, whose first entry's
        // text follows a 16-character prefix.
        items.next();
        assertEquals("Customer enters the order", ((com.vp.vpuml.plugin.umlpluginmodel.FlowOfEventItemContainer) items.next()).itemIterator().next().toString().substring(16));

        assertTrue(!items.hasNext());
        State state = (State) session.getModelElement(session.findByName("Open"));
        Iterator transitions = state.internalTransitionIterator();
        com.vp.vpuml.plugin.umlpluginmodel.InternalTransition transition = (com.vp.vpuml.plugin.umlpluginmodel.InternalTransition) transitions.next();
        assertSame(state, transition.getState());
        assertTrue(!transitions.hasNext());

        EndRelationship association = (EndRelationship) session.getModelElement(session.findByName("places"));
        // The from end leads back to the very same association view.
        assertSame(association, association.getFromEnd().getEndRelationship());
        assertEquals("Order", association.getToEnd().getModelElement().getName());
        assertSame(session, association.getModelRepository());

        // An end with no element and no relation gives null for both.
        ModelElement loose = session.createElement("AssociationEnd", null, true);
        assertNull(((RelationshipEnd) session.getModelElement(loose)).getModelElement());
        assertNull(((RelationshipEnd) session.getModelElement(loose)).getEndRelationship());
    }

    @Test
    void registryChoosesTheActorClassByItsEnds() {
        ModelSession session = new ModelSession(new ProjectContext());
        ModelElement actor = session.createElement("Actor", "User", true);
        assertEquals("v.cnug", ModelClassRegistry.getInstance().classFor(actor).getName());
        assertEquals("v.cnvc", ModelClassRegistry.getInstance().classFor(session.createElement("Object", "o", true)).getName());

        Relation link = (Relation) session.createElement("Association", "link", true);
        ModelElement end = session.createElement("AssociationEnd", null, true);
        end.setModelPropertyAsMetaModelElement("EndModelElement", actor);
        link.setModelPropertyAsMetaModelElement("from", end);
        // An association end pointing at the actor leaves its class unchanged.
        assertEquals("v.cnug", ModelClassRegistry.getInstance().classFor(actor).getName());
        end = session.createElement("CollaborationLinkEnd", null, true);
        end.setModelPropertyAsMetaModelElement("EndModelElement", actor);
        link.setModelPropertyAsMetaModelElement("to", end);
        // A collaboration link end pointing at it changes the class chosen for the actor.
        assertEquals("v.cnux", ModelClassRegistry.getInstance().classFor(actor).getName());
        assertNull(ModelClassRegistry.getInstance().classFor(null));
    }

    @Test
    void factoryMakesNothingWithoutAClassOrAValue() {
        ModelSession session = new ModelSession(new ProjectContext());
        ModelElementFactory factory = new ModelElementFactory();
        // No class exists for a Parameter, and null input gives null, so the factory returns null
        // rather than a view.
        assertNull(factory.create(session.createElement("Parameter", "p", true)));
        assertNull(factory.createStereotype(null));
        assertNull(factory.createDataTypeFrom(null));
        assertEquals("entity", factory.createStereotype("entity").getName());
        assertEquals("int", factory.createDataType("int").getTypeString());
    }
}
