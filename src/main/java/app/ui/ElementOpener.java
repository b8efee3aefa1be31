package app.ui;

/**
 * Opens the term editor of a glossary and the fact type editor of a fact type. Those editors are
 * not part of this program: opening one says so.
 */
public class ElementOpener {

    private ElementOpener() {
    }

    public static void open(Glossary glossary, ProjectContext project) {
        // The glossary and project are not looked at; only the notice shows.
        ActionController.getInstance().showNotIncluded("Term Editor");
    }

    public static void open(FactType factType, ProjectContext project) {
        ActionController.getInstance().showNotIncluded("Fact Type Editor");
    }
}
