package app.ui;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Activation of the Community Edition: whether this is such a session, whether an activation
 * dialog is open, and the version last activated on this machine (activation.properties in the
 * user's folder).
 */
public class ActivationSession {

    public static final String FILE_NAME = "activation.properties";

    /**
     * Made lazily by getInstance under the class lock.
     */
    private static ActivationSession instance;

    /**
     * Read and written under the instance lock, so every thread sees the latest value.
     */
    private boolean busy;

    public static synchronized ActivationSession getInstance() {
        if (instance == null)
            instance = new ActivationSession();
        return instance;
    }

    /**
     * True when the installed edition is the Community Edition, which is activated rather than
     * licensed.
     */
    public static boolean isStandalone() {
        return AppInfo.editionCode == 2;
    }

    public synchronized boolean isBusy() {
        return busy;
    }

    public synchronized void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * Records the outcome of an activation dialog; a confirmed one activates the running version.
     */
    public void setResult(boolean activated) {
        // A dialog that was not confirmed leaves the file, and any version activated earlier, as
        // they are.
        if (!activated)
            return;
        Properties props = new Properties();
        // Only this key is written; the file is replaced, so other keys in it are lost.
        props.setProperty("activatedVersion", AppInfo.releaseVersion);
        File file = AppDirectories.getUserFile(FILE_NAME);
        try {
            // If the folder cannot be made, opening the file throws and the failure is logged.
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            try {
                props.store(out, "Activation");
            }
            finally {
                // Closed even when storing fails.
                out.close();
            }
        }
        catch (IOException e) {
            // The failure is only logged; the caller is not told.
            Logger.error(e);
        }
    }

    /**
     * The version activated on this machine, or null.
     */
    public String getActivatedVersion() {
        // Null when the key is missing.
        return SettingsFile.load(AppDirectories.getUserFile(FILE_NAME)).getProperty("activatedVersion");
    }

    /**
     * Verifying an activation with the maker's activation service is not part of this program: the
     * user is told so and the callback hears that it was not verified.
     */
    public void verify(Component parent, VerificationCallback callback) {
        DialogUtil.showMessageDialog(parent,
            Localizer.getInstance().translate("Verifying a Community Edition activation is not part of this program."));
        // The callback always gets false.
        callback.verified(false);
    }
}
