package v;

/**
 * The plug-in element class the registry names for a internal transition.
 */
public class cnuq extends cnun {
}
