package app.ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

/**
 * A file kept in the project database. What is written to its output stream is stored when the
 * stream is closed.
 */
public class ProjectFile {

    private final ProjectFileStore store;
    private final String name;
    /**
     * Replaced on each close of an output stream, so input streams opened later read what was
     * written.
     */
    private String content;

    ProjectFile(ProjectFileStore store, String name, String content) {
        this.store = store;
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public InputStream openInputStream() {
        return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
    }

    public OutputStream openOutputStream() {
        return new ByteArrayOutputStream() {
            // close may be called more than once; only the first call stores.
            private boolean closed;

            public void close() throws IOException {
                if (closed) {
                    return;
                }
                closed = true;
                // The content is set before storing, so it stays changed even when the store write
                // fails.
                content = new String(toByteArray(), StandardCharsets.UTF_8);
                try {
                    store.write(name, content);
                } catch (SQLException e) {
                    // OutputStream.close may only throw IOException, so the SQLException is
                    // wrapped.
                    throw new IOException("Cannot store " + name + ": " + e.getMessage(), e);
                }
            }
        };
    }
}
