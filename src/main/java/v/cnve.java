package v;

/**
 * The plug-in element class the registry names for a state.
 */
public class cnve extends cnun {
}
