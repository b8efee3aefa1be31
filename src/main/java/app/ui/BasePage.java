package app.ui;

import javax.swing.JPanel;

/**
 * A page the licence wizard opens from a step (for example the evaluation page); the wizard shows
 * its primary and secondary text above it.
 */
public abstract class BasePage extends JPanel {

    /**
     * The wizard is fixed when the page is made and is never replaced.
     */
    private final LicenseWizard wizard;

    public BasePage(LicenseWizard wizard) {
        // The page is not opaque, so the wizard's background shows through behind it.
        setOpaque(false);
        this.wizard = wizard;
    }

    public LicenseWizard getWizard() {
        return wizard;
    }

    public abstract String getPrimaryText();

    public abstract String getSecondaryText();

    public abstract Feature[] getFeatures();

    protected abstract void onFinish();

    public abstract boolean isSkippable();
}
