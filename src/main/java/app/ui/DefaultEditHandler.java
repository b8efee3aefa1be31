/*
 * Edit handler with no preparation step of its own; it processes an element by running the base
 * class's processing and then the base post-processing, in that order.
 */
package app.ui;

public class DefaultEditHandler extends AbstractEditHandler {

    public DefaultEditHandler() {
        super();
    }

    // no preparation step for this handler
    @Override
    protected void onPrepare(EditContext context, EditElement element, BorderStyle virtualBorder) {}

    @Override
	public void process(EditContext context, EditElement element, BorderStyle virtualBorder) {
        super.process(context, element, virtualBorder);
        super.postProcess(context, element, virtualBorder);
    }

}
