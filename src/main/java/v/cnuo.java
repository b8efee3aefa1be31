package v;

/**
 * The plug-in element class the registry names for a flow of events item container.
 */
public class cnuo extends cnun {
}
