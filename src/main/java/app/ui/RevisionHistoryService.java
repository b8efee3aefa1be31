package app.ui;

import java.awt.Component;

/**
 * Shows the revisions of elements of a teamwork project. No service is registered in this
 * program (see ServiceLocator), so the Revision History... item is not offered.
 */
public interface RevisionHistoryService {
    void showHistory(Component parent, ProjectContext project, String[] elementIds);
}
