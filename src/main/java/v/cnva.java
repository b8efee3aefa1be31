package v;

/**
 * The plug-in element class the registry names for a relationship end.
 */
public class cnva extends cnun {
}
