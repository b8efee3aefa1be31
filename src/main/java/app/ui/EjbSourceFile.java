package app.ui;

import java.io.File;

/**
 * The source file of an enterprise bean that the code sync reads and writes.
 */
public class EjbSourceFile {
    private final File file;

    public EjbSourceFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
