package v;

/**
 * Toolbar entry that ToolbarBuilder loads by name.
 */
public class ccdy {
}
