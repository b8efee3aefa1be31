package app.ui;

import java.awt.Component;

/**
 * A problem a page found in its values: the message, the page and the component to look at.
 */
public class ValidationError {
    /**
     * All three fields are null until set.
     */
    private Component component;
    private String message;
    private ModelPage page;

    public Component getComponent() {
        return component;
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ModelPage getPage() {
        return page;
    }

    public void setPage(ModelPage page) {
        this.page = page;
    }
}
