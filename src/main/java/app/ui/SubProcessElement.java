package app.ui;

/**
 * A business process sub-process ("BPSubProcess"). Its values are the model properties of the same names.
 */
public class SubProcessElement extends ProcessContainer {

    public SubProcessElement() {
    }

    public String getProcessType() {
        return getModelPropertyAsString("processType");
    }

    /**
     * The integer and boolean values come from the same-named model properties. What an unset
     * property gives is up to the getModelPropertyAs methods.
     */
    public int getStatus() {
        return getModelPropertyAsInt("status");
    }

    public int getStartQuantity() {
        return getModelPropertyAsInt("startQuantity");
    }

    public String getDocumentation() {
        return getModelPropertyAsString("documentation");
    }

    public boolean isCompensation() {
        return getModelPropertyAsBoolean("compensation");
    }

    public boolean isTransaction() {
        return getModelPropertyAsBoolean("transaction");
    }

    public boolean isSuppressJoinFailure() {
        return getModelPropertyAsBoolean("suppressJoinFailure");
    }

    public boolean isEnableInstanceCompensation() {
        return getModelPropertyAsBoolean("enableInstanceCompensation");
    }
}
