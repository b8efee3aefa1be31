/*
 * Wizard step offering three clickable license tiles: evaluation, perpetual and subscription.
 * buildContent lays them out, wraps them in an animated scroll wrapper, and attaches one shared
 * ChooserMouseListener that calls back highlightOption and onOptionChosen. onShown arms a one-shot
 * flag, so only the first choice after each showing navigates, and later clicks do nothing until
 * the step is shown again. Picking evaluation opens an EvaluationPage or, when an edition id was
 * given, selects that edition directly.
 */
package app.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LicenseChooserPage extends WizardStep {

    private LicenseOption evaluationOption;
    private LicenseOption perpetualOption;
    private LicenseOption subscriptionOption;
    ScrollWrapper scrollWrapper;
    private JPanel contentPanel;
    /**
     * Null when built with the one-argument constructor. Otherwise, choosing evaluation skips the
     * EvaluationPage.
     */
    private final Integer editionId;

    public LicenseChooserPage(LicenseWizard wizard) {
        this(wizard, null);
    }

    public LicenseChooserPage(LicenseWizard wizard, Integer editionId) {
        super(wizard);
        this.editionId = editionId;
    }

    @Override
    protected JComponent buildContent() {
        contentPanel = new JPanel(new GridBagLayout());
        contentPanel.setOpaque(false);
        Localizer localizer = Localizer.getInstance();
        int evaluationDays = getWizard().getEvaluationDays();
        // A 30-day count uses the fixed text. Any other count, e.g. 14, builds "14 Days FREE
        // Evaluation" at runtime before passing it to translate.
        evaluationOption = new LicenseOption(localizer.translate(evaluationDays == 30 ? "30 Days FREE Evaluation" : (evaluationDays + " Days FREE Evaluation")),
                ProductInfo.getEvaluationIcon(), 28f);
        perpetualOption = new LicenseOption(localizer.translate("Perpetual License"),
                localizer.translate("The license of Visual Paradigm product with no expiration date."),
                ProductInfo.getPerpetualIcon(), 18f, 12f);
        subscriptionOption = new LicenseOption(localizer.translate("Subscription License"),
                localizer.translate("Subscribe Visual Paradigm product in a period of time."),
                ProductInfo.getSubscriptionIcon(), 18f, 12f);
        // Evaluation spans both columns of row 0. Perpetual and subscription share row 1, anchored
        // left and right.
        contentPanel.add(evaluationOption, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(40, 0, 0, 0), 0, 0));
        contentPanel.add(perpetualOption, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 0, 0), 0, 0));
        contentPanel.add(subscriptionOption, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(20, 0, 0, 0), 0, 0));
        // An empty filler with gridheight 0 (REMAINDER) and both weights 1.0 receives the leftover
        // space. This keeps the weightless rows of tiles at their preferred heights.
        contentPanel.add(new JLabel(), new GridBagConstraints(0, 2, 1, 0, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 40, 0), 0, 0));
        ChooserMouseListener mouseListener = new ChooserMouseListener(this);
        evaluationOption.addMouseListener(mouseListener);
        perpetualOption.addMouseListener(mouseListener);
        subscriptionOption.addMouseListener(mouseListener);
        scrollWrapper = new ChooserScrollWrapper(this, contentPanel);
        // Starts at position 0. ChooserTimer then animates the wrapper half a second later.
        scrollWrapper.scrollTo(0);
        new ChooserTimer(this).start();
        return scrollWrapper;
    }
    /**
     * Set by onShown and cleared by the first accepted choice. A second release, on the same tile
     * or another, cannot open a second page.
     */
    private boolean selectionPending = false;

    protected void onOptionChosen(LicenseOption option) {
        if (selectionPending) {
            selectionPending = false;
            if (option == evaluationOption) {
                if (editionId == null) {
                    getWizard().showPage(new EvaluationPage(getWizard()));
                } else {
                    getWizard().selectEdition(editionId.intValue());
                }
            } else if (option == perpetualOption) {
                getWizard().showPage(new PerpetualLicensePage(getWizard()));
            } else if (option == subscriptionOption) {
                getWizard().showPage(new SubscriptionLicensePage(getWizard()));
            }
        }
    }

    /**
     * Null clears all three tiles. A tile turns on only itself. setHighlighted repaints only tiles
     * whose state actually changes.
     */
    protected void highlightOption(LicenseOption option) {
        evaluationOption.setHighlighted(option == evaluationOption);
        perpetualOption.setHighlighted(option == perpetualOption);
        subscriptionOption.setHighlighted(option == subscriptionOption);
    }

    @Override
    protected String getTitle() {
        return Localizer.getInstance().translate("Please select license type");
    }

    @Override
    public void onShown() {
        // Re-armed every time the wizard shows this step, with any leftover highlight cleared.
        selectionPending = true;
        highlightOption(null);
    }
}
