package app.ui;

import java.io.File;

/**
 * The source file of an enterprise bean that the code sync reads and writes.
 */
public class EjbSourceFile {
    private final File file;

    /**
     * Not final because the one-argument constructor leaves project and factory unset.
     */
    private CodeProject project;

    private ActionFactory actionFactory;

    /**
     * Project and action factory stay null here, so their getters may return null.
     */
    public EjbSourceFile(File file) {
        this.file = file;
    }

    /**
     * A file of a code project whose sync steps the factory makes.
     */
    public EjbSourceFile(File file, CodeProject project, ActionFactory actionFactory) {
        this.file = file;
        this.project = project;
        this.actionFactory = actionFactory;
    }

    public CodeProject getProject() {
        return project;
    }

    public ActionFactory getActionFactory() {
        return actionFactory;
    }

    public File getFile() {
        return file;
    }
}
