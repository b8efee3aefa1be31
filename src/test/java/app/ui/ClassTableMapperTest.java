package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/**
 * A class maps to a table whose columns follow its instance attributes.
 */
class ClassTableMapperTest {

    private static ModelElement attribute(ModelElement owner, String name, String type) {
        ModelElement attribute = owner.createChild("Attribute");
        attribute.setName(name);
        attribute.setModelPropertyAsString("type", type);
        return attribute;
    }

    private static String columns(ModelElement table) {
        StringBuilder names = new StringBuilder();
        for (ModelElement column : table.toChildrenArray("DBColumn")) {
            names.append(column.getName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    void mapsAClassAndItsAttributes() {
        ProjectContext project = new ProjectContext();
        ProjectContext.setInstance(project);
        ModelElement shop = project.getSession().createElement("Package", "shop", true);
        ModelElement order = shop.createChild("Class");
        order.setName("Order");
        attribute(order, "id", "integer");
        ModelElement name = attribute(order, "name", "varchar");
        attribute(order, "count", "integer").setModelPropertyAsString("scope", "classifier");
        ClassTableMapper mapper = new ClassTableMapper(ModelFactory.getInstance(), new ArrayList(), new ArrayList(),
                new NameResolver(), new ChangeTracker());

        ModelElement table = mapper.mapClass(order);
        assertEquals("Order", table.getName());
        assertSame(shop, table.getParent());
        assertEquals("id name", columns(table));
        assertEquals(6, ((DbColumn) table.getChildAt("DBColumn", 1)).getDataTypeCode());

        // The class removes an attribute and is renamed: the same table follows it.
        name.delete();
        order.setName("Purchase");
        ModelElement keep = table.createChild("DBColumn");
        keep.setName("audit");
        keep.setElementLocked(true);
        assertSame(table, mapper.mapClass(order));
        assertEquals("Purchase", table.getName());
        assertEquals("id audit", columns(table));
        ProjectContext.setInstance(null);
    }
}
