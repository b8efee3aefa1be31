package app.ui;

/**
 * What the licence wizard works on: the licences at hand and the evaluation.
 */
public interface LicenseModel {

    /**
     * The licence the model holds, or null.
     */
    public License getLicense();

    /**
     * True when the licence can be used for the running version now.
     */
    public boolean accept(License license);

    /**
     * May be empty when no licence has been granted.
     */
    public License[] getLicenses();

    /**
     * The length of the evaluation, in days.
     */
    public int getEvaluationDays();

    /**
     * Begins or goes on with the evaluation of the edition; false once the evaluation has expired.
     */
    public boolean startEvaluation(int editionCode);
}
