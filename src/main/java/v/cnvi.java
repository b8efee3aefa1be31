package v;

/**
 * The plug-in element class the registry names for a use case description item.
 */
public class cnvi extends cnun {
}
