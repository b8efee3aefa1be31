package app.ui;

/**
 * How an image is rendered: its quality (0 to 5) and resolution in dots per inch.
 */
public class RenderConfig {
    private int quality;

    /**
     * Starts at 72 dots per inch, and quality at 0, until a setter runs.
     */
    private int resolution = 72;

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getQuality() {
        return quality;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getResolution() {
        return resolution;
    }
}
