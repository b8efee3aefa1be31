package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The generator reads the relation files under its working folder and writes the rules source. */
class ArchimateConnectionRulesGeneratorTest {

    @TempDir
    Path dir;

    @Test
    void writesTheRulesSourceFromTheRelationFiles() throws Exception {
        Path input = Files.createDirectories(dir.resolve("development_resources/archimate"));
        Files.write(input.resolve("CoreConcepts.am.txt"),
                "[Access]\nBusiness Process -> Business Object\n[Triggering]\nBusiness Event -> Business Process (bidirectional)\n"
                        .getBytes("UTF-8"));
        // The headers are out of name order, so only the generator's sorting puts initCustomA
        // before initCustomB.
        Files.write(input.resolve("Extensions.am.txt"), "[Custom B]\nA -> B\n[Custom A]\nC -> D\n".getBytes("UTF-8"));
        // Created before the run, at the path the test reads the output back from.
        Path out = Files.createDirectories(dir.resolve("src/vpmodelui/matrixdiagram/matcher/archimate/structural"));
        // Its paths are fixed relative to the working folder; headless, its IDE keystrokes fail and are logged.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
                "-cp", System.getProperty("java.class.path"), ArchimateConnectionRulesGenerator.class.getName())
                .directory(dir.toFile()).inheritIO().start();
        // The child must exit with 0. Its output goes to this console through inheritIO.
        assertEquals(0, p.waitFor());
        String rules = new String(Files.readAllBytes(out.resolve("ArchimateConnectionRules.java")), "UTF-8");
        assertTrue(rules.contains("implements app.ui.RelationSource"));
        // Unranked sections come first, by name; ranked ones follow in rank order.
        assertTrue(rules.contains("this.initCustomA();\n\t\tthis.initCustomB();\n\t\tthis.initAccess();\n\t\tthis.initTriggering();"));
        // The "(bidirectional)" marker yields this comment. "Business Process" becomes
        // MODEL_TYPE_ARCHIMATE_BUSINESS_PROCESS: upper case, spaces turned to underscores, and the
        // prefix added.
        assertTrue(rules.contains("lTos.add(MODEL_TYPE_ARCHIMATE_BUSINESS_PROCESS); // bidirection"));
        assertTrue(rules.contains("_relatedFromToModelTypes.add(MODEL_TYPE_ARCHIMATE_BUSINESS_OBJECT);"));
    }
}
