package app.ui;

/**
 * A task on the project the program works on: execute validates the request and, when validation
 * gives no message, performs it. Both return null on success and a message otherwise.
 */
public abstract class BaseTask {
    protected Object context;

    protected BaseTask() {
        // The context is the instance ProjectContext gives when the task is made, not when it
        // runs.
        this.context = ProjectContext.getInstance();
    }

    public String execute(ProcessTask task) {
        String error = validate(task);
        // A failed validation is logged and returned, and perform is not run.
        if (error != null) {
            Logger.error(error);
            return error;
        }
        return perform(task);
    }

    protected abstract String validate(ProcessTask task);

    protected abstract String perform(ProcessTask task);
}
