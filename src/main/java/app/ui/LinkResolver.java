package app.ui;

import java.io.File;

/**
 * Makes the links of published pages: a file's path relative to the output folder, and the page
 * of a diagram or element ("TYPE_ID.html").
 */
public class LinkResolver {

    /**
     * The path relative to the root folder, with forward slashes; null when it is not inside it.
     */
    public String resolve(String path, String rootPath, boolean allowParent) {
        if (rootPath == null) {
            return null;
        }
        // Backslashes become forward slashes so that Windows paths compare and come out with '/'.
        String file = new File(path).getAbsolutePath().replace('\\', '/');
        // The trailing "/" keeps a sibling such as "out2" from matching "out", and makes the root
        // folder itself give null.
        String root = new File(rootPath).getAbsolutePath().replace('\\', '/') + "/";
        return file.startsWith(root) ? file.substring(root.length()) : null;
    }

    /**
     * The page of the diagram or element.
     */
    public UrlResult resolveLink(Object target, boolean relative) {
        String page;
        if (target instanceof ContentNode) {
            ContentNode diagram = (ContentNode) target;
            page = FileNames.toFileName(diagram.getModelType() + "_" + diagram.getId()) + ".html";
        } else {
            Model model = (Model) target;
            page = FileNames.toFileName(model.getModelType() + "_" + ((ModelElement) model).getId()) + ".html";
        }
        // The absolute form adds a leading "/" to the page name.
        return new UrlResult(relative ? page : "/" + page);
    }
}
