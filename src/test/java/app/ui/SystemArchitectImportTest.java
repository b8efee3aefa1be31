package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import v.anso;

/**
 * File > Import > System Architect: the importer builds what a model reader hands it into the open
 * project's session (MetaElementFactory, ImportContext, the diagram importers and ElementImporter).
 */
class SystemArchitectImportTest {

    /** The reader's side: source nodes showing elements of the source types. */
    private final ModelSession source = new ModelSession(null);

    /**
     * Source nodes hold elements of a separate session built with a null project context.
     */
    private ModelElement2 node(String type, String id, String name) {
        ModelElement2 node = new ModelElement2(id, name);
        node.setModelElement(source.createElement(type));
        return node;
    }

    @Test
    void importsDiagramsIntoTheOpenProject() {
        ProjectContext project = new ProjectContext();
        // The importer works on the project set as the instance, and finally clears it so later
        // tests don't find it.
        ProjectContext.setInstance(project);
        try {
            ModelElement2 flow = node("IActivityGraph", "a1", "Flow");
            ((DocumentationProperty) flow.getModelElement().getModelPropertyByName("documentation")).setPlainText("Steps");
            ModelElement2 overview = node("IDiagram", "d1", "Overview");
            overview.addChild(node("IComponentDiagram", "k1", "Parts"));
            ModelElement2 login = node("IMSC", "m1", "Login");
            ModelElement2[] sources = {flow, node("IClass", "c1", "Order"), overview, login};

            int imported = ActionController.getInstance().getHandlers().getModelingHandler().importSystemArchitect(sources);

            // The three diagram sources plus the child k1 make four diagrams. The IClass source
            // has no importer in the factory and adds no element.
            assertEquals(4, imported);
            ModelSession session = project.getSession();
            ContentNode activity = session.getDiagramById("a1");
            assertEquals("ActivityDiagram", activity.getDiagramType());
            assertEquals("Flow", activity.getName());
            assertEquals("Steps", activity.getPlainDocumentation());
            // Plain-text documentation records its format under the diagram's id in the project's
            // property store.
            assertEquals("plain", project.getPropertyStore().getProperty("a1.documentation.format"));
            assertEquals("ClassDiagram", session.getDiagramById("d1").getDiagramType());
            assertEquals("Parts", session.getDiagramById("k1").getName());
            InteractionDiagram sequence = (InteractionDiagram) session.getDiagramById("m1");
            assertNotNull(sequence.getFrame(false));
            assertEquals(4, session.getContentNodes().length);
            assertEquals(0, session.getAllElements().length);
            assertTrue(project.isModified());
        } finally {
            ProjectContext.setInstance(null);
        }
    }

    /** An element importer as the importers of this program's absent element types would be. */
    static class ClassImport extends ElementImporter {
        /**
         * Only doLoad does work: it creates the Class that the importer reports as its meta
         * element.
         */
        protected void doPrepare(ModelElement2 model, ImportContext context) {
        }

        protected void doLoad(ModelElement2 model, LoadInfo info, ImportContext context) {
            setMetaElement(context.getMetaModel().createElement("Class", model.getName(), true));
        }

        protected void finishPostLoad(ImportContext context) {
        }
    }

    @Test
    void appliesStereotypesWithTheirDefaultTaggedValuesAndDocumentation() throws Throwable {
        ModelSession session = new ModelSession(new ProjectContext());
        Stereotype3 entity = (Stereotype3) session.createElement("Stereotype", "entity", true);
        entity.setBaseType("Class");
        TaggedValueDefinitionContainer definitions =
                (TaggedValueDefinitionContainer) session.createElement("TaggedValueDefinitionContainer", false);
        entity.setTaggedValueDefinitions(definitions);
        TaggedValueDefinition2 table = (TaggedValueDefinition2) definitions.createChild("TaggedValueDefinition");
        table.setName("table");
        table.setModelPropertyAsString("defaultValue", "ORDERS");

        ModelElement2 order = node("IClass", "c1", "Order");
        ((DocumentationProperty) order.getModelElement().getModelPropertyByName("documentation")).setRichText("<b>Sold</b>");
        order.addReference("Stereotypes", node("IStereotype", "s1", "entity"));
        order.addReference("Stereotypes", node("IStereotype", "s2", "audited"));
        order.addReference("Tags", node("ITag", "t1", "owner"));

        ImportContext context = new ImportContext(session, new MetaElementFactory());
        ClassImport importer = new ClassImport();
        // Drives one importer through every step, in this order: initialize, prepare, load,
        // postLoad, finalizeModel.
        importer.initialize(order, new NamedPosition("IClass", 0));
        importer.prepare(order, context);
        importer.load(order, new LoadInfo("IClass", 0, null), context);
        importer.postLoad(context);
        importer.finalizeModel(context);

        ModelElement imported = (ModelElement) importer.getMetaElement();
        DocumentationProperty documentation = (DocumentationProperty) imported.getModelPropertyByName("documentation");
        // Rich-text documentation keeps its markup as the text and is tagged with the html format.
        assertEquals("<b>Sold</b>", documentation.getPlainText());
        assertEquals("html", documentation.getFormat());
        ModelAttribute[] stereotypes = imported.getStereotypes();
        // entity already exists in the session and is reused. audited does not, so a stereotype is
        // created for it with the Class base class.
        assertSame(entity, stereotypes[0]);
        assertEquals("audited", ((Stereotype) stereotypes[1]).getName());
        assertEquals("Class", ((Stereotype) stereotypes[1]).getBaseClass());
        // The tag has no importer in this program; the stereotype's definition gives the value.
        TaggedValue value = (TaggedValue) imported.getTaggedValues()[0];
        assertEquals(1, imported.getTaggedValues().length);
        assertSame(table, value.getDefinition());
        assertEquals("table", value.getName());
        assertEquals("ORDERS", value.getValueAsText());
    }

    @Test
    void factoryMakesAnImporterPerRequestOnlyForTheTypesItHolds() throws Throwable {
        MetaElementFactory factory = new MetaElementFactory();
        // Each request makes a new importer. Types the factory doesn't hold, IClass among them,
        // give null.
        ElementImporter first = factory.create("IActivityGraph");
        assertTrue(first instanceof anso);
        assertNotSame(first, factory.create("IActivityGraph"));
        assertNull(factory.create("IClass"));
        assertNull(factory.create("IUnknown"));
    }

    @Test
    void indexFindsImportersByTypeAndName() {
        ModelIndex index = new ModelIndex();
        ElementImporter flow = new anso();
        flow.initialize(new ModelElement2("a1", "Flow"), new NamedPosition("IActivityGraph", 0));
        index.register("a1", flow);
        // A lookup matches only when both the id and the importer's type agree.
        assertSame(flow, index.find("a1", "IActivityGraph"));
        assertNull(index.find("a1", "IMSC"));
        assertNull(index.find("a2", "IActivityGraph"));
        // Worked names: ("a", "x.y.z") gives "a.z", ("a.b", "x.y") gives "a.b", and ("a", "xyz")
        // gives "a".
        assertArrayEquals(new String[] {"a.z", "a.b", "a"}, new String[] {ModelIndex.qualifyName("a", "x.y.z"),
                ModelIndex.qualifyName("a.b", "x.y"), ModelIndex.qualifyName("a", "xyz")});
    }
}
