package v;

import javax.swing.ImageIcon;

import app.ui.IconManager;
import app.ui.ModelElement;

/**
 * The icon of a database column: the primary key's own icon for a key column.
 */
public class ColumnIcons {

    private ColumnIcons() {
    }

    public static ImageIcon forColumn(ModelElement column) {
        boolean key = column.getModelPropertyAsBoolean("primaryKey");
        // Only the primary key flag picks the icon; no other column property does.
        return IconManager.getInstance().getModelTypeIcon(key ? "DBColumn_PK" : "DBColumn");
    }
}
