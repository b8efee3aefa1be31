package v;

/**
 * Importer of the source elements IArgument, which MetaElementFactory loads by name. The importer
 * itself is not part of this program: the factory makes none for this type.
 */
public class anvb {
}
