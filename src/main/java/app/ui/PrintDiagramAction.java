package app.ui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.print.Book;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.BadLocationException;

/**
 * File > Print...: prints the diagram shown in the diagram area over pages, at a scale or fitted
 * to rows x columns of pages, with an overlap, a header and a footer, through the printer's
 * dialog.
 */
public class PrintDiagramAction extends MenuAction {
    private final EditorView area;

    public PrintDiagramAction(EditorView area) {
        super(Localizer.getInstance().getText("Print..."));
        this.area = area;
        setMnemonicKey('P');
    }

    protected boolean isActionEnabled() {
        // performAction reads the diagram without a null check, so it must run only while this
        // holds.
        return area.getDiagram() != null;
    }

    protected void performAction(ActionEvent event) {
        PageSetup setup = PageSetup.create();
        setup.setTitle(area.getDiagram().getDisplayName());
        // Percent: 100 prints at actual size; allowed from 1 to 1000, in steps of 10.
        JSpinner scale = new JSpinner(new SpinnerNumberModel(100, 1, 1000, 10));
        JCheckBox fit = new JCheckBox(Localizer.getInstance().getText("Fit to rows x columns"));
        JSpinner rows = new JSpinner(new SpinnerNumberModel(1, 1, 20, 1));
        JSpinner columns = new JSpinner(new SpinnerNumberModel(1, 1, 20, 1));
        JSpinner overlap = new JSpinner(new SpinnerNumberModel(0, 0, 50, 1));
        JTextField header = new JTextField(setup.getTitle());
        JTextField footer = new JTextField();
        JPanel panel = new JPanel(new GridLayout(0, 2, 4, 4));
        // Labels and components alternate; the loop below takes them in pairs, so keep the length
        // even.
        Object[] fields = { "Scale (%)", scale, "", fit, "Rows", rows, "Columns", columns, "Overlap (%)", overlap,
                "Header", header, "Footer", footer };
        for (int i = 0; i < fields.length; i += 2) {
            // Each label goes through the localizer, so the entries here are text keys.
            panel.add(new JLabel(Localizer.getInstance().getText((String) fields[i])));
            panel.add((java.awt.Component) fields[i + 1]);
        }
        if (JOptionPane.showConfirmDialog(area, panel, Localizer.getInstance().getText("Print"),
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }
        // A fitted grid replaces the scale, and the scale spinner is then ignored.
        if (fit.isSelected()) {
            // These casts hold because the spinner models were built from ints and hold Integer
            // values.
            setup.setGridSize(((Integer) rows.getValue()).intValue(), ((Integer) columns.getValue()).intValue());
        } else {
            // The percent becomes a factor: 150 gives 1.5f.
            setup.setScale(((Integer) scale.getValue()).intValue() / 100f);
        }
        setup.setOverlap(((Integer) overlap.getValue()).intValue());
        setup.setTitle(header.getText());
        setup.setFooterText(footer.getText());
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPageable(createBook(area.getDiagram(), setup, area));
        job.setCopies(setup.getCopies());
        // Nothing is printed when the printer dialog is cancelled.
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException e) {
                // A failed print is logged and shown to the user, and the action ends there.
                Logger.logException(e);
                JOptionPane.showMessageDialog(area, e.getMessage(), Localizer.getInstance().getText("Print"),
                        JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * The diagram's pages: a page printer per page of the layout, with the header (the diagram's
     * name, the title, the date) and the footer (the footer text, the page number) when enabled.
     */
    static Book createBook(ContentNode diagram, PageSetup setup, EditorView area) {
        try {
            if (setup.getHeaderEnabled()) {
                // Placeholders go in at the start of each band's text, ahead of anything already
                // there.
                setup.getHeaderLeft().insertString(0, "{name}", null);
                setup.getHeaderCenter().insertString(0, "{title}", null);
                setup.getHeaderRight().insertString(0, "{date} {time}", null);
            }
            if (setup.getFooterEnabled()) {
                setup.getFooterLeft().insertString(0, "{footer}", null);
                setup.getFooterRight().insertString(0, "{page} / {pages}", null);
            }
        } catch (BadLocationException e) {
            // Printing goes on even if a band's text could not be set.
            Logger.logException(e);
        }
        ContentRenderer view = new ContentRenderer(diagram);
        view.attachComponent(area);
        DocumentPrinter printer = new DocumentPrinter(view, setup, area);
        printer.setHeaders(setup.getHeaderLeft(), setup.getHeaderCenter(), setup.getHeaderRight());
        printer.setFooters(setup.getFooterLeft(), setup.getFooterCenter(), setup.getFooterRight());
        // Must run before getRows and getColumns, which the page count below reads.
        printer.prepareLayout();
        Book book = new Book();
        // One page per grid cell: 2 rows by 3 columns give 6 pages, indices 0 to 5, all in the
        // setup's page format.
        for (int i = 0; i < printer.getRows() * printer.getColumns(); i++) {
            book.append(new PagePrinter(printer, i), setup.getPageFormat());
        }
        return book;
    }
}
