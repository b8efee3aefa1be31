package v;

/**
 * The plug-in element class the registry names for a simple relationship.
 */
public class cnvd extends cnun {
}
