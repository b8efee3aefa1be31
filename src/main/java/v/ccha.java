package v;

/**
 * Modeling menu entry that ToolsMenuInstaller loads by name.
 */
public class ccha {
}
