/*
 * Supplies TextStyles.parseFragments with the names to look for and turns each match into a
 * TextHit for the named model element. The name-to-element map is built from the owning indexer's
 * session on the first getKeys call and reused after that.
 */
package app.ui;

import java.util.Map;

class ElementNameSource implements TextSource {
    private Map elementMap;
    final DocumentIndexer owner;

    ElementNameSource(DocumentIndexer owner) {
        this.owner = owner;
        this.elementMap = null;
    }

    public String[] getKeys() {
        if (this.elementMap == null) {
            this.elementMap = TextStyles.collectNames(this.owner.projectSettings, true);
        }

        String[] keys = new String[this.elementMap.size()];
        this.elementMap.keySet().toArray(keys);
        return keys;
    }

    public TextFragment createHit(int start, int end, String key) {
        return new TextHit(start, end, (MatrixItem)this.elementMap.get(key));
    }

    public String lookupName(String key) {
        return null;
    }
}
