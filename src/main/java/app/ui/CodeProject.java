package app.ui;

/**
 * The code project a source file belongs to.
 */
public interface CodeProject {
    /**
     * The settings that apply to every source file of the project.
     */
    CodeSettings getSettings();
}
