package app.ui;

/**
 * Makes the value mapper of a specification in a project.
 */
public class ValueMapperBuilder {
    private final TagValueSpecification spec;

    public ValueMapperBuilder(ProjectContext context, int mode, TagValueSpecification spec) {
        this.spec = spec;
    }

    public ValueMapper build() {
        return new ValueMapper(spec);
    }
}
