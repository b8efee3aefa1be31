package app.ui;

import java.awt.Component;

/**
 * The subscription licences of this run: whether one is held, suspended after the server found it
 * invalid, and the reminder before one runs out.
 */
public class SubscriptionManager {

    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000. The L keeps the product
     * in long arithmetic.
     */
    static final long REMINDER_TIME = 7L * 24 * 60 * 60 * 1000;

    private static SubscriptionManager instance;

    private boolean suspended;

    private boolean prompt = true;

    /**
     * Made once, on first use; synchronized so that two threads get the same instance.
     */
    public static synchronized SubscriptionManager getInstance() {
        if (instance == null)
            instance = new SubscriptionManager();
        return instance;
    }

    /**
     * True when a subscription licence was granted in this run.
     */
    public boolean isActive() {
        License[] licenses = ApplicationManager2.getInstance().getStore().getLicenses();
        for (int i = 0; i < licenses.length; i++) {
            if (licenses[i].isSubscription())
                return true;
        }
        return false;
    }

    public boolean isInvalid() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public boolean shouldPrompt() {
        return prompt;
    }

    public void setPrompt(boolean prompt) {
        this.prompt = prompt;
    }

    /**
     * Reminds the user of each subscription that runs out within seven days and does not renew
     * itself.
     */
    public void promptRenewal(Component parent) {
        License[] licenses = ApplicationManager2.getInstance().getStore().getLicenses();
        // prompt is checked before each licence, so clearing it stops the reminders for the
        // licences not yet reached.
        for (int i = 0; i < licenses.length && prompt; i++) {
            // Licences that have already expired also pass, since now plus seven days lies past
            // any earlier expiry.
            if (licenses[i].isSubscription() && !licenses[i].isAutoRenewal()
                    && System.currentTimeMillis() + REMINDER_TIME > licenses[i].getExpiryTime())
                RenewalPrompt.show(parent, licenses[i]);
        }
    }
}
