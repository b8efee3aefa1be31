package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * What a model type takes as children: the normal child types, those also offered under a
 * mirror element, and the types lately made under an element of this type, latest first.
 */
public class ModelTypeDescriptor {
    /**
     * At most this many recent child types are kept per type.
     */
    private static final int RECENT_LIMIT = 5;

    private final String[] normalChildren;

    private final String[] mirrorChildren;

    private final List recentChildren = new ArrayList();

    public ModelTypeDescriptor(String[] normalChildren, String[] mirrorChildren) {
        this.normalChildren = normalChildren;
        this.mirrorChildren = mirrorChildren;
    }

    public String[] getNormalChildren() {
        return normalChildren;
    }

    public String[] getMirrorChildren() {
        return mirrorChildren;
    }

    public synchronized String[] getRecentChildren() {
        // Callers get a copy, so they cannot change the list.
        return (String[]) recentChildren.toArray(new String[recentChildren.size()]);
    }

    /**
     * Notes that a child of the type was made; it goes first among the recent ones.
     */
    public synchronized void addRecentChild(String type) {
        // Removing first moves a repeated type to the front instead of listing it twice. With
        // [A,B,C,D,E], adding C gives [C,A,B,D,E], and adding F gives [F,A,B,C,D].
        recentChildren.remove(type);
        recentChildren.add(0, type);
        while (recentChildren.size() > RECENT_LIMIT) {
            recentChildren.remove(recentChildren.size() - 1);
        }
    }
}
