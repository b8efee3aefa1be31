package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EntityTableElementTest {

    @Test
    void keepsColumnOptionsApartAndStoresThemWithItsMappings() throws Exception {
        EntityTableElement table = new EntityTableElement();
        table.setBooleanProperty("_showColumnTypes", true);
        table.setBooleanProperty("_custom", true);
        table.setIntProperty("_columnConstraintsDisplayOption", 2);
        assertTrue(table.isShowColumnTypes());
        // _custom, set as a boolean, is kept as a property of another kind: present, but not
        // boolean.
        assertFalse(table.hasBooleanProperty("_custom"));
        assertTrue(table.hasProperty("_custom"));
        assertEquals(2, table.getColumnConstraintsDisplayOption());

        AttributeMapping mapping = new AttributeMapping();
        table.addDocument(mapping);
        table.setAttributeMappings(new AttributeMapping[] {mapping});
        ElementWriter writer = new ElementWriter();
        ElementInfo info = table.save(writer);
        // Saving writes two infos, the table's and the mapping document's.
        assertEquals(2, writer.getInfos().length);

        ElementReader reader = new ElementReader(new ModelSession(null));
        EntityTableElement loaded = new EntityTableElement();
        loaded.load(info, reader);
        assertTrue(loaded.isShowColumnTypes());
        assertEquals(2, loaded.getPropertyInt("_columnConstraintsDisplayOption"));
        // After the mappings are cleared, resolve restores them from the saved info.
        table.setAttributeMappings(null);
        table.resolve(info, reader);
        assertArrayEquals(new AttributeMapping[] {mapping}, table.getAttributeMappings());
    }
}
