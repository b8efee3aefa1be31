package app.ui;

/**
 * Reminder during an evaluation: days used so far, and the licence-type chooser whose evaluation
 * option goes on evaluating the running edition.
 */
public class EvaluatingStep extends InstallStep {

    public EvaluatingStep(LicenseWizard wizard, int editionCode) {
        // The edition code goes to InstallStep boxed.
        super(wizard, Integer.valueOf(editionCode));
    }

    protected String getNotice() {
        // Days used come from the file, read anew; the total comes from the wizard.
        return Localizer.getInstance().localize("You are evaluating {0}: {1} of {2} days used.",
            AppInfo.fullName, String.valueOf(new EvaluationTracker().getDaysUsed()), String.valueOf(getWizard().getEvaluationDays()));
    }
}
