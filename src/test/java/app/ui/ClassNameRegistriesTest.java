package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import v.*;

/** The registries fill class-name maps that answer lookups by key and by class. */
class ClassNameRegistriesTest {

    @Test
    void filledMapsAnswerLookups() throws Exception {
        ClassNameMap creators = new ClassNameMap();
        ClassNameRegistrar.initCreators(creators);
        assertEquals("v.cibd", creators.getClassName("Abstraction"));
        // Keys are case-sensitive: "abstraction" finds nothing.
        assertNull(creators.getClassName("abstraction"));

        ClassNameMap ui = new ClassNameMap();
        // Five initialisers fill one map, and an entry from each is checked below.
        ComponentClassRegistry.initContainers(ui);
        ComponentClassRegistry.initCollectionComponents(ui);
        mui2.initPanes(ui);
        PopupMenuClassTable.initPopupMenuClassTable(ui);
        ResourceRegistry.initResources(ui);
        assertEquals("v.bsaz", ui.getClassName("AssociationEndGeneralPage"));
        assertEquals("v.btdl", ui.getClassName("ModelElementRelationshipEditor"));
        assertEquals("v.bixi", ui.getClassName("ModelPane"));
        // A key may itself be a class name.
        assertEquals("v.bjjg", ui.getClassName("v.bgfi"));
        assertEquals("v.ceot", ui.getClassName("ActivityDiagram2xResource"));

        // The undoable tables are keyed by class, and name classes that load.
        ClassNameMap undoables = new ClassNameMap();
        mud.initUndoable(undoables);
        mud2.initUndoable2(undoables);
        mud3.initUndoable3(undoables);
        // These tables are keyed by Class objects. Class.forName proves the stored name loads as
        // exactly the expected class.
        assertEquals(bdqt.class, Class.forName(undoables.getClassName(char_.class)));
        assertEquals(bnbw.class, Class.forName(undoables.getClassName(bsgt.class)));

        ClassNameMap categories = new ClassNameMap();
        ClassNameMap propertyLists = new ClassNameMap();
        // One call fills both maps.
        mca.initCategoryFactory(categories, propertyLists);
        assertEquals("v.agvw", categories.getClassName(bfsw.class));
        assertEquals("v.ahay", propertyLists.getClassName("BPIndependentSubProcess"));
    }
}
