package app.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The user's floating-licence settings, kept in floatinglicense.properties in the user's folder:
 * server.host, server.port, accessCode and the proxy (proxy.enabled, proxy.host, proxy.port,
 * proxy.authenticated, proxy.user, proxy.password).
 */
public class FloatingInfo {

    public static final String FILE_NAME = "floatinglicense.properties";

    private final File file;

    private final Properties props = new Properties();

    private FloatingKey floatingKey;

    public FloatingInfo(File file) {
        this.file = file;
        // Read once here; later edits to the file are not seen by this object.
        props.putAll(SettingsFile.load(file));
    }

    /**
     * The server set by the user, or null when none is set.
     */
    public FloatingKey getFloatingKey() {
        // A missing or blank host means no server, whatever the port.
        String host = props.getProperty("server.host", "").trim();
        if (host.length() == 0)
            return null;
        // Cached until setServer. The port defaults to 80, and a port that is not a number throws
        // NumberFormatException.
        if (floatingKey == null)
            floatingKey = new FloatingKey(host, Integer.parseInt(props.getProperty("server.port", "80").trim()));
        return floatingKey;
    }

    public void setServer(String host, int port) {
        props.setProperty("server.host", host);
        props.setProperty("server.port", String.valueOf(port));
        // Drops the cached key so the next getFloatingKey uses the new values, with a fresh
        // unreachable flag.
        floatingKey = null;
    }

    public String getAccessCode() {
        return props.getProperty("accessCode");
    }

    public ProxyConfig getProxyConfig() {
        // A new object on each call, read from the current properties.
        ProxySettings proxy = new ProxySettings();
        // A missing value reads as false; only "true", in any case, reads as true.
        proxy.setEnabled(Boolean.valueOf(props.getProperty("proxy.enabled")).booleanValue());
        proxy.setHost(props.getProperty("proxy.host", ""));
        proxy.setPort(Integer.parseInt(props.getProperty("proxy.port", "80").trim()));
        proxy.setAuthenticated(Boolean.valueOf(props.getProperty("proxy.authenticated")).booleanValue());
        proxy.setUser(props.getProperty("proxy.user"));
        proxy.setPassword(props.getProperty("proxy.password"));
        return proxy;
    }

    public void save() throws IOException {
        // Creates the folder first, so the write does not fail when the folder does not exist yet.
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            props.store(out, "Floating license server");
        }
        finally {
            // Closed even when store throws.
            out.close();
        }
    }
}
