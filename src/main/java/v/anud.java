package v;

/**
 * Importer of the source elements IActor, which MetaElementFactory loads by name. The importer
 * itself is not part of this program: the factory makes none for this type.
 */
public class anud {
}
