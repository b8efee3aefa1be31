package app.ui;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.lang.ref.SoftReference;

/**
 * Draws a diagram's image at a scale off the event thread (BackgroundActionListener starts a
 * thread per action) and keeps the last image softly, with the scale it was drawn at, in a
 * CacheEntry. No first-commit file makes a loader, so the program has no way to it.
 */
class BackgroundLoader {

    /** The last image drawn, or none. */
    static class Cache {
        private CacheEntry entry;

        synchronized CacheEntry current() {
            return entry;
        }

        synchronized void set(CacheEntry entry) {
            this.entry = entry;
        }

        synchronized void clear() {
            entry = null;
        }
    }

    final Cache cache = new Cache();

    boolean retainCache;

    final ContentNode diagram;

    final double scale;

    volatile BufferedImage image;

    BackgroundLoader(ContentNode diagram, double scale) {
        this.diagram = diagram;
        this.scale = scale;
    }

    /**
     * Takes the entry's image when it is still held and was drawn at the owner's scale, else draws
     * the diagram again at that scale and caches the new image.
     */
    static void runLoad(BackgroundLoader owner, CacheEntry entry) {
        // The cached image is reused only when it was drawn at exactly this scale and the soft
        // reference has not been cleared under memory pressure; otherwise the diagram is drawn
        // again.
        Object cached = entry == null || entry.getScale() != owner.scale ? null : entry.getReference().get();
        if (cached instanceof BufferedImage) {
            owner.image = (BufferedImage) cached;
            return;
        }
        DiagramRenderer renderer = owner.diagram.getRenderer();
        Dimension size = renderer.getSize(owner.diagram);
        ExportOptions options = new ExportOptions();
        options.diagram = owner.diagram;
        // Sizes round up. Example: a 301 by 200 diagram at scale 0.5 gives 151 by 100.
        options.width = (int) Math.ceil(size.width * owner.scale);
        options.height = (int) Math.ceil(size.height * owner.scale);
        options.fitToView = true;
        options.fillBackground = true;
        BufferedImage drawn = renderer.render(options);
        // The new image is cached before it is handed out through the volatile field, which
        // readers on other threads then see.
        owner.cache.set(new CacheEntry(owner, new SoftReference(drawn), owner.scale));
        owner.image = drawn;
    }
}
