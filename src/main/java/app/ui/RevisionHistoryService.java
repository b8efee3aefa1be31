package app.ui;

import java.awt.Component;

/**
 * Shows the revisions of elements of a teamwork project; the Teamwork menu registers the one of
 * this program (the revisions of the project file, see ServiceLocator).
 */
public interface RevisionHistoryService {
    /**
     * elementIds names the elements of the project whose revisions are shown.
     */
    void showHistory(Component parent, ProjectContext project, String[] elementIds);
}
