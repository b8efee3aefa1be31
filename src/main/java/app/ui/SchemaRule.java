package app.ui;

/**
 * One pairing a relationship type allows: the type at its source and at its target ("*" for
 * any), and whether the pairing also holds the other way round.
 */
public class SchemaRule {
    /**
     * "*" matches any type at that end.
     */
    private final String sourceType;

    private final String targetType;

    /**
     * When true, the pairing also allows target to source, not only source to target.
     */
    private final boolean bidirectional;

    public SchemaRule(String sourceType, String targetType, boolean bidirectional) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.bidirectional = bidirectional;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTargetType() {
        return targetType;
    }

    public boolean isBidirectional() {
        return bidirectional;
    }
}
