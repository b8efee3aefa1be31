/*
 * Hands its constructor arguments straight to ElementLoader and gives both the per-child load hook
 * and the after-load hook empty bodies, so this step loads no children and does no follow-up work.
 */
package app.ui;

public class DefaultLoadStep extends ElementLoader {
    public DefaultLoadStep(MetaElement model, LoadTarget parent, int stepType, LoadOptions options,
                           LoadContext context) {
        super(model, parent, stepType, options, context);
    }

    @Override
    protected void loadChild(LoadTarget parent, MetaElement child, LoadCallback callback) {
        // intentionally does nothing
    }

    @Override
    protected void afterLoad(LoadTarget parent, LoadCallback callback) {
        // intentionally does nothing
    }
}
