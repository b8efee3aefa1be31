package app.ui;

/**
 * Marks a tree controller of a compact tree (one without separators before its tree items).
 */
public interface CompactController {
}
