package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Modal licence wizard: shows one step (licence-type chooser, expiry notices ...) and the pages
 * opened from it; a page's Back returns to what was shown before. Choosing an edition to evaluate
 * completes the wizard.
 */
public class LicenseWizard extends JDialog {

    private final LicenseModel model;

    private final JLabel titleLabel = new JLabel();

    private final JLabel subtitleLabel = new JLabel();

    private final JPanel body = new JPanel(new BorderLayout());

    /**
     * Pages shown before the current one, most recent last; finish takes them back from the end.
     */
    private final LinkedList history = new LinkedList();

    private Object current;

    /**
     * Set only by selectEdition once the model accepts; closing the wizard any other way leaves it
     * false.
     */
    private boolean completed;

    public LicenseWizard(LicenseModel model) {
        this(null, model);
    }

    public LicenseWizard(Component owner, LicenseModel model) {
        // A Window owner is used directly; any other component lends its window ancestor, and null
        // makes an ownerless dialog. APPLICATION_MODAL blocks the application's other windows
        // while this is open.
        super(owner instanceof Window ? (Window) owner : (owner == null ? null : SwingUtilities.getWindowAncestor(owner)),
                AppInfo.fullName, ModalityType.APPLICATION_MODAL);
        this.model = model;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 20f));
        subtitleLabel.setForeground(new Color(64, 64, 64));
        JPanel header = new JPanel(new BorderLayout());
        header.setBorder(BorderFactory.createEmptyBorder(16, 24, 8, 24));
        header.add(titleLabel, BorderLayout.NORTH);
        header.add(subtitleLabel, BorderLayout.SOUTH);
        JButton closeButton = new JButton(Localizer.getInstance().translate("Close"));
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(closeButton);
        getContentPane().add(header, BorderLayout.NORTH);
        getContentPane().add(body, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(new Dimension(800, 600));
        setLocationRelativeTo(owner);
    }

    public LicenseModel getModel() {
        return model;
    }

    /**
     * Makes the step the first thing the wizard shows, forgetting earlier pages.
     */
    public void setStep(WizardStep step) {
        history.clear();
        display(step);
    }

    public void showPage(WizardStep step) {
        // The page being replaced is kept so that finish can return to it.
        history.addLast(current);
        display(step);
    }

    public void showPage(BasePage page) {
        history.addLast(current);
        display(page);
    }

    /**
     * Ends the page on screen: back to what was shown before it, or closes the wizard.
     */
    public void finish() {
        // An empty history means the first step is on screen, so finishing it closes the wizard.
        if (history.isEmpty())
            dispose();
        else
            display(history.removeLast());
    }

    /**
     * Starts the evaluation of the edition; when the model accepts, the wizard is completed.
     */
    public void selectEdition(int editionCode) {
        if (model.startEvaluation(editionCode)) {
            completed = true;
            dispose();
        }
        else
            JOptionPane.showMessageDialog(this,
                Localizer.getInstance().localize("The {0} days evaluation has expired.", String.valueOf(getEvaluationDays())),
                AppInfo.fullName, JOptionPane.WARNING_MESSAGE);
    }

    public int getEvaluationDays() {
        return model.getEvaluationDays();
    }

    /**
     * The number of licences the user can step through (those the model holds).
     */
    public int getStepCount() {
        return model.getLicenses().length;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * Rebuilds the step on screen from the current licences, as if newly opened.
     */
    public void reset() {
        completed = false;
        history.clear();
        // Only a step is rebuilt. A BasePage on screen stays as it is, and only its way back is
        // forgotten.
        if (current instanceof WizardStep) {
            ((WizardStep) current).clearContent();
            display(current);
        }
    }

    public InstallStep createInstallStep() {
        return new InstallStep(this);
    }

    Object getCurrent() {
        return current;
    }

    private void display(Object page) {
        current = page;
        JComponent content;
        String title;
        String subtitle = null;
        if (page instanceof WizardStep) {
            WizardStep step = (WizardStep) page;
            content = step.getContent();
            title = step.getTitle();
        }
        else {
            // Anything that is not a WizardStep is taken as a BasePage; any other type throws
            // ClassCastException here.
            BasePage basePage = (BasePage) page;
            content = basePage;
            title = basePage.getPrimaryText();
            subtitle = basePage.getSecondaryText();
        }
        // A null step title keeps the previous title, while the subtitle is always replaced, so
        // steps clear it.
        if (title != null)
            titleLabel.setText(title);
        subtitleLabel.setText(subtitle);
        // The old content is removed first; revalidate lays out the new content and repaint clears
        // what the old one left.
        body.removeAll();
        body.add(content, BorderLayout.CENTER);
        body.revalidate();
        body.repaint();
        // onShown runs only after the step's content is in the body.
        if (page instanceof WizardStep)
            ((WizardStep) page).onShown();
    }
}
