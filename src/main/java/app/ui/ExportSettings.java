package app.ui;

/**
 * The settings of a publishing run; they name the published files (see NameResolver).
 */
public class ExportSettings extends NameResolver {
}
