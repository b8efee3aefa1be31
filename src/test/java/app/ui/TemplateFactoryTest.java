package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TemplateFactory merges a report template with the partitions its pointers name. */
class TemplateFactoryTest {

    @TempDir
    Path dir;

    @Test
    void mergesEachTemplateOfAFolderIntoTheDestination() throws Exception {
        // out doesn't exist before the call, so main has to create the destination folder.
        Path source = Files.createDirectories(dir.resolve("templates"));
        writeTemplates(source);
        TemplateFactory.main(new String[] {source.toString(), dir.resolve("out").toString()});
        // Title stays, and the Pointer is replaced by the children of the Details partition it
        // names; Summary's Overview is not pulled in.
        assertEquals("[Title, Table, Text]", childNames(dir.resolve("out/main.vpreport")));
    }

    @Test
    void writesASingleTemplateIntoTheDestinationAndSkipsAMissingOne() throws Exception {
        writeTemplates(dir);
        Path out = Files.createDirectories(dir.resolve("out"));
        TemplateFactory.getInstance().generateTemplates(dir.resolve("main.vpreport").toString(), out.toString());
        assertEquals("[Title, Table, Text]", childNames(out.resolve("main.vpreport")));
        // A missing template gives a document with no root rather than an exception.
        assertNull(TemplateFactory.getInstance().createTemplate(dir.resolve("none.vpreport").toString())
                .getDocument().getRoot());
    }

    private void writeTemplates(Path folder) throws Exception {
        Path parts = dir.resolve("parts.xml");
        Files.write(parts, ("<ReportTemplate><Partition name=\"Summary\"><Overview/></Partition>"
                + "<Partition name=\"Details\"><Table columns=\"2\"/><Text>Body</Text></Partition></ReportTemplate>")
                .getBytes("UTF-8"));
        // The location is the absolute path of parts.xml, so it resolves wherever the template is
        // read from; "&amp;" keeps the file well-formed XML.
        Files.write(folder.resolve("main.vpreport"), ("<ReportTemplate name=\"main\"><Title text=\"R &amp; D\"/>"
                + "<Pointer location=\"" + parts + "\" targetNode=\"Details\"/></ReportTemplate>").getBytes("UTF-8"));
    }

    private static String childNames(Path file) {
        List<String> names = new ArrayList<String>();
        for (Iterator it = new TemplateModifier().loadFromFile(file.toFile()).getRoot().children(); it.hasNext();) {
            names.add(((TemplateNode) it.next()).getName());
        }
        return names.toString();
    }
}
