package app.ui;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File jobs of the teamwork parts: deleting a file or folder tree, copying a file into a folder
 * when it is newer there, and temporary folders.
 */
public class FileUtil {
    private FileUtil() {
    }

    /**
     * Deletes a file, or a folder with what it holds that the filter accepts (all with no filter).
     */
    public static void deleteFile(File file, FileFilter filter) {
        // listFiles gives null for a plain file, which ends the recursion. Children the filter
        // rejects stay, and the folder's own delete then fails.
        File[] children = file.listFiles(filter);
        if (children != null) {
            for (File child : children) {
                deleteFile(child, filter);
            }
        }
        // A failure is only logged, and not at all when the file is already gone.
        if (!file.delete() && file.exists()) {
            Logger.warn("cannot delete " + file);
        }
    }

    /**
     * True when the folder holds the file (or a copy at least as new).
     */
    public static boolean isUpToDate(File file, File dir) {
        File copy = new File(dir, file.getName());
        // A copy just as new counts as up to date, so equal times do not call for a copy.
        return copy.exists() && copy.lastModified() >= file.lastModified();
    }

    public static void copyFile(File file, File dir) {
        try {
            // COPY_ATTRIBUTES keeps the modification time, so isUpToDate then sees the copy as
            // current. Errors are only logged.
            Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.COPY_ATTRIBUTES);
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    /**
     * A new empty folder in the system's temporary folder.
     */
    public static File createTempDir(String prefix) {
        try {
            return Files.createTempDirectory(prefix).toFile();
        } catch (IOException e) {
            // The failure is rethrown unchecked, so callers need not handle it.
            throw new IllegalStateException(e);
        }
    }
}
