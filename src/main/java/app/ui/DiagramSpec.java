package app.ui;

/**
 * What a grid pane shows: its diagram.
 */
public interface DiagramSpec {
    ContentNode getContent();
}
