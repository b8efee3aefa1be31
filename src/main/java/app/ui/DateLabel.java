package app.ui;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.JLabel;

/**
 * A date and time, in the user's short format.
 */
public class DateLabel extends JLabel {
    public DateLabel(Date date) {
        // A null date shows as empty text. The format uses the default locale, taken at
        // construction.
        super(date == null ? "" : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date));
    }
}
