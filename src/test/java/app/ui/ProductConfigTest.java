package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * setEdition writes the edition into the per-user edition file and the reload reads it back over
 * the installed product's file; every edition name that loading knows is written back, PHP too.
 */
class ProductConfigTest {

    @Test
    void writesTheEditionToTheUserFileAndReadsItBack(@TempDir File dir) throws Exception {
        // The old value is restored in the finally block; the property names the folder whose
        // edition file setEdition writes.
        String userDir = System.getProperty("app.user.dir");
        System.setProperty("app.user.dir", dir.getPath());
        File userFile = new File(dir, "product_edition.properties");
        try {
            FileWriter w = new FileWriter(userFile);
            // The file starts on another edition, so the checks below prove setEdition overwrites
            // it rather than creating it.
            w.write("VP-UMLedition=Standard\n");
            w.close();

            ProductConfig.setEdition(5);
            assertEquals(5, ProductConfig.editionCode);
            assertEquals("Modelworks for UML Modeler Edition", ProductConfig.fullName);
            assertEquals("Modeler", read(userFile).getProperty("VP-UMLedition"));

            ProductConfig.setEdition(10);
            assertEquals("PHP", read(userFile).getProperty("VP-UMLedition"));
            assertEquals(10, ProductConfig.editionCode);
        } finally {
            // This reset runs while app.user.dir still points at the temporary folder, so its
            // write lands there and not in the real user folder.
            ProductConfig.setEdition(12);
            System.setProperty("app.user.dir", userDir);
        }
    }

    private static Properties read(File f) throws Exception {
        Properties p = new Properties();
        InputStream in = new FileInputStream(f);
        p.load(in);
        in.close();
        return p;
    }
}
