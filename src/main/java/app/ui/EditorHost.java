package app.ui;

import java.awt.Component;

/**
 * The window a project editor works for: it hands out the project's data and shows it again after
 * an edit.
 */
public interface EditorHost {
    /**
     * The data of a project: 1 is the open project (a ProjectData).
     */
    Object getProjectData(int kind);

    Component getComponent();

    void refreshView();
}
