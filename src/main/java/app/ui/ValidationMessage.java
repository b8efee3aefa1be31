package app.ui;

/**
 * A message of a schema check: its code (3 a warning, 4 an error), its text and the schema
 * object it is about.
 */
public class ValidationMessage {

    /**
     * The codes are compared as plain ints.
     */
    public static final int WARNING = 3;
    public static final int ERROR = 4;

    private int code;
    private String message;
    private DbObject object;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DbObject getObject() {
        return object;
    }

    public void setObject(DbObject object) {
        this.object = object;
    }

    public String toString() {
        // Other codes get no prefix. Code 4 with message "x" gives "Error: x".
        return (code == ERROR ? "Error: " : code == WARNING ? "Warning: " : "") + message;
    }
}
