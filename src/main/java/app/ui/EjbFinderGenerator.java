package app.ui;

/**
 * Writes a finder method of an entity bean into its source file: the host that starts it, the
 * finder's method (EjbTypeInfo), the finder operation or diagram shape it comes from, and the
 * generator's kind; its query is made by createFinderQuery.
 */
public class EjbFinderGenerator {
    private final EjbTypeInfo entity;

    private final EjbSourceFile sourceFile;

    private final char kind;

    public EjbFinderGenerator(GeneratorHost host, EjbTypeInfo entity, FinderOperation finder, EjbSourceFile sourceFile, char kind) {
        // The cast selects the private constructor; without it this call would name itself, which
        // does not compile. Both public forms share it.
        this((Object) host, entity, finder, sourceFile, kind);
    }

    public EjbFinderGenerator(ShortcutElement shortcut, EjbTypeInfo entity, DiagramElement diagram, EjbSourceFile sourceFile, char kind) {
        this((Object) shortcut, entity, diagram, sourceFile, kind);
    }

    /**
     * The host and the finder (operation or shape) start the generator; it works on the entity's
     * method and source file.
     */
    private EjbFinderGenerator(Object host, EjbTypeInfo entity, Object finder, EjbSourceFile sourceFile, char kind) {
        this.entity = entity;
        this.sourceFile = sourceFile;
        this.kind = kind;
    }

    public EjbTypeInfo getEntity() {
        return entity;
    }

    public EjbSourceFile getSourceFile() {
        return sourceFile;
    }

    public char getKind() {
        return kind;
    }

    /**
     * Read from the entity's method on every call, so a later setParams shows here.
     */
    public MethodParam[] getFinderParams() {
        return entity.getParams();
    }

    public int getResultType() {
        return entity.getResultType();
    }

    /**
     * The query takes the open project's session at the time of the call, with the finder's
     * parameters and result type (1 local, 2 remote).
     */
    protected FinderQuery createFinderQuery() {
        return new FinderQueryImpl(this, getFinderParams(), ProjectContext.getInstance().getSession(), getResultType());
    }
}
