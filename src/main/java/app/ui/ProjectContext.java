package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * An open project: its name, whether its model may be edited, and the model sessions that hold its
 * elements and diagrams. getInstance returns the project the program works on.
 */
public class ProjectContext {
    private static ProjectContext instance;

    private String name;

    private boolean modelEditable = true;

    private final List sessions = new ArrayList();

    public ProjectContext() {
    }

    /**
     * The project the program works on, created empty on first use.
     */
    public static synchronized ProjectContext getInstance() {
        if (instance == null) {
            instance = new ProjectContext();
        }
        return instance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The name shown to the user; "Untitled" while the project has none.
     */
    public String getDisplayName() {
        return (name == null || name.length() == 0) ? "Untitled" : name;
    }

    public boolean isModelEditable() {
        return modelEditable;
    }

    public void setModelEditable(boolean modelEditable) {
        this.modelEditable = modelEditable;
    }

    /**
     * Called by the ModelSession constructor; the first session becomes the project's own.
     */
    void addSession(ModelSession session) {
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
    }

    /**
     * The project's own session, which holds its elements; created on first use when no session was
     * made for this project yet.
     */
    public synchronized ModelSession getSession() {
        if (sessions.isEmpty()) {
            new ModelSession(this);
        }
        return (ModelSession) sessions.get(0);
    }

    public ModelSession getModelSession() {
        return getSession();
    }

    public ModelSession getModel() {
        return getSession();
    }

    public ModelSession getModelRepository() {
        return getSession();
    }

    /**
     * Every session bound to this project, its own first.
     */
    public ModelSession[] getSessions() {
        getSession();
        return (ModelSession[]) sessions.toArray(new ModelSession[sessions.size()]);
    }
}
