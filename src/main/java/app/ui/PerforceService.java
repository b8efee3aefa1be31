package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Talks to the Perforce server of a location (for this program the stand-in in stubs/): one
 * request a connection, a line of tab-separated fields; the answer's first line is "ok" or
 * "error", a tab and its text, and an export's bytes follow it.
 */
public class PerforceService {
    private String lastError;

    /**
     * Whether the workspace may lock the depot path: nobody else holds its lock.
     */
    public boolean tryLock(P4Location location, String workspace, String path) {
        // Only an ok answer with text "true" counts as lockable; an error or an unreachable server
        // counts as not lockable.
        return "true".equals(request(location, null, "trylock", path, workspace));
    }

    /**
     * Locks the depot path for the workspace, opening its file for edit when edit is set; null on
     * success, else the server's message.
     */
    public String lock(P4Location location, String workspace, String path, boolean edit) {
        // The server's text is ignored on success; on failure lastError holds the message request
        // has just stored.
        return request(location, null, "lock", path, workspace, String.valueOf(edit)) == null ? lastError : null;
    }

    /**
     * Who holds the depot path's lock; an empty message when nobody does, null when the server
     * cannot be asked.
     */
    public LockInfo queryLock(P4Location location, String workspace, String path) {
        String holder = request(location, null, "querylock", path, workspace);
        // An ok answer without text gives a LockInfo with an empty holder.
        return holder == null ? null : new LockInfo(holder);
    }

    /**
     * The depot path's latest revision, 0 when it has none, -1 when the server cannot be asked.
     */
    public int getLatestRevision(P4Location location, String path) {
        String revision = request(location, null, "latest", path);
        return revision == null ? -1 : Integer.parseInt(revision.trim());
    }

    /**
     * Writes one revision of the depot path's file of the given kind (vpp, dif, mmh) to target;
     * revision 0 is the latest.
     */
    public boolean export(P4Location location, String path, String kind, int revision, File target) {
        // The ok line's text is the byte count of the export that follows it.
        return request(location, target, "export", path, kind, String.valueOf(revision)) != null;
    }

    /**
     * Writes the latest project file of the depot path to localFile in folder localDir.
     */
    public boolean exportFile(P4Location location, String localFile, String path, String localDir) {
        // The mkdirs result is ignored, and localFile is used as given, not resolved against
        // localDir.
        new File(localDir).mkdirs();
        return export(location, path, "vpp", 0, new File(localFile));
    }

    public String getLastError() {
        return lastError;
    }

    private String request(P4Location location, File target, String... fields) {
        try (Socket socket = new Socket(location.getHost(), location.getPort())) {
            OutputStream out = socket.getOutputStream();
            // Fields must not contain tabs or newlines, or the server reads a different request.
            out.write((String.join("\t", fields) + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            String line = readLine(in);
            int tab = line.indexOf('\t');
            String status = tab < 0 ? line : line.substring(0, tab);
            String text = tab < 0 ? "" : line.substring(tab + 1);
            if (!"ok".equals(status)) {
                lastError = text;
                return null;
            }
            if (target != null) {
                // The ok text is the payload length; a shorter stream makes readFully throw, which
                // is reported like an unreachable server.
                byte[] data = new byte[Integer.parseInt(text)];
                in.readFully(data);
                // Replaces any existing file at target.
                Files.write(target.toPath(), data);
            }
            return text;
        } catch (IOException e) {
            Logger.error(e);
            lastError = "Cannot reach the Perforce server " + location + ": " + e.getMessage();
            return null;
        }
    }

    /**
     * Reads byte by byte from the stream the payload follows, so nothing past the newline is
     * consumed. The bytes are decoded together, so multi-byte UTF-8 characters stay whole.
     */
    private static String readLine(DataInputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("The server closed the connection.");
            }
            line.write(b);
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }
}
