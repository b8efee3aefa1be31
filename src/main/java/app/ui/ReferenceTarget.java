package app.ui;

/**
 * A table other tables' columns may refer to; see {@link ReferenceFinder}.
 */
public interface ReferenceTarget extends NamedElement {
}
