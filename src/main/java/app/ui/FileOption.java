/*
 * Immutable record of a file plus read and write flags exactly as the caller supplies them; the
 * constructor does not check the file.
 */
package app.ui;

import java.io.File;

public class FileOption {

    public final File file;

    public final boolean canWrite;

    public final boolean canRead;

    public FileOption(File f, boolean write, boolean read) {
        file = f;
        canWrite = write;
        canRead = read;
    }
}
