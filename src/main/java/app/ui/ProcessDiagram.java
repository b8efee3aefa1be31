package app.ui;

/**
 * A business process diagram; its process name and BPMN id are kept with its properties
 * ("processName", "bpmnId").
 */
public class ProcessDiagram extends ContentNode {

    public String getProcessName() {
        // Whatever getProperty gives for "processName", including its value for an unset key.
        return getProperty("processName");
    }

    public String getBpmnId() {
        return getProperty("bpmnId");
    }
}
