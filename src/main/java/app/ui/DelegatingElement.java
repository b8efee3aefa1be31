/*
 * Element that hands model lookup, binding and reference resolution, and refresh to an
 * ElementDelegate built with this element as its owner. The constructor sets flags and mode to
 * zero.
 */
package app.ui;

public class DelegatingElement extends BaseReferenceElement implements ResolverOwner {

    private ElementDelegate delegate = new ElementDelegate(this);

    private ElementDelegate getDelegate() {
        return delegate;
    }

    public DelegatingElement() {
        setFlags(0);
        setMode(0);
    }

    @Override
    public final boolean isFeatureEnabled() {
        // The feature switch is the AppConfig.DELEGATING flag.
        return AppConfig.DELEGATING;
    }

    public ModelRef getModel() {
        return getDelegate().getModelRef();
    }

    public Binding resolveBinding(BindingKey key) {
        return getDelegate().resolveBinding(key);
    }

    public Reference resolveReference(ReferenceKey key) {
        return getDelegate().resolveReference(key);
    }

    public void refresh() {
        getDelegate().refresh();
    }

}
