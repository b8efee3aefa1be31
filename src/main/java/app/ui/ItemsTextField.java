package app.ui;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * Text field showing a comma-separated list of items, with a button that offers the available items.
 */
class ItemsTextField extends JTextField {

    /**
     * Stays null until setItems is called; the items button listener reads its length directly, so
     * the button must stay disabled while this is null.
     */
    String[] items = null;
    JButton button;

    final ViewpointPropertiesPanel owner;
    ItemsTextField( final ViewpointPropertiesPanel owner ) {
        super();
        this.owner = owner;
    }

    private String[] getItems() {
        return items;
    }

    /**
     * Joins names with ", ", lowering the first letter of each later name; for example
     * {"Designing", "Deciding"} becomes "Designing, deciding". A null array gives null text; an
     * empty array gives "".
     */
    private String formatItems( final String[] names ) {
        String nameFilterText = null;
        if( null != names ) {
            final int length = names.length;
            final StringBuffer result = new StringBuffer();
            for( int i = 0; i < length; i++ ) {
                String s = names[i];
                if( result.length() > 0 ) {
                    result.append( ", " );
                    // A single-character entry is left as is, because decapitalize reads the
                    // second character.
                    if( s.length() > 1 ) {
                        s = decapitalize( s );
                    }
                }
                result.append( s );
            }
            nameFilterText = result.toString();
        }
        return nameFilterText;
    }

    // Make the first character lowercase if it is uppercase and the second character is lowercase.
    String decapitalize( String s ) {
        final char c1 = s.charAt( 0 );
        if( Character.isUpperCase( c1 ) && Character.isLowerCase( s.charAt( 1 ) )) {
            s = new StringBuffer().append( Character.toLowerCase( c1 )).append(
                s.substring( 1 )).toString();
        }
        return s;
    }

    /**
     * Make this text field represent the items String array.
     */
    final void setItems( final String[] items ) {
        // The text is set before the items and the button state; attachButton must have been
        // called first, or the button is still null here.
        setText( formatItems( items ));
        this.items = items;
        button.setEnabled( null != this.items );
    }

    /**
     * The button's listener reads this field's items, so call this before any click can occur.
     */
    void attachButton( final JButton button ) {
        this.button = button;
        this.button.addActionListener( new ItemsButtonListener( this ));
    }
}
