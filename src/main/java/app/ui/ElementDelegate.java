package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves a delegating diagram's model, bindings and references, keeping each result until
 * refresh. The model is the element the diagram belongs to; references are found by id in the
 * diagram's session.
 */
public class ElementDelegate {
    private final DelegatingElement owner;

    private ModelRef modelRef;

    private final Map bindings = new HashMap();

    private final Map references = new HashMap();

    public ElementDelegate(DelegatingElement owner) {
        this.owner = owner;
    }

    public ModelRef getModelRef() {
        // Made on first call and kept; after refresh the parent model is read again.
        if (modelRef == null) {
            modelRef = new ModelRef(owner.getParentModel());
        }
        return modelRef;
    }

    public Binding resolveBinding(BindingKey key) {
        Binding binding = (Binding) bindings.get(key);
        if (binding == null) {
            // A binding starts with no target; each key gives the same Binding until refresh.
            binding = new Binding(null, key.key, key.role);
            bindings.put(key, binding);
        }
        return binding;
    }

    public Reference resolveReference(ReferenceKey key) {
        Reference reference = (Reference) references.get(key);
        if (reference == null) {
            ModelSession session = owner.getSession();
            // Without a session, or without a match, the reference is cached with a null element
            // and stays that way until refresh.
            reference = new Reference(key, session == null ? null : session.getElementById(key.id));
            references.put(key, reference);
        }
        return reference;
    }

    /**
     * Drops the results kept, so the next lookups resolve again.
     */
    public void refresh() {
        modelRef = null;
        bindings.clear();
        references.clear();
    }
}
