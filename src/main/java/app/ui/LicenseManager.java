/*
 * Works out at start-up how the running product is licensed and shows whatever the user must see
 * about it. fetchLicense builds the list of accepted editions (getEditions and getOlderEditions,
 * from the AppInfo tables), asks LicenseChecker and LicenseFetcher for a license, and records the
 * outcome in the shared `state` field; accepted licenses are recorded through saveLicenseInfo.
 * handleState calls fetchLicense and then, by `state`, shows either a text message (IDE mode) or a
 * LicenseWizard step. It ends by applying the license's edition number through applyEdition, or by
 * calling ApplicationManager2.checkAndNotify. switchEdition changes the edition inside a
 * SwitchTransaction and restarts the application when the change is allowed.
 */
package app.ui;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * One instance serves one ApplicationHost; `state` and `evaluation` are per instance, while
 * currentLicense and vplFileName are static and shared.
 */
public class LicenseManager {
  /**
   * Written by fetchLicense and by the product check at the start of handleState, and read by
   * isLicensed and both switch statements in handleState; Unspecified is not one of the licensed
   * states, so a new manager reports itself unlicensed.
   */
  LicenseState state = LicenseState.Unspecified;
  /**
   * Supplies days used, launch count and availability to the evaluation branches of fetchLicense
   * and handleState.
   */
  EvaluationTracker evaluation = new EvaluationTracker();
  ApplicationHost host;

  /**
   * Set once by the static initializer below from AppInfo.productId.
   */
  private static java.io.File vplFileName;
  private static final String ACTIVATION_URL = "http://license.vendor.example/member/member.Activate";



  /**
   * Activating counts as licensed so that handleState goes on to start activation verification;
   * Installed, every expired or consumed state, NoValidKey and Unspecified return false.
   */
  public boolean isLicensed() {
    return state == LicenseState.Activated
        || state == LicenseState.Activating
        || state == LicenseState.FullKey
        || state == LicenseState.Subscribed
        || state == LicenseState.Evaluating;
  }

  /**
   * Written only by applyEdition, each time it runs; being static, it is shared by every
   * LicenseManager.
   */
  static License currentLicense;

  /**
   * host must not be null, because resolveComponent, runActivationDialog, handleState and
   * switchEdition all call host.getFrame().
   */
  public LicenseManager(ApplicationHost host) {
    this.host = host;

    // The StartupListener holds this manager, so the registration ties start-up handling to this
    // instance.
    ApplicationManager2.register(new StartupListener(this));
  }

  // The community license file name depends on the product id.
  static {
    // Runs once when the class is initialized, so AppInfo.productId must already hold its final
    // value; any id not matched falls through to the default community file name.
    if (AppInfo.productId == 16)
      vplFileName = AppDirectories.getFile(".SDEECCommunity.vpl");
    else if (AppInfo.productId == 26)
      vplFileName = AppDirectories.getFile(".SDEJBCommunity.vpl");
    else if (AppInfo.productId == 36)
      vplFileName = AppDirectories.getFile(".SDENBCommunity.vpl");
    else if (AppInfo.productId == 56)
      vplFileName = AppDirectories.getFile(".SDEIJCommunity.vpl");
    else if (AppInfo.productId == 66)
      vplFileName = AppDirectories.getFile(".SDEJDCommunity.vpl");
    else if (AppInfo.productId == 76)
      vplFileName = AppDirectories.getFile(".SDEWWCommunity.vpl");
    else if (AppInfo.productId == 46)
      vplFileName = AppDirectories.getFile(".SDEVSCommunity.vpl");
    else if (AppInfo.productId == 76)
      vplFileName = AppDirectories.getFile(".SDEWWCommunity.vpl");
    else
      vplFileName = AppDirectories.getFile(".VPUMLCommunity.vpl");
  }

  /**
   * Builds the version column matching getEditionNames: one copy of releaseVersion per edition
   * from the current one down to index 0, then one "10.1" per suite entry. Example: with the full
   * name at index 2 this gives three release versions plus "10.1", or two "10.1" entries when
   * productKind is 'a'. getEditionNames can only drop entries from the same run, so in the normal
   * path this array is never shorter than the names, which getEditions indexes with the same
   * counter.
   */
  private String[] getEditionVersions() {
    try {
      ArrayList list = new ArrayList();
      // The search runs from the last index down; if fullName is not in the table, nothing is
      // added and only the suite entries remain.
      for (int i = AppInfo.editionNames.length - 1; i >= 0; i--) {
        if (AppInfo.fullName.equals(AppInfo.editionNames[i])) {
          for (int j = i; j >= 0; j--)
            list.add(AppInfo.releaseVersion);
          break;
        }
      }
      if (AppInfo.productKind == 'a') {
        list.add("10.1");
      }
      list.add("10.1");
      return (String[]) list.toArray(new String[list.size()]);
    }
    catch (Throwable e) {
      Logger.logError(e);
      // On any Throwable a one-element array holding the full name is returned, so callers still
      // get a non-empty list.
      return new String[]{AppInfo.fullName};
    }
  }

  /**
   * Produces edition display names: the current product's full name first, then every
   * lower-indexed name, then the suite names. Example: with five names and the current one at
   * index 3, the result is indexes 3, 2, 1, 0, then the suite. When ActivationSession reports a
   * non-standalone session, the community-edition entry is skipped, so the result is one shorter.
   */
  private String[] getEditionNames() {
    try {
      ArrayList list = new ArrayList();
      for (int i = AppInfo.editionNames.length - 1; i >= 0; i--) {
        if (AppInfo.fullName.equals(AppInfo.editionNames[i])) {
          for (int j = i; j >= 0; j--)
            if (!ActivationSession.isStandalone() && "Visual Paradigm for UML Community Edition".equals(AppInfo.editionNames[j]))
              continue;
            else
              list.add(AppInfo.editionNames[j]);
          break;
        }
      }
      if (AppInfo.productKind == 'a') {
        list.add("DB Visual Architect Suite");
      }
      list.add("Visual Paradigm Suite");
      return (String[]) list.toArray(new String[list.size()]);
    }
    catch (Throwable e) {
      Logger.logError(e);
      return new String[]{AppInfo.fullName};
    }
  }

  /**
   * Mirrors getEditionNames over the short codes in AppInfo.editionCodes, matched against
   * AppInfo.shortName, and skips the community short code in the same non-standalone case; unlike
   * its siblings it catches only Exception.
   */
  private String[] getProductNames() {
    try {
      ArrayList list = new ArrayList();
      for (int i = AppInfo.editionCodes.length - 1; i >= 0; i--) {
        if (AppInfo.shortName.equals(AppInfo.editionCodes[i])) {
          for (int j = i; j >= 0; j--)
            if (!ActivationSession.isStandalone() && "VP-UML CE".equals(AppInfo.editionCodes[j]))
              continue;
            else list.add(AppInfo.editionCodes[j]);
          break;
        }
      }
      if (AppInfo.productKind == 'a') {
        list.add("DBVA Suite");
      }
      list.add("VP Suite");
      return (String[]) list.toArray(new String[list.size()]);
    }

    catch (Exception e) {
      Logger.logError(e);
      return new String[]{AppInfo.shortName};
    }
  }

  /**
   * Zips names, codes and versions by position into EditionInfo objects, so index 0 is always the
   * current product when the tables are consistent. If names and codes differ in length (for
   * example, one lookup fell back after an error), a single entry for the current product is
   * returned instead.
   */
  final Edition[] getEditions() {
    String[] names = getEditionNames();
    String[] codes = getProductNames();
    String[] versions = getEditionVersions();
    if (names.length == codes.length) {
      ArrayList editions = new ArrayList();
      for (int i = 0; i < names.length; i++) {
        // The edition code comes from the display name through AppInfo.getEditionCode, and every
        // entry carries the same AppInfo.buildDate.
        editions.add(new EditionInfo(names[i], codes[i], AppInfo.getEditionCode(names[i]), versions[i], AppInfo.buildDate));
      }
      return (Edition[]) editions.toArray(new Edition[editions.size()]);
    }
    else
      return new Edition[]{new EditionInfo(AppInfo.fullName, AppInfo.shortName, AppInfo.getEditionCode(AppInfo.fullName), AppInfo.releaseVersion, AppInfo.buildDate)};
  }

  /**
   * Collects the editions ranked above the current one: it walks from the last index down and
   * stops at the current full name. Example: with five names and the current one at index 2, this
   * gives indexes 4 and 3; if the current one is last, the array is empty.
   */
  private String[] getOlderEditionNames() {
    try {
      ArrayList list = new ArrayList(10);
      for (int i = AppInfo.editionNames.length - 1; i >= 0; i--) {
        if (AppInfo.fullName.equals(AppInfo.editionNames[i]))
          break;
        list.add(AppInfo.editionNames[i]);
      }
      return (String[]) list.toArray(new String[list.size()]);
    }
    catch (Throwable e) {
      Logger.logError(e);
      return new String[]{AppInfo.fullName};
    }
  }

  /**
   * Pairs the older names, codes and versions by position. It returns null when the name and code
   * counts differ, and that null is passed straight on to LicenseChecker by its callers.
   */
  private Edition[] getOlderEditions() {
    String[] m = getOlderEditionNames();
    String[] n = getOlderProductNames();
    String[] r = getOlderVersions();
    if (m.length == n.length) {
      ArrayList editions = new ArrayList(10);
      for (int i = 0; i < m.length; i++) {
        editions.add(new EditionInfo(m[i], n[i], AppInfo.getEditionCode(m[i]), r[i], AppInfo.buildDate));
      }
      return (Edition[]) editions.toArray(new Edition[editions.size()]);
    }
    else
      return null;
  }

  /**
   * Adds one release version for each code above the current one, plus the suite "10.1" entries,
   * so it is longer than the older names; getOlderEditions reads only the first m.length entries.
   */
  private String[] getOlderVersions() {
    try {
      ArrayList list = new ArrayList(10);
      for (int i = AppInfo.editionCodes.length - 1; i >= 0; i--) {
        if (AppInfo.shortName.equals(AppInfo.editionCodes[i]))
          break;
        list.add(AppInfo.releaseVersion);
      }
      if (AppInfo.productKind == 'a') {
        list.add("10.1");
      }
      list.add("10.1");
      return (String[]) list.toArray(new String[list.size()]);
    }
    catch (Throwable e) {
      Logger.logError(e);
      return new String[]{AppInfo.shortName};
    }
  }

  /**
   * Short-code twin of getOlderEditionNames, with the same walk from the top and the same stop at
   * AppInfo.shortName.
   */
  private String[] getOlderProductNames() {
    try {
      ArrayList list = new ArrayList(10);
      for (int i = AppInfo.editionCodes.length - 1; i >= 0; i--) {
        if (AppInfo.shortName.equals(AppInfo.editionCodes[i]))
          break;
        list.add(AppInfo.editionCodes[i]);
      }
      return (String[]) list.toArray(new String[list.size()]);
    }
    catch (Throwable e) {
      Logger.logError(e);
      return new String[]{AppInfo.shortName};
    }
  }

  /**
   * A null window falls back to the host frame; unlike fetchLicense and showActivationWizard, this
   * method does not check visibility.
   */
  private Component resolveComponent(Component inWin) {
    Component parentFrame = inWin;
    if (parentFrame == null)
      parentFrame = host.getFrame();
    return parentFrame;
  }

  /**
   * Opens the wizard directly at the floating-key-consumed step, with a model that is not forced
   * and whose initial state is true.
   */
  public void showDialog(Component inWin) {
    LicenseWizard dialog = new LicenseWizard(inWin, createLicenseModel(false, true));
    InstallStep page = new FloatingKeyConsumedStep(dialog);

    dialog.setStep(page);
    dialog.setVisible(true);
  }

  public void checkLicense(Component inWin) {
    verifyLicense(inWin, true);
  }

  /**
   * A true result from LicenseChecker.check leads to a full handleState run, which always receives
   * true as its first argument here.
   */
  public void verifyLicense(Component inWin, boolean updateVpl) {
    Component parentFrame = resolveComponent(inWin);
    boolean editionListNotDetected = LicenseChecker.check(parentFrame, getEditions(), getOlderEditions());
    if (editionListNotDetected)
      handleState(true, parentFrame);
  }

  private EditionCallback createHandler(final Component parentFrame) {
    return new EditionCallbackImpl(this, parentFrame);
  }

  /**
   * Does nothing unless LicenseChecker.check returns true; otherwise it shows the edition dialog
   * for the current product.
   */
  public void showActivationWizard(Component inWin) {
    Component parentFrame = resolveComponent(inWin);
    boolean editionListNotDetected = LicenseChecker.check(parentFrame, getEditions(), getOlderEditions());
    if (!editionListNotDetected)
      return;

    JFrame frame = null;
    Component parent = inWin;
    // When there is no usable owner, a frame placed at (-200, -200) serves as the dialog's owner
    // and is made visible only while the dialog is up.
    if (parent == null || !parent.isVisible()) {
      parent = frame = new JFrame(AppInfo.fullName);
      frame.setLocation(-200, -200);
      frame.setIconImage(IconLoader.getAppIcon());
    }

    // getEditions()[0] is the current product. The callback receives the resolved parentFrame
    // (which falls back to the host frame), while the dialog itself is owned by `parent`.
    EditionDialog dialogPanel = new EditionDialog(Environment.getContext(), getEditions()[0], createHandler(parentFrame));
    if (frame != null)
      frame.setVisible(true);

    ModalDialog dialog = ModalDialog.create (parent, true, 4);
    dialog.setContent(dialogPanel);
    // The helper frame takes the dialog's title, since it stands in as the visible owner.
    if (frame != null)
      frame.setTitle(dialogPanel.getTitle());
    dialog.setResizable (false);
    dialog.show ();

    // Hides the helper frame again once show returns.
    if (frame != null)
      frame.setVisible(false);
  }

  /**
   * Marks the shared ActivationSession busy for the whole wizard run; the finally block clears the
   * flag even if the wizard throws.
   */
  private boolean runActivationDialog(boolean retry) {
    ActivationSession.getInstance().setBusy(true);
    try {
      LicenseWizard dialog = new LicenseWizard(host.getFrame(), createLicenseModel(false, true));
      ActivationStep page = new ActivationStep(dialog, retry);
      dialog.setStep(page);
      dialog.setVisible(true);
      boolean hasActivated = page.isConfirmed();

      // The confirmation result is stored on the session before any retry, and an unconfirmed
      // activation hands over to verify with a RetryCallback that carries the same retry flag.
      ActivationSession.getInstance().setResult(hasActivated);
      if (!hasActivated)
        ActivationSession.getInstance().verify(host.getFrame(), new RetryCallback(this, retry));

      return hasActivated;
    }
    finally {
      ActivationSession.getInstance().setBusy(false);
    }
  }

  /**
   * Call order matters: fetchLicense sets `state` first, then the state is reported (as a message
   * in IDE mode, as a wizard step otherwise), and last the license is applied or
   * ApplicationManager2.checkAndNotify is called.
   */
  public void handleState(boolean updateVpl, Component parentFrame) {
    License edition = null;
    boolean hasAlreadyActivated = false;
    // For productKind 'p' with edition code 4, the state is forced to FullKey and flag 1 is
    // registered; every later step is inside the !hasAlreadyActivated block, so no fetch, dialog
    // or edition change happens.
    if (AppInfo.productKind == 'p' && AppInfo.editionCode == 4) {
      hasAlreadyActivated = true;
      FeatureRegistry.getInstance().addFlag(1);
      state = LicenseState.FullKey;
    }

    if (!hasAlreadyActivated) {
      edition = fetchLicense(parentFrame, updateVpl);
      // Reports the base name and a "version-build" string; for example, release "10.1" with build
      // number 20 is sent as "10.1-20".
      UsageTracker.track(AppInfo.baseName, AppInfo.releaseVersion + "-" + AppInfo.buildNumber);

      // In IDE mode the wizards are not shown; each problem state maps to a text message, and
      // Activating, Subscribed and Evaluating produce none.
      if (AppSettings.getInstance().isIdeMode()) {
        String message = null;
        switch (state) {
          case Installed:
            message = "Please start the standalone VP-UML and review the license. After that, restart IDE.";
            break;
          case Activating:
            break;
          case NoValidKey:
            message = "Product and license does not match. Please start the standalone VP-UML and review the license configuration. After that, restart IDE.";
            break;
          case Subscribed:
            break;
          case SubscriptionExpired:
            message = "Your subscription account is expired. If you have extended subscription, please start the standalone VP-UML to update the subscription account details. After that, restart IDE.";
            break;
          case SubscriptionConsumed:
            message = "Your subscription account is being consumed. Please restart IDE when the problem has been solved.";
            break;
          case SubscriptionInvalid:
            message = "Your subscription account is invalid. Please start the standalone VP-UML and review the subscription account details. After that, restart IDE.";
            break;
          case FullKeyExpired:
            message = "Temporary license has expired. If you have purchased a license, please start the standalone VP-UML to import it. After that, restart IDE.";
            break;
          case AcademicExpired:
            message = "Your academic license has expired. Please contact your teacher for a renewal.";
            break;
          case FloatingKeyUnavailable:
            // In an embedded Eclipse session whose eclipse.launcher.name property equals the
            // string tested, the retry is queued with invokeLater rather than asked for now.
            // Otherwise, answering the confirm dialog with option 0 calls handleState again and
            // returns at once, so the outer call skips its own final licensing step; the prompt
            // repeats for as long as the user keeps retrying.
            if (AppSettings.getInstance().isEmbeddedMode() && PlatformCheck.isEclipse() && "STS".equals(System.getProperty("eclipse.launcher.name"))) {
              SwingUtilities.invokeLater(new RetryActivation(this, updateVpl, parentFrame));
            }
            else if (DialogUtil.showConfirmDialog(host.getFrame(),
                Localizer.getInstance().localize("Cannot connect to Floating License Server. Retry?"),
                AppInfo.baseName,
                0,
                0
            ) == 0) {
              handleState(updateVpl, parentFrame);
              return;
            }
            else
              message = "Cannot connect to Floating License Server. Please start the standalone VP-UML and review the connection settings. After that, restart IDE.";
            break;
          case FloatingKeyConsumed:
            message = "Floating license is being consumed. Please restart IDE when there is an available license.";
            break;
          case EvaluationExpired:
            message = "The 30 days evaluation has expired. If you have purchased a license, please start the standalone VP-UML to import it. After that, restart IDE.";
            break;
          case Evaluating:
            break;
        }
        // The same embedded-launcher test defers the message through invokeLater; otherwise it is
        // shown at once after localization.
        if (message != null)
          if (AppSettings.getInstance().isEmbeddedMode() && PlatformCheck.isEclipse() && "STS".equals(System.getProperty("eclipse.launcher.name")))
            SwingUtilities.invokeLater(new ShowMessageLater(this, message));
          else
            DialogUtil.showMessageDialog(host.getFrame(),
                Localizer.getInstance().localize(message), AppInfo.baseName, 0);
      }
      else {
        // In standalone mode each problem state opens a wizard whose model is created with force
        // set to true and initial state false.
        switch (state) {
          case AcademicExpired:
            LicenseWizard dialog = new LicenseWizard(createLicenseModel(true, false));
            dialog.setStep(new AcademicExpiredStep(dialog));
            dialog.setVisible(true);
            break;

          case EvaluationExpired:
            LicenseWizard dialog1 = new LicenseWizard(createLicenseModel(true, false));
            dialog1.setStep(new EvaluationExpiredStep(dialog1));
            dialog1.setVisible(true);
            break;

          case Evaluating:
            // Picks the reminder level from days used and launch count. Examples: 3 days with a
            // launch count of 1 gives level 2; 10 days with a count of 0 gives level 1; 10 days
            // with a count of 1, or any day count above 23, gives 0, so no dialog is shown.
            int daysUsed = evaluation.getDaysUsed();
            int warning = 0;
            if (daysUsed < 7 && evaluation.getLaunchCount() < 2)
              warning = 2;
            else if (daysUsed <= 23 && evaluation.getLaunchCount() < 1)
              warning = 1;
            if (warning > 0) {
              // The static running flag is cleared before the reminder wizard opens; switchEdition
              // and the end of this method both read that flag.
              EvaluationTracker.setRunning(false);
              evaluation.setLevel ((short) warning);
              LicenseWizard dialog2 = new LicenseWizard(createLicenseModel(true, false));
              EvaluatingStep page = new EvaluatingStep(dialog2, AppInfo.editionCode);
              dialog2.setStep(page);
              dialog2.setVisible(true);
            }
            break;

          case Installed:
            // Resets any configured edition to -1 before the install wizard opens.
            if (ProductConfig.editionCode != -1)
              ProductConfig.setEdition(-1);
            LicenseWizard dialog3 = new LicenseWizard(createLicenseModel(true, false));
            // Standalone sessions get InstallStepImpl; otherwise the wizard supplies its own
            // install step.
            InstallStep iPage = ActivationSession.isStandalone() ? new InstallStepImpl(dialog3) : dialog3.createInstallStep();
            dialog3.setStep(iPage);
            dialog3.setVisible(true);
            break;

          case Subscribed:
            SubscriptionManager.getInstance().promptRenewal(parentFrame);
            break;

          case SubscriptionExpired:
            LicenseWizard dialog4 = new LicenseWizard(createLicenseModel(true, false));
            dialog4.setStep(new SubscriptionExpiredStep(dialog4));
            dialog4.setVisible(true);
            break;

          case SubscriptionInvalid:
            LicenseWizard dialog5 = new LicenseWizard(createLicenseModel(true, false));
            dialog5.setStep(new SubscriptionStep(dialog5, true));
            dialog5.setVisible(true);
            break;

          case SubscriptionConsumed:
            LicenseWizard dialog6 = new LicenseWizard(createLicenseModel(true, false));
            dialog6.setStep(new SubscriptionStep(dialog6));
            dialog6.setVisible(true);
            break;

          case FullKeyExpired:
            LicenseWizard dialog7 = new LicenseWizard(createLicenseModel(true, false));
            dialog7.setStep(new FullKeyExpiredStep(dialog7));
            // The wizard is reset and the application manager refreshed before the expired-key
            // step becomes visible.
            dialog7.reset();
            ApplicationManager2.getInstance().refresh();
            dialog7.setVisible(true);
            break;

          case FloatingKeyConsumed:
            LicenseWizard dialog8 = new LicenseWizard(createLicenseModel(true, false));
            dialog8.setStep(new FloatingKeyConsumedStep(dialog8));
            dialog8.setVisible(true);
            break;

          case FloatingKeyUnavailable:
            LicenseWizard dialog9 = new LicenseWizard(createLicenseModel(true, false));
            dialog9.setStep(new FloatingKeyUnavailableStep(dialog9));
            dialog9.setVisible(true);
            break;

          case NoValidKey:
            // The model may already hold a license it accepts; in that case no wizard is shown and
            // `edition` is set, but it is applied below only if isLicensed() is true by then.
            LicenseModel model = createLicenseModel(true, false);
            License selectedLicense = model.getLicense();
            boolean canContinue = selectedLicense != null && model.accept(selectedLicense);
            if (canContinue)
              edition = model.getLicense();
            if (!canContinue) {
              LicenseWizard dialog10 = new LicenseWizard(model);
              dialog10.setStep(new NoValidKeyStep(dialog10));
              dialog10.setVisible(true);
            }
            break;

          case Activating:
            break;
        }
      }

      // Runs for both IDE and standalone paths once the state has been reported.
      if (isLicensed()) {
        if (state == LicenseState.Activating && !AppSettings.getInstance().isIdeMode()) {
          // Activation verification is started only outside IDE mode, with an ActivationCallback
          // bound to this manager.
          ActivationSession.getInstance().verify(host.getFrame(), new ActivationCallback(this));
        }
        // Applies the license's edition when no edition is configured (-1) or when the license is
        // not permanent.
        if (edition != null && (ProductConfig.editionCode == -1 || !edition.isPermanent())) {
          applyEdition(edition);
        }
      }
      else if (!EvaluationTracker.isRunning()
          && (!AppSettings.getInstance().isEmbeddedMode() || !PlatformCheck.isEclipse() || !"STS".equals(System.getProperty("eclipse.launcher.name"))))
        ApplicationManager2.checkAndNotify();
    }
  }

  /**
   * The arguments reach LicenseModelImpl in reverse order: initialState first, then force.
   */
  private LicenseModel createLicenseModel(boolean force, boolean initialState) {
    return new LicenseModelImpl(this, initialState, force);
  }

  /**
   * Determines the edition number based on the license edition name.
   * @return true if the edition number is changed.
   */
  private boolean applyEdition(License license) {

    // Maps the exact product name to an edition number: enterprise names give 14, professional 12,
    // standard 7, modeler 5, personal 3, viewer 1, simulation 13 and analyst 6. A name that
    // matches none of them keeps the default 2, which is also the community value. Example: a
    // professional name while ProductConfig.editionCode is 7 calls setEdition(12) and returns
    // true.
    int editionNumber = 2;
    String licenseEdition = license.getProductName();

    if ("Visual Paradigm for UML Enterprise Edition".equals(licenseEdition) || "Agilian Enterprise".equals(licenseEdition) ||
        "BP Visual Architect Enterprise Edition".equals(licenseEdition)||
        "Smart Development Environment Enterprise Edition for Eclipse".equals(licenseEdition) ||
        "Smart Development Environment Enterprise Edition for IntelliJ".equals(licenseEdition) ||
        "Smart Development Environment Enterprise Edition for NetBeans".equals(licenseEdition) ||
        "Smart Development Environment Enterprise Edition for Visual Studio".equals(licenseEdition)
        ) {
      editionNumber = 14;
    }
    else if ("Visual Paradigm for UML Professional Edition".equals(licenseEdition) || "Agilian Professional Edition".equals(licenseEdition) ||
        "BP Visual Architect Professional Edition".equals(licenseEdition) ||
        "Smart Development Environment Professional Edition for Eclipse".equals(licenseEdition) ||
        "Smart Development Environment Professional Edition for IntelliJ".equals(licenseEdition) ||
        "Smart Development Environment Professional Edition for NetBeans".equals(licenseEdition) ||
        "Smart Development Environment Professional Edition for Visual Studio".equals(licenseEdition)
        ) {
      editionNumber = 12;
    }
    else if ("Visual Paradigm for UML Standard Edition".equals(licenseEdition) || "Agilian Standard Edition".equals(licenseEdition) ||
        "BP Visual Architect Standard Edition".equals(licenseEdition) ||
        "Smart Development Environment Standard Edition for Eclipse".equals(licenseEdition) ||
        "Smart Development Environment Standard Edition for IntelliJ".equals(licenseEdition) ||
        "Smart Development Environment Standard Edition for NetBeans".equals(licenseEdition) ||
        "Smart Development Environment Standard Edition for Visual Studio".equals(licenseEdition)
        ) {
      editionNumber = 7;
    }
    else if ("Visual Paradigm for UML Modeler Edition".equals(licenseEdition) ||
        "BP Visual Architect Modeler Edition".equals(licenseEdition) ||
        "Smart Development Environment Modeler Edition for Eclipse".equals(licenseEdition) ||
        "Smart Development Environment Modeler Edition for IntelliJ".equals(licenseEdition) ||
        "Smart Development Environment Modeler Edition for NetBeans".equals(licenseEdition) ||
        "Smart Development Environment Modeler Edition for Visual Studio".equals(licenseEdition) ||
        "Logizian Modeler Edition".equals(licenseEdition)
        ) {
      editionNumber = 5;
    }
    else if ("Visual Paradigm for UML Personal Edition".equals(licenseEdition) ||
        "Smart Development Environment Personal Edition for Eclipse".equals(licenseEdition) ||
        "Smart Development Environment Personal Edition for IntelliJ".equals(licenseEdition) ||
        "Smart Development Environment Personal Edition for NetBeans".equals(licenseEdition) ||
        "Smart Development Environment Personal Edition for Visual Studio".equals(licenseEdition)
        ) {
      editionNumber = 3;
    }
    else if ("Visual Paradigm for UML Viewer Edition".equals(licenseEdition) || "Agilian Viewer Edition".equals(licenseEdition) ||
        "BP Visual Architect Viewer Edition".equals(licenseEdition) ||
        "Smart Development Environment Viewer Edition for Eclipse".equals(licenseEdition) ||
        "Smart Development Environment Viewer Edition for IntelliJ".equals(licenseEdition) ||
        "Smart Development Environment Viewer Edition for NetBeans".equals(licenseEdition) ||
        "Smart Development Environment Viewer Edition for Visual Studio".equals(licenseEdition)
        ) {
      editionNumber = 1;
    }
    else if (isCommunityEdition(licenseEdition)) {
      editionNumber = 2;
    }
    else if ("BP Visual Architect Simulacian".equals(licenseEdition)||"Logizian Simulacian".equals(licenseEdition))
      editionNumber = 13;
    else if ("BP Visual Architect Analyst Edition".equals(licenseEdition)||"Logizian Analyst Edition".equals(licenseEdition))
      editionNumber = 6;

    // The license is stored even when the edition number does not change.
    currentLicense = license;
    if (ProductConfig.editionCode != editionNumber) {
      ProductConfig.setEdition(editionNumber);
      return true;
    }
    else
      return false;
  }

  /**
   * Exact, case-sensitive matches against the community-edition names; a null name returns false.
   */
  private boolean isCommunityEdition(String licenseEdition) {
    return "Visual Paradigm for UML Community Edition".equals(licenseEdition) ||
        "Smart Development Environment Community Edition for Eclipse".equals(licenseEdition) ||
        "Smart Development Environment Community Edition for IntelliJ".equals(licenseEdition) ||
        "Smart Development Environment Community Edition for NetBeans".equals(licenseEdition) ||
        "Smart Development Environment Community Edition for Visual Studio".equals(licenseEdition);
  }

  /**
   * A null license is ignored. Otherwise flag 1 and the key name are always registered, flag 2 is
   * added for evaluation licenses and flag 3 otherwise for academic ones (evaluation wins if both
   * apply), and then the feature code with its suffix stripped is added.
   */
  private void saveLicenseInfo(License license) {
    if (license != null) {
      FeatureRegistry registry = FeatureRegistry.getInstance();
      registry.addFlag(1);
      registry.addName(license.getKeyName());

      if (license.isEvaluation()) {
        registry.addFlag(2);
        registry.addName(license.getKeyName());
      }
      else if (license.isAcademic()) {
        registry.addFlag(3);
        registry.addName(license.getKeyName());
      }

      registry.addName(stripSuffix(license.getFeatureCode()));

      // When the signature does not validate, IDE mode only asks for a restart; standalone mode
      // shows a notice and then asks the host to restart.
      if (!SignatureValidator.isValid(license.getSignature())) {
        if (AppSettings.getInstance().isIdeMode())
          DialogUtil.showMessageDialog(host.getFrame(),
              Localizer.getInstance().localize ("Please restart {0} to update on demand features.", AppInfo.fullName));
        else {
          DialogUtil.showMessageDialog(host.getFrame(),
              Localizer.getInstance().localize ("{0} will restart to update on demand features.", AppInfo.fullName));
          host.requestRestart();
        }
      }
    }
  }

  /**
   * Cuts the name at the first "__": "CODE__2" becomes "CODE", and a name without "__" is returned
   * unchanged. A null name makes indexOf throw, and the catch logs the error and returns null.
   */
  private static String stripSuffix (String name) {
    try {
      if (name.indexOf ("__") < 0)
        return name;
      else
        return name.substring (0, name.indexOf ("__"));
    }
    catch (Throwable e) {
      Logger.logError(e);
      return name;
    }
  }

  /**
   * Returns a License only when it leaves the state at FullKey, Activated or Subscribed; every
   * other outcome sets `state` and returns null. If LicenseChecker.check is false, or an exception
   * occurs, null is returned and `state` keeps its previous value.
   */
  License fetchLicense(Component inWin, boolean updateVpl) {
    try {
      // Edition code 1 needs no lookup; a generated license for the current product is recorded
      // and accepted as FullKey.
      if (AppInfo.editionCode == 1) {
        GeneratedLicense license = new GeneratedLicense(AppInfo.fullName, AppInfo.releaseVersion);
        saveLicenseInfo(license);
        state = LicenseState.FullKey;
        return license;
      }
      else {
        Component parentFrame;

        parentFrame = inWin;
        // As in showActivationWizard, a frame at (-200, -200) stands in when the given window is
        // missing or hidden; this one is never made visible or disposed here.
        if (parentFrame == null || !parentFrame.isVisible ()) {
          JFrame frame = new JFrame(AppInfo.fullName);
          frame.setLocation(-200, -200);
          parentFrame = frame;
          frame.setIconImage(IconLoader.getAppIcon());
        }
        Edition[] editions = getEditions();
        Edition[] oldEditions = getOlderEditions();

        if (LicenseChecker.check(parentFrame, editions, oldEditions, Environment.getContext())) {
          LicenseFetcher licenseFetcher = new LicenseFetcher(Environment.getContext (), getEditions ());
          licenseFetcher.setParent (parentFrame);
          Component innerFrame = parentFrame;
          License license = licenseFetcher.fetch (innerFrame);

          if (license != null && license.isValid()) {
            // A community license is accepted (Activated) only in a standalone session whose
            // license supports the current release. Otherwise, with edition code 2 and a stored
            // activated version that VersionUtil.compare rates not older than the release, the
            // state becomes Activating; in all other cases it becomes Installed.
            if (isCommunityEdition(license.getProductName())) {
              if (!ActivationSession.isStandalone() || !license.supportsVersion (AppInfo.releaseVersion)) {
                if ((AppInfo.editionCode == 2) && ActivationSession.getInstance().getActivatedVersion() != null && 0 <= VersionUtil.compare(ActivationSession.getInstance().getActivatedVersion(), AppInfo.releaseVersion)) {
                  state = LicenseState.Activating;
                  return null;
                }
                else {
                  state = LicenseState.Installed;
                  return null;
                }
              }
              else {
                state = LicenseState.Activated;

                saveLicenseInfo(license);
                return license;
              }
            }
            else {
              // Standalone sessions never accept a non-community license here; they fall back to
              // Activating or Installed using the same version test.
              if (ActivationSession.isStandalone()) {
                if ((AppInfo.editionCode == 2) && ActivationSession.getInstance().getActivatedVersion() != null && 0 <= VersionUtil.compare(ActivationSession.getInstance().getActivatedVersion(), AppInfo.releaseVersion))
                  state = LicenseState.Activating;
                else
                  state = LicenseState.Installed;
              }
              else {
                // A license that is permanent and has no expiry goes straight to FullKey; any
                // other goes through the subscription or the expiring-key branch.
                if (!license.isPermanent() || license.hasExpiry())
                  if (license.isSubscription()) {
                    // On a successful subscription check, the first stored license that is a
                    // subscription or auto-renewal replaces the fetched one before the checks that
                    // follow.
                    FetchResult result = LicenseFetcher.checkSubscription (innerFrame, true);
                    if (result == FetchResult.Success) {
                      License[] licenses = ApplicationManager2.getInstance().getStore().getLicenses();
                      if (licenses != null) {
                        for (int i = 0; i < licenses.length; i++) {
                          if (licenses[i].isSubscription () || licenses[i].isAutoRenewal ()) {
                            license = licenses[i];
                            break;
                          }
                        }
                      }
                    }
                    // Accepted only when the check succeeded, the license supports this release
                    // and its expiry lies after LicenseFetcher.currentTime.
                    if (result == FetchResult.Success && license.supportsVersion(AppInfo.releaseVersion) && license.getExpiryTime() > LicenseFetcher.currentTime) {
                      state = LicenseState.Subscribed;
                      saveLicenseInfo (license);
                      // 604800000 ms is 7 × 24 × 3600 × 1000, so the renewal prompt appears in the
                      // last seven days before expiry, only when prompting is enabled and the
                      // license does not auto-renew.
                      if (SubscriptionManager.getInstance ().shouldPrompt () && !license.isAutoRenewal ()
                          && LicenseFetcher.currentTime + 604800000L > license.getExpiryTime ())
                        RenewalPrompt.show (parentFrame, license);
                      return license;
                    }
                    // Failures are classified in a fixed order: past expiry or an Expired result,
                    // then Invalid, then an unsupported release, then Consumed, and anything else
                    // counts as expired. Invalid and Consumed also save the license, and Invalid
                    // also suspends the subscription manager.
                    if (!(license.getExpiryTime() > LicenseFetcher.currentTime) || result == FetchResult.Expired) {
                      state = LicenseState.SubscriptionExpired;
                    }
                    else if (result == FetchResult.Invalid) {
                      state = LicenseState.SubscriptionInvalid;
                      ApplicationManager2.getInstance().saveLicense(license);
                      SubscriptionManager.getInstance().setSuspended(true);
                    }
                    else if (!license.supportsVersion(AppInfo.releaseVersion))
                      state = LicenseState.NoValidKey;
                    else if (result == FetchResult.Consumed) {
                      state = LicenseState.SubscriptionConsumed;
                      ApplicationManager2.getInstance().saveLicense(license);
                    }
                    else
                      state = LicenseState.SubscriptionExpired;
                  }
                  else if (license.supportsVersion(AppInfo.releaseVersion))
                    if (license.getExpiryTime() > LicenseFetcher.currentTime) {
                      // A non-subscription key with an expiry is accepted only while unexpired. An
                      // expired key becomes EvaluationExpired, AcademicExpired or FullKeyExpired,
                      // tested in that order, and a key that does not support this release becomes
                      // NoValidKey.
                      state = LicenseState.FullKey;
                      saveLicenseInfo(license);
                      return license;
                    }
                    else if (license.isEvaluation())
                      state = LicenseState.EvaluationExpired;
                    else if (license.isAcademic()) {
                      state = LicenseState.AcademicExpired;
                    }
                    else
                      state = LicenseState.FullKeyExpired;
                  else
                    state = LicenseState.NoValidKey;
                else {
                  state = LicenseState.FullKey;
                  saveLicenseInfo(license);
                  return license;
                }
              }
            }
          }
          else if ((AppInfo.editionCode == 2)) {
            if (ActivationSession.getInstance().getActivatedVersion() != null && 0 <= VersionUtil.compare(ActivationSession.getInstance().getActivatedVersion(), AppInfo.releaseVersion)) {
              state = LicenseState.Activating;
            }
            else {
              state = LicenseState.Installed;
            }
          }
          else if (SubscriptionManager.getInstance().isActive()) {
            // An active subscription that could not supply a license is reported as invalid or
            // consumed.
            if (SubscriptionManager.getInstance().isInvalid())
              state = LicenseState.SubscriptionInvalid;
            else
              state = LicenseState.SubscriptionConsumed;
          }
          else {
            FloatingInfo info = ApplicationManager2.getInstance().getFloatingInfo();
            // A floating key with a non-empty server host is reported as unavailable when its
            // server is unreachable, and as consumed otherwise.
            if (info.getFloatingKey() != null && info.getFloatingKey().getServerHost().length() > 0) {
              if (info.getFloatingKey().isServerUnreachable()) {
                state = LicenseState.FloatingKeyUnavailable;
              }
              else {
                state = LicenseState.FloatingKeyConsumed;
              }
            }
            else if (!evaluation.isAvailable()) {
              // An evaluation that is no longer available means Installed in standalone sessions
              // and EvaluationExpired elsewhere.
              if (ActivationSession.isStandalone())
                state = LicenseState.Installed;
              else
                state = LicenseState.EvaluationExpired;
            }

            else if (AppInfo.editionCode != -1) {
              // Sets the static running flag that handleState and switchEdition later test.
              state = LicenseState.Evaluating;
              EvaluationTracker.setRunning (true);
            }
            else
              state = LicenseState.Installed;
          }
          // Logs the final state together with the fetched license description, or "null".
          Logger.debug("getVerifiedLicenseKey: " + (license != null ? license.describe() : "null") + "; state=" + state);
        }
        // Every path that reaches this point returns null.
        return null;
      }
    }
    catch (Exception ex) {
      Logger.logException(ex);
      return null;
    }
  }

  // Decodes text stored as character codes shifted down by 5.
  private static String buildStringFromCodes ( int[] codes){
    // Adds 5 to each code and appends the resulting char, so code 60 becomes 'A' (65); an empty
    // array yields "".
    String str = "";
    for (int i = 0; i < codes.length; i++)
      str += (char) (codes[i] + 5);
    return str;
  }

  public boolean switchEdition ( int newEdition){
    // While an evaluation is running the edition is switched directly through EditionSwitcher,
    // with no wizard; if that fails, a notice is shown and false is returned.
    if (EvaluationTracker.isRunning()) {
      if (EditionSwitcher.switchTo(newEdition))
        return true;
      DialogUtil.showMessageDialog(host.getFrame(),
          Localizer.getInstance().localize ("Fail to switch to {0} Edition. Please make sure you have write permission to VP Suite installation directory.",
          AppInfo.getEditionName(newEdition)), AppInfo.baseName, 2);
      return false;
    }

    LicenseWizard dialog = new LicenseWizard(host.getFrame(), createLicenseModel(false, false));

    // The wizard starts at the edition-choice step when the model offers steps, and at the
    // no-license step otherwise.
    if (dialog.getStepCount() > 0)
      dialog.setStep(new EditionChoiceStep(dialog, newEdition));
    else
      dialog.setStep(new NoLicenseStep(dialog));
    SwitchTransaction transaction = new SwitchTransaction();
    // The transaction opens before the wizard is shown, and the finally block rolls it back unless
    // the switch was allowed, including when the wizard throws.
    transaction.begin();
    boolean allowed = false;
    try {
      dialog.setVisible(true);
      // The switch is allowed only when the wizard ends without completing and the current edition
      // code is at least the requested one. Example: current 12 and requested 7 is allowed;
      // requested 14 shows the no-license notice and rolls back.
      if (!dialog.isCompleted()) {
        if (AppInfo.editionCode >= newEdition)
          allowed = true;
        else
          DialogUtil.showMessageDialog(host.getFrame(),
              Localizer.
              getInstance().
              localize (
              "You do not have any license for {0} Edition. Process aborted.",
              AppInfo.getEditionName(newEdition)),
              AppInfo.baseName, 2);
      }
    }
    finally {
      if (!allowed)
        transaction.rollback();
      else
        transaction.commit();
    }

    if (allowed) {
      DialogUtil.showMessageDialog(host.getFrame(),
          Localizer.getInstance().localize ("Edition changed. Application will be restarted."),
          AppInfo.baseName, 1);
      // An allowed change is committed, the user is told about it, and the application is
      // restarted.
      ApplicationManager2.restart();
    }
    return allowed;
  }
}
