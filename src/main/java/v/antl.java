package v;

/**
 * Importer of the source graphic elements CGIInformationFlow, CGIObjectLink, which
 * MetaElementFactory loads by name. The importer itself is not part of this program: the factory
 * makes none for these types.
 */
public class antl {
}
