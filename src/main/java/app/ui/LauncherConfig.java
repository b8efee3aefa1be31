package app.ui;

import java.io.File;

/**
 * What the launcher runs once this program has exited: the command, whether its console shows,
 * and whether the launcher waits for it to end. Run, it starts the command.
 */
public class LauncherConfig implements Runnable {

  private String[] command;
  private boolean consoleVisible = true;
  private boolean waitForExit = true;

  /**
   * The array is kept as given, not copied; changing it later changes what runs.
   */
  public synchronized void setCommand(String[] command) {
    this.command = command;
  }

  public synchronized String[] getCommand() {
    return this.command;
  }

  public synchronized void setConsoleVisible(boolean consoleVisible) {
    this.consoleVisible = consoleVisible;
  }

  public synchronized void setWaitForExit(boolean waitForExit) {
    this.waitForExit = waitForExit;
  }

  /**
   * Runs the command, if one is set, in the folder of its program; output goes to this console
   * when the console shows and is dropped otherwise. A failure is logged.
   */
  @Override
  public synchronized void run() {
    // With no command, nothing starts.
    if (this.command == null || this.command.length == 0) {
      return;
    }
    try {
      ProcessBuilder builder = new ProcessBuilder(this.command);
      // The first element is the program. A bare name has no parent folder, so the process keeps
      // the JVM's working directory.
      File program = new File(this.command[0]);
      if (program.getParentFile() != null) {
        builder.directory(program.getParentFile());
      }
      if (this.consoleVisible) {
        // The child shares this process's standard streams.
        builder.inheritIO();
      }
      else {
        builder.redirectOutput(ProcessBuilder.Redirect.DISCARD);
        builder.redirectError(ProcessBuilder.Redirect.DISCARD);
      }
      Process process = builder.start();
      // run holds this object's lock while it waits, so the setters block until the command ends.
      if (this.waitForExit) {
        process.waitFor();
      }
    }
    catch (Exception ex) {
      // Every failure, including an interrupted wait, is only logged and never rethrown.
      Logger.error(ex);
    }
  }

}
