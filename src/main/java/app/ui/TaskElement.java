package app.ui;

/**
 * A business process task ("BPTask"). Its values are the model properties of the same names.
 */
public class TaskElement extends ProcessActivity {

    public TaskElement() {
    }

    /**
     * Every getter reads its model property on each call; nothing is cached here.
     */
    public String getTaskType() {
        return getModelPropertyAsString("taskType");
    }

    public int getLoopType() {
        return getModelPropertyAsInt("loopType");
    }

    public String getProcessType() {
        return getModelPropertyAsString("processType");
    }

    public int getStatus() {
        return getModelPropertyAsInt("status");
    }

    /**
     * The int and boolean getters take whatever getModelPropertyAsInt and
     * getModelPropertyAsBoolean give for an unset property.
     */
    public int getStartQuantity() {
        return getModelPropertyAsInt("startQuantity");
    }

    public boolean isCompensation() {
        return getModelPropertyAsBoolean("compensation");
    }

    public boolean isSuppressJoinFailure() {
        return getModelPropertyAsBoolean("suppressJoinFailure");
    }

    public boolean isEnableInstanceCompensation() {
        return getModelPropertyAsBoolean("enableInstanceCompensation");
    }
}
