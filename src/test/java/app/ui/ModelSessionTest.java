package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ModelSessionTest {

    @Test
    void buildsAModelAndFindsItsElements() {
        ProjectContext project = new ProjectContext();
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
        assertSame(order, session.getElementByKey(order.getKey()));
        assertNull(session.getElementByKey("Package:" + order.getId()));
        assertSame(line, session.getElementByPath("Class", "shop/OrderLine"));
        assertArrayEquals(new ModelElement[] {order, line}, session.findElementsByType("Class"));
        assertArrayEquals(new ModelElement[] {order, line}, pkg.toChildrenArray("Class"));
        assertArrayEquals(new ModelElement[] {pkg}, session.toElementArray());
        assertEquals(1, line.getIndexInParent(false));
        assertEquals(2, order.getModelPropertyAsInt("visibility"));
        assertSame(line, order.getModelPropertyAsMetaModelElement("part"));

        project.setModelEditable(false);
        assertFalse(order.setName("Renamed"));
        assertEquals("Order", order.getName());

        pkg.delete();
        assertNull(session.getElementById(line.getId()));
        assertEquals(0, session.getAllElements().length);
    }
}
