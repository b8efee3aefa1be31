package app.ui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The topics panel's options, kept in a settings file of the per-user folder: whether the panel
 * is shown and linked with the diagram, the height of its editors, and the topic server's address
 * ("topics.server", http://host:port) and the user name to post as ("topics.user"). Each change
 * reads the file again first, so options the user wrote meanwhile are used and kept. Listeners hear
 * of each change by the option's name.
 */
public class UserOptions {
    private final File file;

    private final Properties settings;

    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    /**
     * The file is read once here. Getters read this copy until a set reloads it.
     */
    UserOptions(File file) {
        this.file = file;
        this.settings = SettingsFile.load(file);
    }

    public boolean isTopicsLinkedWithDiagram() {
        // A missing value, or any value other than "true" in any case, reads as false.
        return Boolean.parseBoolean(settings.getProperty("topics.linked", "false"));
    }

    public void setTopicsLinkedWithDiagram(boolean linked) {
        set("topics.linked", String.valueOf(linked));
    }

    public int getTopicEditorHeight() {
        // Defaults to 150. A value that is not a number throws NumberFormatException.
        return Integer.parseInt(settings.getProperty("topics.editorHeight", "150"));
    }

    public void setTopicEditorHeight(int height) {
        set("topics.editorHeight", String.valueOf(height));
    }

    public boolean isTopicsPanelVisible() {
        return Boolean.parseBoolean(settings.getProperty("topics.visible", "false"));
    }

    public void setTopicsPanelVisible(boolean visible) {
        set("topics.visible", String.valueOf(visible));
    }

    /**
     * The topic server's address, or null when none is set.
     */
    public String getTopicServer() {
        return settings.getProperty("topics.server");
    }

    public String getTopicUser() {
        // Without a setting, the operating system's login name is used.
        return settings.getProperty("topics.user", System.getProperty("user.name"));
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        listeners.removePropertyChangeListener(listener);
    }

    private void set(String key, String value) {
        // Clearing before reloading drops entries removed from the file and keeps those written
        // meanwhile.
        settings.clear();
        settings.putAll(SettingsFile.load(file));
        // The old value is null when the key was absent. PropertyChangeSupport fires nothing when
        // the old and new values are equal and not null.
        Object old = settings.setProperty(key, value);
        // A failed write is only logged. The new value stays in memory and listeners are still
        // told.
        try (OutputStream out = new FileOutputStream(file)) {
            settings.store(out, null);
        } catch (IOException e) {
            Logger.error(e);
        }
        // Listeners hear of the change after the write.
        listeners.firePropertyChange(key, old, value);
    }
}
