package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The user's program options, read from settings.properties of the per-user folder: EJB modeling
 * is on when the file sets ejbEnabled=true.
 */
public class ApplicationOptions {
    /**
     * Read once when the object is made; later edits to the file aren't seen.
     */
    private final Properties settings = SettingsFile.load("settings.properties");

    private int erSyncMode;

    private byte deleteMode;

    /**
     * Starts true, so asking is the default; deleteMode likewise starts at 0, which asks.
     */
    private boolean confirmCoverPage = true;

    private final List recentPaths = new ArrayList();

    /**
     * How the ER sync keeps classes and entities in step (see ModelSettings.getChangeMode).
     */
    public int getErSyncMode() {
        return erSyncMode;
    }

    public void setErSyncMode(int erSyncMode) {
        this.erSyncMode = erSyncMode;
    }

    /** HTML text tags are offered when settings.properties sets htmlTextEnabled=true. */
    public boolean isHtmlTextEnabled() {
        // Exact, case-sensitive match: "TRUE" leaves the option off, unlike AppSettings.
        return "true".equals(settings.getProperty("htmlTextEnabled"));
    }

    public boolean isEjbEnabled() {
        return "true".equals(settings.getProperty("ejbEnabled"));
    }

    /**
     * The paths used last while the program runs, the latest at the end.
     */
    public String[] getRecentPaths() {
        // Returns a copy, so callers can't change the list.
        return (String[]) recentPaths.toArray(new String[recentPaths.size()]);
    }

    public void addRecentPath(String path) {
        // Removing first moves a repeated path to the end, so each path appears once; the list has
        // no size limit.
        recentPaths.remove(path);
        recentPaths.add(path);
    }

    /** The report writer's delete mode for template groups: 0 asks, 1 whole group, 2 the selection only. */
    public byte getDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(byte deleteMode) {
        this.deleteMode = deleteMode;
    }

    /** Whether inserting a cover page asks before it overrides the generated one. */
    public boolean isConfirmCoverPage() {
        return confirmCoverPage;
    }

    public void setCoverPageWarning(boolean confirmCoverPage) {
        this.confirmCoverPage = confirmCoverPage;
    }
}
