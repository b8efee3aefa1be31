package app.ui;

import javax.swing.JComponent;

/**
 * One step of the licence wizard: a title and content built once, when first shown.
 */
public abstract class WizardStep {

    private final LicenseWizard wizard;

    private JComponent content;

    public WizardStep(LicenseWizard wizard) {
        this.wizard = wizard;
    }

    public LicenseWizard getWizard() {
        return wizard;
    }

    protected abstract JComponent buildContent();

    protected abstract String getTitle();

    /**
     * Called each time the step comes on screen.
     */
    public void onShown() {
        Logger.debug("Licence wizard step: " + getTitle());
    }

    JComponent getContent() {
        if (content == null)
            content = buildContent();
        return content;
    }

    void clearContent() {
        content = null;
    }
}
