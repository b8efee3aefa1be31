package app.ui;

/**
 * Marks an action run against the licence server.
 */
public interface LicenseAction {
}
