package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The collection an element's "references" property holds.
 */
public class ReferenceCollection extends ElementCollection {
    public ReferenceEntry[] getReferences() {
        // Only ReferenceEntry members are kept, in collection order. The result is an empty array
        // when there are none.
        ModelElement[] all = toMetaModelElementArray();
        List references = new ArrayList();
        for (int i = 0; i < all.length; i++) {
            if (all[i] instanceof ReferenceEntry) {
                references.add(all[i]);
            }
        }
        return (ReferenceEntry[]) references.toArray(new ReferenceEntry[references.size()]);
    }
}
