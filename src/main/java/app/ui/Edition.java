package app.ui;

/**
 * An edition of the product a licence can cover: name, short code, edition number, version and
 * build date.
 */
public interface Edition {

    public String getName();

    public String getCode();

    public int getEditionCode();

    public String getVersion();

    public String getBuildDate();
}
