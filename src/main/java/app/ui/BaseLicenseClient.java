package app.ui;

/**
 * Common base of the floating-licence server calls (activate, renew, deactivate, release).
 */
public abstract class BaseLicenseClient {
}
