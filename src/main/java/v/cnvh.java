package v;

/**
 * The plug-in element class the registry names for a use case description item container.
 */
public class cnvh extends cnun {
}
