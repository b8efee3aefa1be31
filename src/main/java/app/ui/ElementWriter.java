package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the stored data of the diagrams, shapes and elements written, in the order written.
 */
public class ElementWriter {
    private final List infos = new ArrayList();

    public void write(ElementInfo info) {
        infos.add(info);
    }

    public ElementInfo[] getInfos() {
        // A new array on each call, in write order; empty when nothing was written.
        return (ElementInfo[]) infos.toArray(new ElementInfo[infos.size()]);
    }
}
