package app.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/**
 * Community Edition activation step. Activation runs against the maker's activation service,
 * which is not part of this program: the step says so and is never confirmed.
 */
public class ActivationStep extends WizardStep {

    private final boolean retry;

    public ActivationStep(LicenseWizard wizard, boolean retry) {
        super(wizard);
        this.retry = retry;
    }

    protected JComponent buildContent() {
        // On a first attempt the prefix is empty, so the text starts with a space that trim
        // removes after translation.
        String text = retry ? "The activation could not be verified." : "";
        // The whole sentence, prefix included, is translated as one string, so each variant needs
        // its own translation.
        MessageLabel label = new MessageLabel(Localizer.getInstance().translate(text + " Activation of the Community Edition is not part of this program.").trim(),
            new Color(64, 64, 64), 14f);
        label.setBorder(BorderFactory.createEmptyBorder(16, 24, 16, 24));
        label.setVerticalAlignment(MessageLabel.TOP);
        return label;
    }

    protected String getTitle() {
        return Localizer.getInstance().translate("Activation");
    }

    public boolean isConfirmed() {
        // Always false, whatever the user does.
        return false;
    }
}
