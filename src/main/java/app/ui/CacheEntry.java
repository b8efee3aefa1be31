/*
 * Holds a soft reference together with the scale it belongs to, tied to an owning
 * BackgroundLoader; both values are set only by the constructor and are read through getters.
 */
package app.ui;

import java.lang.ref.SoftReference;

 class CacheEntry {
    
    final BackgroundLoader owner;

    private SoftReference reference;

    private double scale;

    public CacheEntry(BackgroundLoader owner, SoftReference reference, double scale) {
        super();
        this.owner = owner;
        this.reference = reference;
        this.scale = scale;
    }

    /**
     * Returns the reference.
     *
     * @return the reference
     */
    public SoftReference getReference() {
        return reference;
    }

    /**
     * Returns the scale.
     *
     * @return the scale
     */
    public double getScale() {
        return scale;
    }

}
