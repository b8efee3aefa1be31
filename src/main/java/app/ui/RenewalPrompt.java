package app.ui;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * Reminds the user that a subscription runs out, with "Do not remind me again".
 */
public class RenewalPrompt {

    public static void show(Component parent, License license) {
        Localizer localizer = Localizer.getInstance();
        JCheckBox stop = new JCheckBox(localizer.translate("Do not remind me again"));
        // The text is shown above the check box, in this order.
        Object[] message = {
            localizer.localize("Your subscription of {0} expires on {1}.", license.getProductName(),
                DateFormat.getDateInstance().format(new Date(license.getExpiryTime()))),
            stop
        };
        // The dialog is modal, so the box is read only after it closes.
        JOptionPane.showMessageDialog(parent, message, AppInfo.baseName, JOptionPane.INFORMATION_MESSAGE);
        // Leaving it unticked keeps the reminders as they were; here they are only turned off.
        if (stop.isSelected())
            SubscriptionManager.getInstance().setPrompt(false);
    }
}
