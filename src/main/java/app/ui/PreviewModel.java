package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The previews of a diagram, in the order they were added.
 */
public class PreviewModel {
    private final List previews = new ArrayList();

    public void addPreview(DiagramPreview preview) {
        previews.add(preview);
    }

    public DiagramPreview[] getPreviews() {
        // A new array on each call, in adding order; a preview added twice appears twice.
        return (DiagramPreview[]) previews.toArray(new DiagramPreview[previews.size()]);
    }
}
