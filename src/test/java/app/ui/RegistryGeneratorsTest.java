package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each generator writes, into a temporary source root, the pairs of the registry it regenerates. */
class RegistryGeneratorsTest {

    @TempDir
    Path dir;

    @Test
    void undoableGeneratorWritesMud() throws Exception {
        // The generator is given the temporary root as a string and writes each file under it at
        // the path the checked-in copy has below src/main/java.
        new UndoableGenerator().genUndoable(dir.toString());
        assertPairsEqual("v/mud.java", "src/main/java/v/mud.java");
    }

    @Test
    void mud2cWritesMud2() throws Exception {
        new v.mud2c().genUndoable2(dir.toString());
        assertPairsEqual("v/mud2.java", "src/main/java/v/mud2.java");
    }

    @Test
    void mud3cWritesMud3() throws Exception {
        new v.mud3c().genUndoable3(dir.toString());
        assertPairsEqual("v/mud3.java", "src/main/java/v/mud3.java");
    }

    @Test
    void mui2cWritesMui2() throws Exception {
        new v.mui2c().genUIComponents2(dir.toString());
        assertPairsEqual("v/mui2.java", "src/main/java/v/mui2.java");
    }

    @Test
    void resourceRegistryGeneratorWritesTheResourceRegistryPairs() throws Exception {
        new ResourceRegistryGenerator().genResources(dir.toString());
        // Unlike the others, the written path and the checked-in path differ here: v/mrs.java is
        // compared with ResourceRegistry.java.
        assertPairsEqual("v/mrs.java", "src/main/java/app/ui/ResourceRegistry.java");
    }

    @Test
    void categoryGeneratorWritesMca() throws Exception {
        new CategoryGenerator().genCategories(dir.toString());
        Path written = dir.resolve("v/mca.java");
        Path checkedIn = Paths.get("src/main/java/v/mca.java");
        // The category classes must match in order, so they are compared as lists, read by their
        // own receiver.
        assertEquals(pairs(checkedIn, "aCategoryClasses"), pairs(written, "aCategoryClasses"));
        // The property lists come from a HashMap, so only the set of pairs is fixed.
        assertEquals(new HashSet<String>(pairs(checkedIn, "aModelPropertyLists")),
                new HashSet<String>(pairs(written, "aModelPropertyLists")));
    }

    private void assertPairsEqual(String written, String checkedIn) throws Exception {
        // Paths.get resolves against the working directory, so the test has to run from the
        // project root. The receiver "\\w+" takes every putClassName call, whatever it is called
        // on.
        List<String> expected = pairs(Paths.get(checkedIn), "\\w+");
        // Without this check, a regex that matched nothing in either file would pass on two empty
        // lists.
        assertFalse(expected.isEmpty());
        assertEquals(expected, pairs(dir.resolve(written), "\\w+"));
    }

    /** The putClassName pairs of a source file in their order, "key=value", for one receiver. */
    static List<String> pairs(Path file, String receiver) throws Exception {
        // The receiver is put into the regex unescaped, so it is itself a pattern. A value holding
        // a quote cannot match. For example, a.putClassName("k", "v") gives "k=v".
        Matcher m = Pattern.compile(receiver + "\\s*\\.putClassName\\(\\s*\"([^\"]*)\",\\s*\"([^\"]*)\"\\)")
                .matcher(new String(Files.readAllBytes(file), "UTF-8"));
        List<String> pairs = new ArrayList<String>();
        while (m.find()) {
            pairs.add(m.group(1) + "=" + m.group(2));
        }
        return pairs;
    }
}
