/*
 * Declares no members of its own; everything it does comes from LicenseAction.
 */
package app.ui;

public class NoOpLicenseAction implements LicenseAction {
}
