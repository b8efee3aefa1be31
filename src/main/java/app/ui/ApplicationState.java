package app.ui;

import java.awt.Frame;

/**
 * Whether the modelling program runs in this JVM: it runs while a main window is open, and
 * stop() closes its main windows.
 */
public class ApplicationState {

  private static final ApplicationState instance = new ApplicationState();

  private ApplicationState() {
  }

  public static ApplicationState getInstance() {
    return instance;
  }

  public boolean isRunning() {
    // getFrames also returns frames already disposed, so only displayable main windows count as
    // running.
    Frame[] frames = Frame.getFrames();
    for (int i = 0; i < frames.length; ++i) {
      if (frames[i] instanceof MainWindow && frames[i].isDisplayable()) {
        return true;
      }
    }
    return false;
  }

  public void stop() {
    // Disposes every main window, hidden or shown; once done, isRunning returns false.
    Frame[] frames = Frame.getFrames();
    for (int i = 0; i < frames.length; ++i) {
      if (frames[i] instanceof MainWindow) {
        frames[i].dispose();
      }
    }
  }

}
