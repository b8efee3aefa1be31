package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The writer's start writes the plug-in pairs that DiagramClassRegistry's plug-in tables hold. */
class PluginRegistryWriterTest {

    /**
     * Matches calls like registerPluginModel("key", "value"). Group 1 is the kind, 2 the key, 3
     * the value; quoted parts hold no quote.
     */
    private static final Pattern CALL = Pattern.compile("registerPlugin(Model|DiagramElement|Diagram)\\(\"([^\"]*)\", \"([^\"]*)\"\\);");

    @Test
    void writesTheRegistrysPluginPairs(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("plugins.txt");
        PluginRegistryWriter.main(new String[] {file.toString()});
        DiagramClassRegistry registry = DiagramClassRegistry.instance;
        Map<String, Integer> counts = new HashMap<String, Integer>();
        int named = 0;
        for (Matcher m = CALL.matcher(new String(Files.readAllBytes(file), "UTF-8")); m.find();) {
            counts.merge(m.group(1), 1, Integer::sum);
            String kind = m.group(1);
            // Looks the key up in the registry table for that call's kind.
            String registered = kind.equals("Model") ? registry.getPluginModel(m.group(2))
                    : kind.equals("Diagram") ? registry.getPluginDiagram(m.group(2)) : registry.getPluginDiagramElement(m.group(2));
            // Keys naming a class in app.ui have no entry in the registry and must give null.
            if (m.group(2).startsWith("app.ui.")) {
                // A named class of this program where the registry holds a "v." name.
                named++;
                assertNull(registered);
            } else {
                assertEquals(m.group(3), registered, m.group());
            }
        }
        // Each kind must appear exactly as often as the writer says it wrote pairs of that kind.
        assertEquals(PluginRegistryWriter.getPluginModelCount(), counts.get("Model"));
        assertEquals(PluginRegistryWriter.getPluginDiagramElementCount(), counts.get("DiagramElement"));
        assertEquals(PluginRegistryWriter.getPluginDiagramCount(), counts.get("Diagram"));
        assertEquals(11, named);
    }
}
