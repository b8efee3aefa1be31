package v;

/**
 * The plug-in element class the registry names for a flow of events item.
 */
public class cnup extends cnun {
}
