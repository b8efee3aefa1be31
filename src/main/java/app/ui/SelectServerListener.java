/*
 * Handles the Select Server button: loads the stored server list, lets the user edit it in
 * ServerDialog over the shared frame, and when the dialog reports a change saves the edited arrays
 * and reruns ProductSelector.show.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectServerListener implements ActionListener {
  
  final ProductSelector selector;
  
  SelectServerListener(ProductSelector selector) {
    this.selector = selector;
  }
  
  @Override
  public void actionPerformed(ActionEvent e) {
    ServerConfig serverConfig = ServerConfigStore.load(false);
    LicenseServer[] licenseServers = serverConfig == null ? null : serverConfig.servers;
    LicenseSettings licenseSettings = serverConfig == null ? null : serverConfig.settings;
    if (licenseSettings == null) {
      licenseSettings = new DefaultLicenseSettings();
    }

    if (licenseServers == null || licenseServers.length == 0) {
      licenseServers = new LicenseServer[4];
      licenseServers[0] = new LicenseServer("http://", null, null, null);
      licenseServers[1] = new LicenseServer("http://", null, null, null);
      licenseServers[2] = new LicenseServer("http://", null, null, null);
      licenseServers[3] = new LicenseServer("http://", null, null, null);
    }

    boolean changed = ServerDialog.edit(licenseServers, licenseSettings, ProductSelector.frame);
    if (changed) {
      ServerConfigStore.save(licenseServers, licenseSettings);
      ProductSelector.show();
    }
  }
  
}
