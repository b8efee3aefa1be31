package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Step that lets the user install a licence: the licence-type chooser (evaluation, perpetual,
 * subscription), under a notice that says why the wizard opened, if there is one.
 */
public class InstallStep extends WizardStep {

    final LicenseChooserPage chooser;

    public InstallStep(LicenseWizard wizard) {
        // Without an edition, the evaluation option targets none in particular.
        this(wizard, null);
    }

    /**
     * With an edition given, the chooser's evaluation option evaluates that edition directly.
     */
    protected InstallStep(LicenseWizard wizard, Integer editionId) {
        super(wizard);
        // The chooser is made once per step, before buildContent, getTitle or onShown use it.
        chooser = new LicenseChooserPage(wizard, editionId);
    }

    /**
     * The notice (translated) above the chooser; none for a fresh installation.
     */
    protected String getNotice() {
        return null;
    }

    protected JComponent buildContent() {
        JComponent options = chooser.buildContent();
        String notice = getNotice();
        // Without a notice, the chooser's content is returned unwrapped.
        if (notice == null)
            return options;
        JPanel panel = new JPanel(new BorderLayout());
        // The notice is dark red at 14 points, set 8 pixels from the top and 24 from each side,
        // with no gap below.
        MessageLabel label = new MessageLabel(notice, new Color(160, 32, 32), 14f);
        label.setBorder(BorderFactory.createEmptyBorder(8, 24, 0, 24));
        panel.add(label, BorderLayout.NORTH);
        panel.add(options, BorderLayout.CENTER);
        return panel;
    }

    protected String getTitle() {
        // The title and onShown are passed to the chooser.
        return chooser.getTitle();
    }

    public void onShown() {
        chooser.onShown();
    }
}
