package app.ui;

import java.awt.Component;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JTextField;

/**
 * Edits a date (or date and time) in the given pattern; Enter hands on the date the text names,
 * text that names none restores the value.
 */
public class DateTimeEditor extends PropertyEditor2 {
    private final String pattern;

    public DateTimeEditor(PropertyPanel parent, ProjectContext model, PropertyDefinition property, PropertySource element,
            int row, boolean editable, PropertyEditListener listener, String pattern) {
        super(parent, model, property, element, row, editable, listener);
        this.pattern = pattern;
    }

    /**
     * The value as a date: a Date, or a Calendar's time; null for any other value.
     */
    public static Date toDate(Object value) {
        if (value instanceof Date) {
            return (Date) value;
        }
        // Any other type, null included, gives null, which shows as empty text.
        return value instanceof Calendar ? ((Calendar) value).getTime() : null;
    }

    private static String formatValue(SimpleDateFormat format, Object value) {
        Date date = toDate(value);
        return date == null ? "" : format.format(date);
    }

    public Component getComponent() {
        // A new format for each component, since SimpleDateFormat keeps state and is not meant to
        // be shared across threads.
        final SimpleDateFormat format = new SimpleDateFormat(pattern);
        final JTextField field = new JTextField(formatValue(format, getValue()));
        field.setEditable(editable);
        // Fires on Enter only; leaving the field does not hand on the text.
        field.addActionListener(e -> {
            try {
                // parse reads from the start and may ignore trailing text. It is lenient by
                // default, so for example month 13 rolls into the next year.
                listener.propertyEdited(property, row, format.parse(field.getText()));
            } catch (ParseException ex) {
                // Text that names no date is replaced by the current value, and the listener is
                // not told.
                field.setText(formatValue(format, getValue()));
            }
        });
        return field;
    }
}
