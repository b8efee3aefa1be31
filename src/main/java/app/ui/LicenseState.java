package app.ui;

/**
 * Outcome of the licence check at start; LicenseManager reacts to each.
 */
public enum LicenseState {
    /**
     * Adding or reordering constants changes their ordinal values.
     */
    Unspecified,
    Installed,
    Activating,
    Activated,
    Evaluating,
    EvaluationExpired,
    FullKey,
    FullKeyExpired,
    AcademicExpired,
    Subscribed,
    SubscriptionExpired,
    SubscriptionInvalid,
    SubscriptionConsumed,
    FloatingKeyConsumed,
    FloatingKeyUnavailable,
    NoValidKey
}
