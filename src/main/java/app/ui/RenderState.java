package app.ui;

/**
 * What rendering a run's element pages has done so far: how many pages it wrote.
 */
public class RenderState {
    private int pageCount;

    public void pageWritten() {
        // Call once per page written; the count starts at 0.
        pageCount++;
    }

    public int getPageCount() {
        return pageCount;
    }
}
