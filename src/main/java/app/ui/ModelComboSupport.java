package app.ui;

import javax.swing.JComboBox;

/**
 * Fills a model element combo with the elements of the project's session.
 */
class ModelComboSupport {
    static void bind(JComboBox combo, ProjectContext project) {
        ((ModelElementModel) combo.getModel()).fill(project.getSession());
    }
}
