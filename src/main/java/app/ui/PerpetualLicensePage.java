package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Perpetual licence page of the wizard. Importing a key file bought from the maker is not part of
 * this program; the page asks a floating-licence server instead: the server set here is saved in
 * the user's floating-licence settings and asked for a licence of the running edition.
 */
public class PerpetualLicensePage extends BasePage {

    final JTextField hostField = new JTextField(24);

    final JTextField portField = new JTextField(6);

    final JButton requestButton;

    /**
     * A space rather than empty text keeps the label one line high, so the form does not shift
     * when a status appears.
     */
    final JLabel statusLabel = new JLabel(" ");

    public PerpetualLicensePage(LicenseWizard wizard) {
        super(wizard);
        Localizer localizer = Localizer.getInstance();
        setLayout(new BorderLayout());
        MessageLabel message = new MessageLabel(localizer.translate("Importing a license key file is not part of this program. A floating license can be requested from your license server."),
            new Color(64, 64, 64), 14f);
        message.setBorder(BorderFactory.createEmptyBorder(16, 24, 8, 24));
        add(message, BorderLayout.NORTH);
        FloatingKey key = ApplicationManager2.getInstance().getFloatingInfo().getFloatingKey();
        // With no floating key yet, both fields start empty.
        if (key != null) {
            hostField.setText(key.getServerHost());
            portField.setText(String.valueOf(key.getServerPort()));
        }
        requestButton = new JButton(localizer.translate("Request License"));
        requestButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                requestLicense();
            }
        });
        JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));
        form.setOpaque(false);
        form.setBorder(BorderFactory.createEmptyBorder(0, 18, 0, 18));
        form.add(new JLabel(localizer.translate("License server")));
        form.add(hostField);
        form.add(new JLabel(localizer.translate("Port")));
        form.add(portField);
        form.add(requestButton);
        JPanel center = new JPanel(new BorderLayout());
        center.setOpaque(false);
        center.add(form, BorderLayout.NORTH);
        statusLabel.setBorder(BorderFactory.createEmptyBorder(8, 24, 0, 24));
        statusLabel.setVerticalAlignment(JLabel.TOP);
        center.add(statusLabel, BorderLayout.CENTER);
        add(center, BorderLayout.CENTER);
        JButton back = new JButton(localizer.translate("Back"));
        back.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Back ends the wizard through onFinish.
                onFinish();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.setOpaque(false);
        buttons.add(back);
        add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Saves the server and asks it, off the event thread; the answer is shown under the form.
     */
    void requestLicense() {
        final Localizer localizer = Localizer.getInstance();
        final FloatingInfo info = ApplicationManager2.getInstance().getFloatingInfo();
        try {
            // The server is set only when the port parses; an empty or non-numeric port stops
            // here, with nothing saved or sent.
            info.setServer(hostField.getText().trim(), Integer.parseInt(portField.getText().trim()));
            info.save();
        }
        catch (NumberFormatException e) {
            statusLabel.setText(localizer.translate("The port must be a number."));
            return;
        }
        catch (IOException e) {
            // A failed save is only logged; the server already set in info is still asked.
            Logger.error(e);
        }
        // Disabled until the answer arrives, so only one request runs at a time.
        requestButton.setEnabled(false);
        statusLabel.setText(localizer.translate("Asking the license server..."));
        // The running edition is the only one offered to the server.
        final Edition edition = new EditionInfo(AppInfo.fullName, AppInfo.shortName, AppInfo.editionCode, AppInfo.releaseVersion, AppInfo.buildDate);
        // The fetch waits on the network, so it runs off the event thread; the label and button
        // change only through invokeLater.
        new Thread("License request") {
            public void run() {
                License license = new LicenseFetcher(Environment.getContext(), new Edition[]{edition}).fetch(PerpetualLicensePage.this);
                // Final so the Runnable below can capture it.
                final String status;
                if (license != null)
                    status = localizer.localize("The license server granted a license for {0}. Restart to use it.", license.getProductName());
                else if (info.getFloatingKey().isServerUnreachable())
                    status = localizer.translate("Cannot connect to the license server.");
                else
                    status = localizer.translate("The license server refused the request.");
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        statusLabel.setText(status);
                        requestButton.setEnabled(true);
                    }
                });
            }
        }.start();
    }

    public String getPrimaryText() {
        return Localizer.getInstance().translate("Perpetual License");
    }

    public String getSecondaryText() {
        return null;
    }

    public Feature[] getFeatures() {
        return new Feature[0];
    }

    protected void onFinish() {
        getWizard().finish();
    }

    public boolean isSkippable() {
        return false;
    }
}
