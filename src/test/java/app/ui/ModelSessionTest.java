package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

class ModelSessionTest {

    @Test
    void buildsAModelAndFindsItsElements() {
        ProjectContext project = new ProjectContext();
        // Constructing the session registers it with the project as that project's session.
        ModelSession session = new ModelSession(project);
        assertSame(session, project.getSession());

        ModelElement pkg = session.createElement("Package", "shop", true);
        ModelElement order = pkg.createChild("Class");
        order.setName("Order");
        ModelElement line = session.createElement("Class");
        line.setName("OrderLine");
        pkg.addChild(line);
        order.setModelPropertyAsInt("visibility", 2);
        order.setModelPropertyAsMetaModelElement("part", line);

        assertSame(order, session.getElementById(order.getId()));
        assertSame(order, session.getElementByKey(order.getAddress()));
        // A key naming the id under the Package type finds nothing, because the element is a
        // Class.
        assertNull(session.getElementByKey("Package:" + order.getId()));
        // The path runs from the top package by name, and the type is passed separately.
        assertSame(line, session.getElementByPath("Class", "shop/OrderLine"));
        assertArrayEquals(new ModelElement[] {order, line}, session.findElementsByType("Class"));
        assertArrayEquals(new ModelElement[] {order, line}, pkg.toChildrenArray("Class"));
        assertArrayEquals(new ModelElement[] {pkg}, session.toElementArray());
        // line was added after order, so its index is 1.
        assertEquals(1, line.getIndexInParent(false));
        assertEquals(2, order.getModelPropertyAsInt("visibility"));
        assertSame(line, order.getModelPropertyAsMetaModelElement("part"));
        // order's part property points at line, which lists order among those that reference it.
        assertSame(order, line.referencedByIterator().next());

        // Once the model is not editable, setName returns false and the name stays as it was.
        project.setModelEditable(false);
        assertFalse(order.setName("Renamed"));
        assertEquals("Order", order.getName());

        // Deleting the package takes its children with it, which leaves the session empty.
        pkg.delete();
        assertNull(session.getElementById(line.getId()));
        assertEquals(0, session.getAllElements().length);
    }

    @Test
    void relatesElementsAndAppliesStereotypesAndTaggedValues() {
        ModelSession session = new ModelSession(new ProjectContext());
        ModelElement customer = session.createElement("Class", "Customer", true);
        ModelElement person = session.createElement("Class", "Person", true);
        Relation generalization = (Relation) session.createElement("Generalization");
        generalization.setFromModelElement(customer);
        generalization.setToModelElement(person);
        // The relation is listed from both ends, and deleting it drops it from them.
        assertArrayEquals(new ModelLink[] {generalization}, customer.r_getLazyFromSimpleRelationships());
        assertArrayEquals(new ModelLink[] {generalization}, person.r_getLazyToSimpleRelationships());
        generalization.delete();
        assertEquals(0, person.r_getLazyToSimpleRelationships().length);

        StereotypeProperty stereotypes = (StereotypeProperty) customer.getModelPropertyByName("stereotypes");
        // Calling ensureStereotype twice still yields one Stereotype, whose base class comes from
        // the element's type.
        stereotypes.ensureStereotype("entity", session);
        stereotypes.ensureStereotype("entity", session);
        Stereotype entity = (Stereotype) session.findElementsByType("Stereotype")[0];
        assertEquals(1, session.findElementsByType("Stereotype").length);
        assertEquals("Class", entity.getBaseClass());
        assertSame(entity, NameUtils.findStereotype("entity", "Class", session));

        // The container becomes the taggedValues value before any tag is created under it.
        TaggedValueOwner tags = (TaggedValueOwner) session.createElement("TaggedValueContainer", false);
        customer.getModelPropertyByName("taggedValues").setValueFromObject(tags);
        TaggedValue table = (TaggedValue) tags.createChild("TaggedValue");
        table.setNickname("table");
        table.setValueText("CUSTOMER");
        assertSame(table, TaggedValueUtil.findTaggedValue(customer, "table", null));
        assertArrayEquals(new String[] {"CUSTOMER"}, customer.getTagValues("table"));
        assertTrue(TaggedValueUtil.isOwnedBy(customer, table));
        // buildTagKey and splitTagKey round-trip the name and the stereotype.
        assertArrayEquals(new String[] {"name", "entity"}, TaggedValueUtil.splitTagKey(
                TaggedValueUtil.buildTagKey("name", "entity", false)));

        // This property accepts only Package, so setting a Class throws.
        MetaModelElementProperty owner = new MetaModelElementProperty("owner", new String[] {"Package"});
        customer.addModelProperty(owner);
        assertThrows(IllegalArgumentException.class, () -> owner.setValue(person));
    }

    @Test
    void diagramHoldsShapesAndConnectorsOfItsElements() {
        ModelSession session = new ModelSession(new ProjectContext());
        ModelElement actor = session.createElement("Actor", "Clerk", true);
        ModelElement useCase = session.createElement("UseCase", "Sell", true);
        Relation association = (Relation) session.createElement("Association");
        association.setFromModelElement(actor);
        association.setToModelElement(useCase);
        ContentNode diagram = session.createDiagram("UseCaseDiagram");
        actor.addSubDiagram(diagram);
        Document2 actorShape = diagram.createShape("Actor");
        actorShape.setModelElement(actor);
        Document2 useCaseShape = diagram.createShape("UseCase");
        useCaseShape.setModelElement(useCase);
        Connector line = (Connector) diagram.createShape("Association");
        line.setModelElement(association);

        assertSame(diagram, session.getDiagramById(diagram.getId()));
        assertSame(actor, diagram.getParentModel());
        assertSame(useCaseShape, diagram.findElement(useCase.getId()));
        assertSame(actorShape, line.getSourceFallback());
        assertEquals(diagram.getId(), actor.toModelViewArray()[0].getContainer());

        assertSame(useCaseShape, session.getDocumentById(useCaseShape.getId()));
        assertArrayEquals(new ContentNode[] {diagram}, session.getProject().getRootNode().getChildNodes());
        useCaseShape.setLayout(new Rectangle(40, 10, 80, 30));
        // The center is x 40 + 80/2 = 80 and y 10 + 30/2 = 25.
        assertEquals(new Point(80, 25), useCase.getCenter());

        // A null layout removes the view, which leaves the actor hidden and its shape gone from
        // the diagram.
        actorShape.setLayout(null);
        assertEquals(0, actor.toModelViewArray().length);
        assertTrue(actor.isHidden());
        assertArrayEquals(new Document2[] {useCaseShape, line}, diagram.getShapes());
    }
}
