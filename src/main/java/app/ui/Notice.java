package app.ui;

/**
 * A short message for the status bar, shown for a number of seconds.
 */
public interface Notice {

    void setText(String text);

    String getText();

    /**
     * The duration is in seconds; NoticeCenter multiplies it by 1000.
     */
    void setDuration(int seconds);

    int getDuration();
}
