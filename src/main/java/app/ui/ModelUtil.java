package app.ui;

/**
 * Helpers on model elements: deletion through the edit history, mirror sources and the syntax an
 * element is shown with.
 */
public class ModelUtil {
    private ModelUtil() {
    }

    /**
     * Deletes the element; inside an open command the deletion is part of it and can be undone.
     */
    public static void delete(ModelElement element) {
        CommandStack stack = CommandStack.getInstance();
        // With no open command, the element is deleted with a null stack and cannot be undone.
        element.delete(stack.isOpen() ? stack : null);
    }

    /**
     * The name an item is shown with: its nickname, after its parents' as "a::b::name" when
     * qualified.
     */
    public static String getDisplayName(MatrixItem item, boolean qualified) {
        String name = NameUtils.toText(item.getNickname());
        // The parent chain is walked only when qualified. Each parent goes in front, so the
        // outermost name comes first, as in "a::b::name".
        for (MatrixItem parent = qualified ? item.getParentProxy() : null; parent != null; parent = parent.getParentProxy()) {
            name = NameUtils.toText(parent.getNickname()) + "::" + name;
        }
        return name;
    }

    /**
     * The element with the id in the project, looked for only when the project holds the scope
     * element (the one whose property refers to it; any project for a null scope).
     */
    public static ModelElement findElement(String id, ProjectStore project, String scopeId) {
        // A scope id that is missing from the project makes the lookup give null. The id itself is
        // then never searched for.
        if (scopeId != null && project.findById(scopeId) == null) {
            return null;
        }
        return project.findById(id);
    }

    /**
     * Selects the element in the model tree of the main window.
     */
    public static void goTo(ModelElement element) {
        ModelTreeController controller = ModelTreeController.getActive();
        // Before any tree controller exists, this does nothing.
        if (controller != null) {
            controller.select(element);
        }
    }

    public static boolean hasMirrorSource(ModelElement element) {
        return element.getMirrorSource() != null;
    }

    public static ModelElement getMirrorSource(ModelElement element) {
        return element.getMirrorSource();
    }

    /**
     * The text an element is shown with: its name, after its stereotypes as "<<s>>" when
     * withStereotypes, and qualified by its parents ("a::b::name") when qualified.
     */
    public static String getSyntax(MetaModelElement element, boolean withStereotypes, boolean qualified) {
        StringBuffer text = new StringBuffer();
        if (withStereotypes) {
            ModelElement[] stereotypes = element.getModelPropertyAsMetaModelElementCollection("stereotypes")
                    .toMetaModelElementArray();
            for (int i = 0; i < stereotypes.length; i++) {
                // Each stereotype is followed by a space, so the text reads "<<s>> name".
                text.append("<<").append(stereotypes[i].getName()).append(">> ");
            }
        }
        if (qualified) {
            StringBuffer path = new StringBuffer();
            for (ModelElement parent = element.getParent(); parent != null; parent = parent.getParent()) {
                // Inserting at 0 puts the outermost parent first, and every parent name ends with
                // "::".
                path.insert(0, NameUtils.toText(parent.getName()) + "::");
            }
            text.append(path);
        }
        return text.append(NameUtils.toText(element.getName())).toString();
    }

    /**
     * Empties bounds that no shape uses any more.
     */
    public static void release(java.awt.Rectangle bounds) {
        if (bounds != null) {
            // All four values are set to zero: position and size.
            bounds.setBounds(0, 0, 0, 0);
        }
    }

    /**
     * True when both texts are null or equal.
     */
    public static boolean equals(String a, String b) {
        // Null equals only null.
        return a == null ? b == null : a.equals(b);
    }
}
