package app.ui;

/**
 * The connector of a relation, with the label positions of its from end and its to end.
 */
public class RelationLayout extends Connector {
    /**
     * Label positions start at 0 until set. They are kept apart from the connector's own points.
     */
    private int fromLabelX;

    private int fromLabelY;

    private int toLabelX;

    private int toLabelY;

    public int getFromLabelX() {
        return fromLabelX;
    }

    public void setFromLabelX(int x) {
        fromLabelX = x;
    }

    public int getFromLabelY() {
        return fromLabelY;
    }

    public void setFromLabelY(int y) {
        fromLabelY = y;
    }

    public int getToLabelX() {
        return toLabelX;
    }

    public void setToLabelX(int x) {
        toLabelX = x;
    }

    public int getToLabelY() {
        return toLabelY;
    }

    public void setToLabelY(int y) {
        toLabelY = y;
    }
}
