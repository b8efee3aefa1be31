package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the Subversion command-line client (svn, from the system's subversion package) and hands
 * back its answers: info, status and merge as svn's text, checkouts, updates and commits as
 * whether they succeeded.
 */
public class SvnClient {
    private final String command;

    private String lastError;

    public SvnClient() {
        this("svn");
    }

    public SvnClient(String command) {
        this.command = command;
    }

    /**
     * svn's info text of a path or URL, or null when it has none.
     */
    public String getInfo(String target) {
        return run("info", target);
    }

    public boolean isWorkingCopy(String path) {
        // Any failure counts as false, including svn not being installed.
        return run("info", path) != null;
    }

    public boolean urlExists(String url) {
        return run("info", url) != null;
    }

    public boolean checkoutHead(String url, String path) {
        return run("checkout", url, path) != null;
    }

    public boolean checkoutRevision(String url, String path, int revision) {
        return run("checkout", "-r", String.valueOf(revision), url, path) != null;
    }

    public boolean updateHead(String path) {
        return run("update", path) != null;
    }

    public boolean updateToRevision(String path, int revision) {
        return run("update", "-r", String.valueOf(revision), path) != null;
    }

    /**
     * Puts a file of a working copy back to its base revision.
     */
    public boolean revert(String path) {
        return run("revert", path) != null;
    }

    /**
     * svn's status text of a working copy: empty when nothing changed.
     */
    public String getStatusMessage(String path) {
        String status = run("status", path);
        // On failure the error text is returned instead of null, so a caller cannot tell the two
        // apart by null.
        return status == null ? lastError : status;
    }

    /**
     * Marks svn's conflicts in a working copy resolved with its files as they are (svn removes the
     * .rN files), then merges one revision of a URL (the base URL when none is given) into it: null
     * on success, otherwise svn's error text.
     */
    public String merge(String baseUrl, String workingDir, String remoteUrl, int revision) {
        String url = remoteUrl == null || remoteUrl.length() == 0 ? baseUrl : remoteUrl;
        // If resolving fails, the merge is never tried. "working" keeps the local files as they
        // stand.
        if (run("resolve", "--accept", "working", "-R", workingDir) == null) {
            return lastError;
        }
        // -c N merges just the change made in revision N.
        return run("merge", "-c", String.valueOf(revision), url, workingDir) == null ? lastError : null;
    }

    /**
     * Commits a file or working copy with the message: null on success, otherwise svn's error.
     */
    public String commit(String path, String message) {
        return run("commit", "-m", message, path) == null ? lastError : null;
    }

    /**
     * The revision log of a path or URL, newest first, as svn prints it; null on failure.
     */
    public String getLog(String target) {
        return run("log", target);
    }

    /**
     * The repository's revision at a URL, or -1 when it cannot be read.
     */
    public int getHeadRevision(String url) {
        String info = getInfo(url);
        // Any svn failure, such as a URL it cannot reach, gives -1.
        return info == null ? -1 : new SvnInfoParser().parseRevision(info);
    }

    public String getLastError() {
        return lastError;
    }

    /**
     * svn's output, or null when it failed (its error text is kept in lastError).
     */
    private String run(String... args) {
        List commandLine = new ArrayList();
        commandLine.add(command);
        // With --non-interactive, svn fails instead of waiting for a password or a confirmation.
        commandLine.add("--non-interactive");
        commandLine.addAll(Arrays.asList(args));
        try {
            Process process = new ProcessBuilder(commandLine).redirectErrorStream(false).start();
            // With stdin closed, any prompt svn still makes gets end of input.
            process.getOutputStream().close();
            ByteArrayOutputStream err = new ByteArrayOutputStream();
            // stderr is drained on its own thread while stdout is read here. Reading one after the
            // other could block both sides once a pipe buffer fills.
            Thread errReader = new Thread(() -> copy(process.getErrorStream(), err));
            errReader.start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(process.getInputStream(), out);
            int exit = process.waitFor();
            // The join comes before err is read, so lastError holds svn's whole message.
            errReader.join();
            if (exit != 0) {
                lastError = err.toString().trim();
                Logger.debug("svn " + args[0] + ": " + lastError);
                return null;
            }
            lastError = null;
            return out.toString();
        } catch (IOException e) {
            lastError = e.getMessage();
            Logger.error(e);
            return null;
        } catch (InterruptedException e) {
            // The interrupt flag is set again so that callers still see it.
            Thread.currentThread().interrupt();
            lastError = e.getMessage();
            return null;
        }
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) {
        try {
            in.transferTo(out);
        } catch (IOException e) {
            Logger.error(e);
        }
    }
}
