package app.ui;

import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 *  Popup menu offering the presentation options of the ArchiMate layers.
 *  @see DiagramPopupMenu
 */
public class ArchimateLayerMenus extends DiagramPopupMenu {

    /**
     * Sets the new value for each row within the table of the holder.
     *
     * @param content the holder of the table
     * @param valueFunction provided to return the new row value
     */
    void applyToAllRows( final TableHolder content, final RowValueFunction valueFunction ) {
        // Assumes the table model is an ElementTableModel; any other model throws
        // ClassCastException here.
        final ElementTableModel model = (ElementTableModel)content.getTable().getModel();
        final TableRow[] rows = model.getRows();
        final int maxi = rows.length;
        for( int i = 0; i < maxi; i++ ) {
            final TableRow row = rows[i];
            row.value = valueFunction.computeValue( row );
            // Fires one update per row, so a table with n rows gets n events.
            model.fireTableRowsUpdated( i, i );
        }
    }

    /**
     * Sets the new value for each row within the table of the holder
     * that is selected and a {@link SelectableTableRow}.
     *
     * @param tableHolder the holder of the table
     * @param valueFunction provided to return the new row value
     */
    final void applyToSelectedRows( final TableHolder tableHolder,
        final RowValueFunction valueFunction ) {
        final JTable table = tableHolder.getTable();
        // Selected indexes are passed to the model unconverted, so they match model rows only
        // while the view is neither sorted nor filtered.
        final int[] selectedRows = table.getSelectedRows();
        final ElementTableModel model = (ElementTableModel)table.getModel();
        final TableRow[] elements = model.getRows();
        for( int i : selectedRows ) {
            TableRow element = elements[ i ];
            // Selected rows that are not selectable are skipped without any update event.
            if ( element instanceof SelectableTableRow) {
                element.value = valueFunction.computeValue( element );
                model.fireTableRowsUpdated( i, i );
            }
        }
    }

    public ArchimateLayerMenus( final ContentNode content, final DiagramPresentation presentation ) {
        super( content, presentation );
    }

    /**
     * The page number chooses the tab of the options dialog, and the dialog is parented to the
     * root of the invoking component.
     */
    void openOptionsDialog( final int page ) {
        final DialogHost dialog = DialogHost.create( SwingUtilities.getRoot( getInvoker() ), true );
        dialog.setContent( new DisplayOptionsPanel( this, context, page ));
        dialog.setOkEnabled( isEditable() );
        dialog.showDialog();
    }

    /**
     * Adds the layer submenus before the inherited menu items.
     * @param menu the {@code JMenu} to which new menu items may be added
     * @param res the resource bundle for currently selected locale
     */
    @Override
    protected final void addMenuItems( final JMenu menu, final Localization res ) {
        // Separate from the items already in the menu
        if( menu.getMenuComponentCount() > 0 ) {
            menu.addSeparator();
        }

        // Each layer menu starts empty and is filled by its listener the first time it is opened,
        // which keeps building the popup cheap.
        JMenu m = createMenu( "businessLayer", "presentationOption", res.translate( "Business Layer" ));
        menu.add( m );
        m.setIcon(IconLoader.load( "icons/VPUML/diagram/archimatediagram/BusinessLayer.png" ));
        m.addMenuListener( new LayerMenuListener( this ));

        m = createMenu( "applicationLayer", "presentationOption", res.translate( "Application Layer" ) );
        menu.add( m );
        m.setIcon(IconLoader.load( "icons/VPUML/diagram/archimatediagram/ApplicationLayer.png" ));
        m.addMenuListener(new ApplicationLayerMenuListener( this ));

        m = createMenu( "technologyLayer", "presentationOption", res.translate( "Technology Layer" ));
        menu.add( m );
        m.setIcon(IconLoader.load( "icons/VPUML/diagram/archimatediagram/TechnologyLayer.png" ));
        m.addMenuListener(new TechnologyLayerMenuListener( this ));

        m = createMenu( "motivation", "presentationOption", res.translate( "Motivation" ));
        menu.add( m );
        m.setIcon(IconLoader.load( "icons/VPUML/diagram/archimatediagram/MotivationalExtension.png" ));
        m.addMenuListener(new MotivationMenuListener( this ));

        // Separates the layer menus from the items the superclass adds next.
        menu.addSeparator();

        super.addMenuItems( menu, res );
    }

    /**
     * The listener receives the option, so the submenu content can be built when the submenu
     * opens.
     */
    void addLayerSubmenu( final ArchimateMenuOption config, final JMenu menu, final Localization res, final String menuGroup ) {
        final JMenu layerSubmenu = createMenu( config.getKey(), menuGroup, res.translate( config.getLabel() ));
        menu.add( layerSubmenu );
        layerSubmenu.setIcon(IconLoader.load(config.getIconPath()));
        final DisplayOptionMenuListener menuListener = new DisplayOptionMenuListener( this, config );
        layerSubmenu.addMenuListener( menuListener );

    }
}
