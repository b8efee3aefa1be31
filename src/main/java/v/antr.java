package v;

/**
 * Importer of the source graphic elements CGIMscInteractionOperand, which MetaElementFactory loads
 * by name. The importer itself is not part of this program: the factory makes none for this type.
 */
public class antr {
}
