package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.text.BadLocationException;

/**
 * Listens to the menu items used to add an item to or remove it from the
 * text field.
 */
class ItemMenuListener implements ActionListener {

    final ItemsButtonListener listener;
    ItemMenuListener( final ItemsButtonListener listener ) {
        this.listener = listener;
    }

    /**
     * Ticking appends the item to the text; unticking removes the first entry that matches it,
     * ignoring case and surrounding spaces.
     */
    public void actionPerformed( final ActionEvent ev ) {
        final String itemText = ev.getActionCommand();

        final JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem)ev.getSource();
        if( menuItem.isSelected() ) {
            // Add the selected item to the text field
            final String text = listener.owner.getText();
            final StringBuffer newText = new StringBuffer();
            newText.append( text );
            if( text.trim().length() > 0 ) {
                newText.append( ", " );
            }
            final int textStart = newText.length();
            // Every item after the first is decapitalized, matching the format setItems produces.
            newText.append( newText.toString().trim().length() > 0 && itemText.length() > 1 ?
                listener.owner.decapitalize( itemText ) : itemText );
            listener.owner.setText( newText.toString() );
            // Selects the newly appended item so typing replaces it.
            listener.owner.select( textStart, listener.owner.getText().length() );
        } else {
            // Remove the selected item from the text field
            final String text = listener.owner.getText();
            final char separator = ',';
            int itemAt = 0;
            int itemStart = text.indexOf( separator, itemAt );
            int caretAt = -1;
            boolean found = false;
            // Scans comma-terminated entries; a match removes the entry together with its trailing
            // comma, and the first entry also the spaces after it: "A, B, C" minus "A" leaves "B, C".
            while( !found && itemStart >= 0 ) {
                if( itemText.equalsIgnoreCase( text.substring( itemAt, itemStart ).trim() )) {
                    found = true;
                    caretAt = itemAt;
                    int itemEnd = itemStart + 1;
                    while( itemAt == 0 && itemEnd < text.length() && text.charAt( itemEnd ) == ' ' ) {
                        itemEnd++;
                    }
                    try {
                        listener.owner.getDocument().remove( itemAt, itemEnd - itemAt );
                    } catch( BadLocationException e ) {
                        Logger.error( e );
                    }
                } else {
                    // Offsets index into the original text, which stays unchanged while scanning;
                    // only one removal happens inside the loop.
                    itemAt = itemStart + 1;
                    itemStart = text.indexOf( separator, itemAt );
                }
            }
            // The last entry has no trailing comma, so it is checked apart; after a loop match,
            // itemAt refers to the original text, not the edited document.
            if( itemAt != text.length() && itemText.equalsIgnoreCase( text.substring( itemAt ).trim() )) {
                // The item is at the end of the text.
                // Remove it together with the preceding comma
                caretAt = itemAt;
                // Searches back from just before the entry for the preceding comma, so "A, B"
                // minus "B" becomes "A".
                final int itemEnd = text.lastIndexOf( separator, itemAt - 1 );
                if( itemEnd >= 0 ) {
                    try {
                        listener.owner.getDocument().remove( itemEnd, text.length() - itemEnd );
                    } catch( BadLocationException e ) {
                        Logger.error( e );
                    }
                } else {
                    // There is no preceding comma: remove from the item start to the end
                    try {
                        listener.owner.getDocument().remove( itemAt, text.length() - itemAt );
                    } catch( BadLocationException e ) {
                        Logger.error( e );
                    }
                }
            }
            // Leaves the caret where the removed entry began, or at -1 when nothing matched.
            listener.owner.select( caretAt, caretAt );
        }
        // Returns focus from the popup to the text field.
        listener.owner.requestFocus();
    }
}
