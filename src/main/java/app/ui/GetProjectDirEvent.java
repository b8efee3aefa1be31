/*
 * Carries a project directory string in a GET_PROJECT_DIR event. The string stays null until
 * setProjectDir is called, and consume and finish do nothing.
 */
package app.ui;

public class GetProjectDirEvent extends UiEvent {

  private String projectDir;

  public GetProjectDirEvent() {
    super();
  }

  public String getEventName() {
    return "GET_PROJECT_DIR";
  }

  public void consume() {
  }

  public void finish() {
  }

  public void setProjectDir(String projectDir) {
    this.projectDir = projectDir;
  }

  public String getProjectDir() {
    return projectDir;
  }
}
