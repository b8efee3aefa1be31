package app.ui;

import java.io.InputStream;

import javax.swing.ImageIcon;

/**
 * Finds the icon of a model type or shape and opens other class-path resources by path.
 * Model type icons are at "icons/model/TYPE.png", shape icons at "icons/shape/TYPE.png".
 */
public class IconManager {

    /**
     * Made when the class loads, so every caller shares this one manager.
     */
    private static final IconManager instance = new IconManager();

    private IconManager() {
    }

    public static IconManager getInstance() {
        return instance;
    }

    public ImageIcon getIcon(String path) {
        return IconLoader.getIcon(path);
    }

    /** The key of a model type's icon (and name): the type itself. */
    public String getTypeKey(String modelType) {
        return modelType;
    }

    public ImageIcon getModelTypeIcon(String modelType) {
        // The type goes into the path as it stands, so a null type asks for
        // "icons/model/null.png".
        return IconLoader.getIcon("icons/model/" + modelType + ".png");
    }

    public ImageIcon getShapeIcon(String shapeType) {
        return IconLoader.getIcon("icons/shape/" + shapeType + ".png");
    }

    /**
     * The icon of a shape's type.
     */
    public ImageIcon getShapeIcon(Document2 shape) {
        return getShapeIcon(shape.getShapeType());
    }

    /**
     * Opens a class-path resource; null when there is none at that path.
     */
    public InputStream openStream(String path) {
        // The class loader resolves the path from the class-path root, so the path takes no
        // leading slash.
        return IconManager.class.getClassLoader().getResourceAsStream(path);
    }
}
