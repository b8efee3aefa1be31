/*
 * Command that, when shown, begins, records one fixed not-supported text as both message and
 * details, then aborts, while execute only finishes.
 */
package app.ui;

/**
 * This action is for unsupported feature
 */
public class UnsupportedFeature extends BaseCommand {

    public UnsupportedFeature() {
        setStatusCode( -1 );
        setDialogMode( 0 );
        setStandalone( true );
    }

    public void execute() {
        finish();
    }

    public void showUnsupportedMessage() {
        begin();
        String msg = "This feature does not support in this edition.";
        setMessage(msg + "\n");
        setDetails(msg + "\n");
        abort();
    }
}
