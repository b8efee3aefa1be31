package app.ui;

/**
 * The class-name map under the name the registries of this package use. Being a v.ml, the same
 * map is also filled by the generated registries in package v (mud, mui2, mca).
 */
public class ClassNameMap extends v.ml {
}
