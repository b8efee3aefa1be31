package app.ui;

/**
 * The project's settings a merge reads: how documentation is kept (1: plain text only, 0: rich
 * text) and the encoding (plain text unless set otherwise) of texts.
 */
public class ProjectSettings {
    private char flag = '\u0001';

    private String encoding = "UTF-8";

    public char getFlag() {
        return flag;
    }

    public char getNameMode() {
        return flag;
    }


    public String getEncoding() {
        return encoding;
    }
}
