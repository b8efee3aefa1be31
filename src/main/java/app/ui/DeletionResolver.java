package app.ui;

/**
 * Decides, after an Excel merge, what becomes of the elements the workbook no longer holds.
 */
public interface DeletionResolver {
    void resolve(NamedElement[] elements, ProjectContext project);
}
