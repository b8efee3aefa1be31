package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Subscription licence page of the wizard. Subscription accounts live with the maker's shop, which
 * is not part of this program: the page says so and offers Back.
 */
public class SubscriptionLicensePage extends BasePage {

    public SubscriptionLicensePage(LicenseWizard wizard) {
        super(wizard);
        setLayout(new BorderLayout());
        MessageLabel message = new MessageLabel(Localizer.getInstance().translate("Subscription accounts are not part of this program."),
            new Color(64, 64, 64), 14f);
        message.setBorder(BorderFactory.createEmptyBorder(16, 24, 16, 24));
        add(message, BorderLayout.NORTH);
        JButton back = new JButton(Localizer.getInstance().translate("Back"));
        back.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Back ends the wizard through onFinish instead of moving to an earlier page.
                onFinish();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.setOpaque(false);
        buttons.add(back);
        add(buttons, BorderLayout.SOUTH);
    }

    public String getPrimaryText() {
        return Localizer.getInstance().translate("Subscription License");
    }

    public String getSecondaryText() {
        // There is no secondary text, so callers must accept null here.
        return null;
    }

    public Feature[] getFeatures() {
        // An empty array, not null, so callers can loop without a check.
        return new Feature[0];
    }

    protected void onFinish() {
        getWizard().finish();
    }

    public boolean isSkippable() {
        // The page cannot be skipped; the only way out is Back, which finishes the wizard.
        return false;
    }
}
