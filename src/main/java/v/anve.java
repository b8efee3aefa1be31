package v;

/**
 * Importer of the source elements IState, IReferenceActivity, which MetaElementFactory loads by
 * name. The importer itself is not part of this program: the factory makes none for these types.
 */
public class anve {
}
