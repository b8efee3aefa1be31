package app.ui;

/**
 * The launcher of this JVM: holds the LauncherConfig and, when the JVM exits, runs the command
 * it was given (the product the product selector chose).
 */
public class LauncherManager {

  private static LauncherManager instance;

  private final LauncherConfig config = new LauncherConfig();

  private LauncherManager() {
    // The hook runs the config when the JVM shuts down, so the settings made up to then are the
    // ones used.
    Runtime.getRuntime().addShutdownHook(new Thread(this.config, "launcher"));
  }

  public static synchronized LauncherManager getInstance() {
    // Created under the class lock, so only one shutdown hook is ever registered.
    if (instance == null) {
      instance = new LauncherManager();
    }
    return instance;
  }

  public LauncherConfig getConfig() {
    return this.config;
  }

}
