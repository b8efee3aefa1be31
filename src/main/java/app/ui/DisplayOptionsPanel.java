package app.ui;

import com.vp.plugin.action.VPContext;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

/**
 * The display options of an ArchiMate diagram: a page per layer, each a table of the layer's shape
 * types and their forms, with buttons that set a form for all or the selected rows. OK sets the
 * chosen forms on the diagram. Only the business layer has options in this program.
 */
class DisplayOptionsPanel extends JPanel implements ActionListener {
    /**
     * Form values that choice names: BOX is "Show as Box", SYMBOL is "Show as Symbol", and any
     * other value shows as "Default".
     */
    private static final int BOX = 2;

    private static final int SYMBOL = 3;

    final ArchimateLayerMenus menus;

    final VPContext context;

    private final OptionsPage[] pages;

    /**
     * page is the tab selected first. It may be -1 (none) to 3, because setSelectedIndex throws
     * IndexOutOfBoundsException for any other value.
     */
    DisplayOptionsPanel(final ArchimateLayerMenus menus, final VPContext context, final int page) {
        super(new BorderLayout());
        this.menus = menus;
        this.context = context;
        Localization res = Localization.getInstance();
        setName(res.translate("Configure Display Options"));
        LayerMenuListener business = new LayerMenuListener(menus);
        PresentationSettings settings = menus.getPresentationSettings();
        // One page per entry of titles, in the same order. Only the business page has rows; the
        // other three pages start with empty tables.
        pages = new OptionsPage[] {
            new OptionsPage(new ArchimateMenuOption[] {
                new BusinessActorMenuOption(business), new BusinessRoleMenuOption(business),
                new BusinessCollaborationMenuOption(business), new BusinessProcessMenuOption(business),
                new BusinessFunctionMenuOption(business), new BusinessInteractionMenuOption(business),
                new BusinessEventMenuOption(business), new BusinessServiceMenuOption(business),
                new BusinessInterfaceMenuOption(business), new BusinessObjectMenuOption(business) }, settings),
            new OptionsPage(new ArchimateMenuOption[0], settings),
            new OptionsPage(new ArchimateMenuOption[0], settings),
            new OptionsPage(new ArchimateMenuOption[0], settings) };
        // titles[i] names pages[i]. The loop runs over pages.length, so this array must be at
        // least as long as pages.
        String[] titles = {"Business Layer", "Application Layer", "Technology Layer", "Motivation"};
        JTabbedPane tabs = new JTabbedPane();
        for (int i = 0; i < pages.length; i++) {
            tabs.addTab(res.translate(titles[i]), pages[i]);
        }
        tabs.setSelectedIndex(page);
        add(tabs, BorderLayout.CENTER);
    }

    /**
     * A value that is neither BOX nor SYMBOL is named "Default" but keeps its own number, so OK
     * compares against the real setting.
     */
    static ChoiceItem choice(int value) {
        Localization res = Localization.getInstance();
        String name = value == BOX ? res.translate("Show as Box") : value == SYMBOL ? res.translate("Show as Symbol") : res.translate("Default");
        return new ChoiceItem(name, null, Integer.valueOf(value));
    }

    /**
     * OK: sets each row's chosen form on the diagram.
     */
    public void actionPerformed(ActionEvent event) {
        // The settings are read again so that each row is compared with the diagram's current
        // form.
        PresentationSettings settings = menus.getPresentationSettings();
        for (int i = 0; i < pages.length; i++) {
            TableRow[] rows = pages[i].model.getRows();
            for (int j = 0; j < rows.length; j++) {
                // Each row value is a ChoiceItem holding an Integer, as choice builds it. Any
                // other value fails these casts.
                int value = ((Integer) ((ChoiceItem) rows[j].value).getValue()).intValue();
                SelectableTableRow row = (SelectableTableRow) rows[j];
                // Rows whose form did not change are not applied again.
                if (value != row.option.getOptionValue(settings)) {
                    row.option.applyOption(settings, value);
                }
            }
        }
    }

    /**
     * A layer's page: its table and the buttons that set a form.
     */
    class OptionsPage extends JPanel implements TableHolder {
        final ElementTableModel model;

        private final JTable table;

        OptionsPage(ArchimateMenuOption[] options, PresentationSettings settings) {
            super(new BorderLayout());
            Localization res = Localization.getInstance();
            TableRow[] rows = new TableRow[options.length];
            for (int i = 0; i < options.length; i++) {
                // Each row starts with the form the settings hold now.
                rows[i] = new SelectableTableRow(options[i], choice(options[i].getOptionValue(settings)));
            }
            model = new ElementTableModel(rows, new String[] {res.translate("Type"), res.translate("Display as")});
            table = new JTable(model);
            add(new JScrollPane(table), BorderLayout.CENTER);
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
            // The last argument is true for buttons that set every row and false for buttons that
            // set only the selected rows.
            buttons.add(new FormButton(this, res.translate("All as Box"), BOX, true));
            buttons.add(new FormButton(this, res.translate("All as Symbol"), SYMBOL, true));
            buttons.add(new FormButton(this, res.translate("Selected as Box"), BOX, false));
            buttons.add(new FormButton(this, res.translate("Selected as Symbol"), SYMBOL, false));
            add(buttons, BorderLayout.SOUTH);
        }

        public JTable getTable() {
            return table;
        }
    }

    /**
     * Sets one form on all rows or the selected rows of a page.
     */
    class FormButton extends JButton implements ActionListener, RowValueFunction {
        private final TableHolder page;

        private final int value;

        private final boolean all;

        FormButton(TableHolder page, String label, int value, boolean all) {
            super(label);
            this.page = page;
            this.value = value;
            this.all = all;
            addActionListener(this);
        }

        /**
         * Every row gets the same form, whatever the row is.
         */
        public Object computeValue(TableRow row) {
            return choice(value);
        }

        public void actionPerformed(ActionEvent event) {
            if (all) {
                // The row walk is left to menus, with this button as the function that gives each
                // row its value.
                menus.applyToAllRows(page, this);
            } else {
                menus.applyToSelectedRows(page, this);
            }
        }
    }
}
