package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModelFactoryTest {

    @Test
    void findsTheModelsOfTheOpenProjectByNameAndLevel(@TempDir File dir) throws Exception {
        OpenProject project = OpenProject.create(new File(dir, "models.mproj"));
        ModelSession session = project.getSession();
        ModelElement pkg = session.createElement("Package", "billing", true);
        ModelElement invoice = pkg.createChild("Class");
        invoice.setName("Invoice");
        // The nested class has the same name as its parent, so only the level tells the two apart.
        ModelElement nested = invoice.createChild("Class");
        nested.setName("Invoice");

        ModelFactory factory = ModelFactory.getInstance();
        // findModels gives only the outer Invoice, while Level.THREE finds the nested one.
        // queryModels with a null second argument counts both.
        assertArrayEquals(new ModelBase[] {invoice}, factory.findModels("Invoice"));
        assertArrayEquals(new ModelBase[] {nested}, factory.findModelsByLevel("Invoice", Level.THREE));
        assertEquals(0, factory.findModelsByLevel("Invoice", Level.ONE).length);
        assertEquals(2, factory.queryModels("Invoice", null, false).length);
        assertArrayEquals(new String[] {"Invoice"}, factory.queryNames("Inv", Level.TWO));
        // A null name is rejected with ModelException.
        assertThrows(ModelException.class, () -> factory.findModels(null));
        project.close();
    }
}
