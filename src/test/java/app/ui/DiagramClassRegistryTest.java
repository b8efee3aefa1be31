package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Lookups on the shared registry by diagram, shape and model type, and from plugin names.
 */
class DiagramClassRegistryTest {

    @Test
    void answersEveryKindOfLookupFromTheMergedTables() {
        DiagramClassRegistry registry = DiagramClassRegistry.instance;
        assertEquals("v.bftr", registry.getClassNameByDiagramType("ClassDiagram"));
        assertEquals("v.bhfj", registry.getClassNameByShapeType("ANDBPGateway"));
        assertTrue(registry.isConnector("Abstraction"));
        assertFalse(registry.isConnector("ANDBPGateway"));
        assertEquals("v.bcqt", registry.getSchemaClassByModelType("BPProcess"));
        assertTrue(registry.isRelationshipModelType("ActivityObjectFlow"));
        assertFalse(registry.isRelationshipModelType("BPProcess"));
        assertEquals("v.afln", registry.getPluginModel("v.bcbf"));
        assertEquals("v.abcr", registry.getPluginDiagramElement("v.bftv"));
        assertEquals("v.abbz", registry.getPluginDiagram("v.bfsw"));
        // An unknown name gives null.
        assertNull(registry.getPluginDiagram("v.nothing"));
        assertTrue(Arrays.asList(registry.getAllConnectorShapeTypes()).contains("Abstraction"));
        // The count agrees with the length of the model type list.
        assertEquals(registry.getAllModelTypes().length, registry.getModelCount());
    }
}
