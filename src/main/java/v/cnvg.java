package v;

/**
 * The plug-in element class the registry names for a use case.
 */
public class cnvg extends cnun {
}
