package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The folder a project is published to: its images are written and read back there.
 */
public class ExportTarget extends ImageTarget {
    public ExportTarget(File folder) {
        super(folder);
    }

    public InputStream openInput(String fileName) throws IOException {
        // The name is resolved against the target folder. The caller closes the stream.
        return new FileInputStream(new File(getFolder(), fileName));
    }
}
