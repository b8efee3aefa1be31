package app.ui;

/**
 * LicenseModel of a LicenseManager: licences of this run, and the evaluation kept on this machine.
 */
public class LicenseModelImpl implements LicenseModel {

    final LicenseManager manager;

    final boolean initialState;

    /**
     * With initialState, the model starts from the licence applied at start; force (a wizard the
     * check opens by itself) changes nothing here, as every wizard is modal.
     */
    public LicenseModelImpl(LicenseManager manager, boolean initialState, boolean force) {
        this.manager = manager;
        this.initialState = initialState;
    }

    /**
     * The licence applied at start when the model keeps that state, otherwise the first licence
     * granted in this run.
     */
    public License getLicense() {
        // Keeping the start state, the licence applied at start comes before any granted in this
        // run.
        if (initialState && LicenseManager.currentLicense != null)
            return LicenseManager.currentLicense;
        License[] licenses = getLicenses();
        // With no licence granted, this falls back to the start licence, which may be null.
        return licenses.length > 0 ? licenses[0] : LicenseManager.currentLicense;
    }

    public boolean accept(License license) {
        // A licence without expiry passes the time check, since its expiry is Long.MAX_VALUE.
        return license.isValid() && license.supportsVersion(AppInfo.releaseVersion)
            && license.getExpiryTime() > System.currentTimeMillis();
    }

    public License[] getLicenses() {
        return ApplicationManager2.getInstance().getStore().getLicenses();
    }

    public int getEvaluationDays() {
        return EvaluationTracker.EVALUATION_DAYS;
    }

    public boolean startEvaluation(int editionCode) {
        // The checks run in order: availability, then the edition. Nothing is marked as evaluating
        // unless both pass.
        if (!manager.evaluation.isAvailable())
            return false;
        // The edition is switched only when it differs; a failed switch ends the evaluation start
        // here.
        if (ProductConfig.editionCode != editionCode && !EditionSwitcher.switchTo(editionCode))
            return false;
        EvaluationTracker.setRunning(true);
        manager.state = LicenseState.Evaluating;
        return true;
    }
}
