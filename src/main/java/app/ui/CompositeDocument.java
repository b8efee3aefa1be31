package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A shape that groups other shapes of its diagram, such as a group; its members stay shapes of
 * the diagram.
 */
public class CompositeDocument extends Document2 {
    private final List members = new ArrayList();

    public void addChild(Document2 member) {
        // A member is kept once, in the order first added; adding it again changes nothing.
        if (!members.contains(member)) {
            members.add(member);
        }
    }

    public Iterator childIterator() {
        // Iterates over a copy, so members may be added while the iterator is in use.
        return new ArrayList(members).iterator();
    }
}
