package app.ui;

import java.util.Iterator;

/**
 * One step of loading a model element into a target (a tree, a list): the target takes the
 * element, each of its children goes through loadChild, then afterLoad runs and the callback
 * hears that the element is loaded. Subclasses decide what loading a child means.
 */
public abstract class ElementLoader {

    protected final MetaElement model;
    protected final LoadTarget parent;
    protected final int stepType;
    protected final LoadOptions options;
    protected final LoadContext context;

    protected ElementLoader(MetaElement model, LoadTarget parent, int stepType, LoadOptions options,
            LoadContext context) {
        this.model = model;
        this.parent = parent;
        this.stepType = stepType;
        this.options = options;
        this.context = context;
    }

    public void load(LoadCallback callback) {
        // The target is added before any child, so every child loads under it.
        LoadTarget target = parent.add(model, stepType);
        for (Iterator it = model.childIterator(); it.hasNext();) {
            loadChild(target, (MetaElement) it.next(), callback);
        }
        // afterLoad sees the target with all its children loaded; the callback hears last.
        afterLoad(target, callback);
        callback.loaded(model);
    }

    /**
     * parent here is the target that load made, not the loader's own parent.
     */
    protected abstract void loadChild(LoadTarget parent, MetaElement child, LoadCallback callback);

    protected abstract void afterLoad(LoadTarget parent, LoadCallback callback);
}
