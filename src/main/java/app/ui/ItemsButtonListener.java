/*
 * Builds and shows, on each press of the items button, a fresh popup with one check box per
 * available item, ticking those already in the text field. Every check box reports to one shared
 * ItemMenuListener, which adds or removes that item's text.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

/**
 * Listens to the button used to display the list of items which may be added to the
 * text field.
 */
class ItemsButtonListener implements ActionListener {

    final ItemsTextField owner;
    ItemsButtonListener( final ItemsTextField owner ) {
        this.owner = owner;
    }

    public void actionPerformed( final ActionEvent ev ) {
        final JPopupMenu menu = new JPopupMenu();
        final int length = owner.items.length;
        final ItemMenuListener listener = new ItemMenuListener( this );
        // The text is split anew on each press, so hand edits to the field decide the ticks; the
        // null check below covers a split that yields no array.
        final String[] itemName = owner.owner.splitCommaList( owner.getText() );
        for( int i = 0; i < length; i++ ) {
            final String name = owner.items[i];
            boolean selected = false;
            if( null != itemName ) {
                final int maxj = itemName.length;
                for( int j = 0; !selected && j < maxj; j++ ) {
                    // Matching ignores case because later entries in the field are decapitalized,
                    // so "designing" in the text still ticks "Designing".
                    if( itemName[j].equalsIgnoreCase( name )) {
                        selected = true;
                    }
                }
            }
            final JCheckBoxMenuItem item = new JCheckBoxMenuItem( name, selected );
            menu.add( item );
            // The action command carries the item name, which ItemMenuListener reads to know what
            // to add or remove.
            item.setActionCommand( name );
            item.addActionListener( listener );
        }
        // The popup opens at the button's left edge, just below its bottom.
        menu.show( owner.button, 0, owner.button.getHeight() );
    }
}
