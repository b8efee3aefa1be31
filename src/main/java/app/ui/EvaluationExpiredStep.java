package app.ui;

/**
 * Licence wizard step shown when the evaluation period is over: the notice and the licence-type chooser.
 */
public class EvaluationExpiredStep extends InstallStep {

    public EvaluationExpiredStep(LicenseWizard wizard) {
        // No edition code is given, unlike EvaluatingStep.
        super(wizard);
    }

    protected String getNotice() {
        return Localizer.getInstance().translate("The evaluation has expired. If you have purchased a license, please select its type.");
    }
}
