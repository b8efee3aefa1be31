package app.ui;

/**
 * The settings for reaching the licence servers: the proxy the requests go through.
 */
public interface LicenseSettings extends ProxyConfig {
}
