/*
 * Window for reading log text. The user pastes or opens text into an editable area. Processing
 * then splits it into entries picked from a combo box, and the area shows one entry at a time with
 * unchecked levels and out-of-window timestamps cut out. The constructor builds every widget,
 * stores it in a final field, and wires small listener and action classes back to this instance.
 * Those classes call clear, openFile, processText and showEntry. The view has two states: before
 * processing only Process, the filler and possibly Decode are shown, and after processing the
 * filters and entry navigation replace them, until resetView returns to the first state.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.filechooser.FileFilter;

public class LogViewer {
	
	public static void main(String args[]) {
		// Turns the Logger on, then opens one viewer window. Because the frame uses EXIT_ON_CLOSE,
		// closing it ends the program.
		Logger.setEnabled(true);
		LogViewer.show();
	}
	
	public static void show() {
		// The constructor makes the frame visible itself, so the new instance does not need to be
		// kept.
		new LogViewer();
	}
	
	/**
	 * Builds all widgets into locals, copies them into the final fields, binds keys and listeners,
	 * sets the initial visibility, and only then shows the frame.
	 */
	public LogViewer() {
		JFrame f = new JFrame();
		f.setTitle("VPLog Viewer");
        // Closing this window ends the whole JVM, even when the viewer was opened through show()
        // from other code.
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JMenuBar menuBar = new JMenuBar();
        f.setJMenuBar(menuBar);
        JMenu fileMenu = new JMenu("File");
        fileMenu.setMnemonic(KeyEvent.VK_F);
        menuBar.add(fileMenu);
        JMenuItem newItem = new JMenuItem("New");
        newItem.setMnemonic(KeyEvent.VK_N);
        fileMenu.add(newItem);
        newItem.addActionListener(new NewItemListener(this));
        JMenuItem openItem = new JMenuItem("Open");
        openItem.setMnemonic(KeyEvent.VK_O);
        fileMenu.add(openItem);
        openItem.addActionListener(new OpenItemListener(this));
        JMenuItem processItem = new JMenuItem("Process");
        processItem.setMnemonic(KeyEvent.VK_P);
        fileMenu.add(processItem);
        processItem.addActionListener(new ProcessTextListener(this));
        JButton processButton = new JButton("Process");
        JButton dButton = new JButton("Decode");
        Component fillerComponent = javax.swing.Box.createGlue();
        JComboBox entryBox = new JComboBox();
        // Shared border for both arrow buttons: a grey line with 1 px of vertical and 5 px of
        // horizontal padding inside it.
        CompoundBorder cb = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY), BorderFactory.createEmptyBorder(1, 5, 1, 5));
        JButton previousButton = new JButton(new ArrowIcon(true));
        previousButton.setBorder(cb);
        previousButton.setFocusPainted(false);
        JButton nextButton = new JButton(new ArrowIcon(false));
        nextButton.setBorder(cb);
        nextButton.setFocusPainted(false);
        JCheckBox debugBox = new JCheckBox("Debug", true);
        JCheckBox messageBox = new JCheckBox("Message", true);
        JCheckBox warningBox = new JCheckBox("Warning", true);
        JCheckBox errorBox = new JCheckBox("Error", true);
        JLabel debugCount = new JLabel("(0)");
        JLabel messageCount = new JLabel("(0)");
        JLabel warningCount = new JLabel("(0)");
        JLabel errorCount = new JLabel("(0)");
        JLabel afterLabel = new JLabel("After:");
        JLabel beforeLabel = new JLabel("Before:");
        // Both time-bound fields are sized to LogEntry.TIMESTAMP_LENGTH columns so a full
        // timestamp fits.
        JTextField afterField = new JTextField(LogEntry.TIMESTAMP_LENGTH);
        JTextField beforeField = new JTextField(LogEntry.TIMESTAMP_LENGTH);
        JPanel controlPanel = new JPanel();
        GridBagLayout gbl = new GridBagLayout();
        controlPanel.setLayout(gbl);
        // One GridBagConstraints object is changed between calls. setConstraints stores a copy
        // each time, so later changes do not affect components already configured.
        GridBagConstraints gbc = new GridBagConstraints();
        // Most cells are two rows high, so the one-row arrow buttons configured at the end sit
        // beside taller cells.
        gbc.gridheight = 2;
        gbc.anchor = GridBagConstraints.WEST;
        gbl.setConstraints(processButton, gbc);
        // The Decode button alone gets 2 px on each side. Both insets are reset to 0 right after
        // it.
        gbc.insets.left = 2;
        gbc.insets.right = 2;
        gbl.setConstraints(dButton, gbc);
        gbc.insets.right = 0;
        gbc.insets.left = 0;
        gbl.setConstraints(debugBox, gbc);
        gbl.setConstraints(messageBox, gbc);
        gbl.setConstraints(warningBox, gbc);
        gbl.setConstraints(errorBox, gbc);
        gbl.setConstraints(entryBox, gbc);
        // The After and Before labels get a 2 px gap on their left.
        gbc.insets.left = 2;
        gbl.setConstraints(afterLabel, gbc);
        gbl.setConstraints(beforeLabel, gbc);
        gbc.insets.left = 0;
        // Each count label keeps a 5 px gap to its right before the next checkbox. This right
        // inset also carries over to the filler and the two fields.
        gbc.insets.right = 5;
        gbl.setConstraints(debugCount, gbc);
        gbl.setConstraints(messageCount, gbc);
        gbl.setConstraints(warningCount, gbc);
        gbl.setConstraints(errorCount, gbc);
        // weightx stays 1 for the filler and both time fields, so these share the spare width.
        // Once the filler is hidden after processing, the fields take all of it.
        gbc.weightx = 1;
        gbl.setConstraints(fillerComponent, gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbl.setConstraints(afterField, gbc);
        gbl.setConstraints(beforeField, gbc);
        // The arrow buttons end the row, are one row high, and have no weight or fill.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.weightx = 0;
        gbc.fill = GridBagConstraints.NONE;
        gbl.setConstraints(previousButton, gbc);
        gbl.setConstraints(nextButton, gbc);
        // Columns follow the order of add, since no gridx is set. The separator never gets
        // setConstraints, so GridBagLayout uses default constraints for it.
        controlPanel.add(debugBox);
        controlPanel.add(debugCount);
        controlPanel.add(messageBox);
        controlPanel.add(messageCount);
        controlPanel.add(warningBox);
        controlPanel.add(warningCount);
        controlPanel.add(errorBox);
        controlPanel.add(errorCount);
        controlPanel.add(afterLabel);
        controlPanel.add(afterField);
        controlPanel.add(beforeLabel);
        controlPanel.add(beforeField);
        controlPanel.add(new JSeparator(SwingConstants.VERTICAL));
        controlPanel.add(processButton);
        controlPanel.add(dButton);
        controlPanel.add(fillerComponent);
        controlPanel.add(entryBox);
        controlPanel.add(previousButton);
        controlPanel.add(nextButton);
        JTextArea textArea = new JTextArea();
        JScrollPane scrollPane = new JScrollPane(textArea);
        JPanel contentPane = new JPanel(new BorderLayout());
        f.setContentPane(contentPane);
        contentPane.add(controlPanel, BorderLayout.NORTH);
        contentPane.add(scrollPane, BorderLayout.CENTER);
        try {
	        Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
	        // Width is capped at 1280 and the height is fixed at 750, and the frame sits flush
	        // with the top-right corner. For example, a 1920 px wide screen gives a 1280 px frame
	        // at x = 640.
	        f.setSize(Math.min(size.width, 1280), 750);
	        f.setLocation(size.width - f.getWidth(), 0);
        } catch (Exception e) {
	        // If the screen size cannot be read (for example, Toolkit throws HeadlessException),
	        // the frame falls back to 800x750 at its default location and the exception is logged.
	        f.setSize(800, 750);
	        Logger.logException(e);
        }
        this.processButton = processButton;
        this.decodeButton = dButton;
        this.filler = fillerComponent;
        this.entryBox = entryBox;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.debugBox = debugBox;
        this.debugCount = debugCount;
        this.messageBox = messageBox;
        this.messageCount = messageCount;
        this.warningBox = warningBox;
        this.warningCount = warningCount;
        this.errorBox = errorBox;
        this.errorCount = errorCount;
        this.afterLabel = afterLabel;
        this.beforeLabel = beforeLabel;
        this.afterField = afterField;
        this.beforeField = beforeField;
        this.textArea = textArea;
        this.scrollPane = scrollPane;
        this.frame = f;
        // Binding on the content pane with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Ctrl+N, Ctrl+O
        // and Ctrl+P work wherever focus is inside the window.
        InputMap iMap = contentPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK), "Ctrl+N");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_DOWN_MASK), "Ctrl+O");
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK), "Ctrl+P");
        ActionMap aMap = contentPane.getActionMap();
        // Ctrl+N clears, Ctrl+O opens a file, and Ctrl+P processes, matching the New, Open and
        // Process menu items.
        aMap.put("Ctrl+N", new ClearAction(this));
        aMap.put("Ctrl+O", new OpenFileAction(this));
        aMap.put("Ctrl+P", new ProcessAction(this));
        processButton.addActionListener(new ProcessButtonListener(this));
        dButton.addActionListener(new DecodeAction(this));
        // A single listener instance receives item changes from the entry combo and from all four
        // level checkboxes.
        LogSelectionListener listener = new LogSelectionListener(this);
        entryBox.addItemListener(listener);
        debugBox.addItemListener(listener);
        messageBox.addItemListener(listener);
        warningBox.addItemListener(listener);
        errorBox.addItemListener(listener);
        previousButton.addActionListener(new PreviousEntryListener(this));
        nextButton.addActionListener(new NextEntryListener(this));
        for (JComponent comp: new JComponent[] {afterField, beforeField}) {
            // Enter is bound only while a time field has focus and replaces the field's own Enter
            // binding. It re-renders the selected entry with the current bounds.
            comp.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");
            comp.getActionMap().put("Enter", new EnterKeyAction(this));
        }
        // Initial, unprocessed state: only Process, the filler, and Decode when an update server
        // is configured are visible. resetView restores the same set.
        entryBox.setVisible(false);
        previousButton.setVisible(false);
        nextButton.setVisible(false);
        debugCount.setVisible(false);
        messageCount.setVisible(false);
        warningCount.setVisible(false);
        errorCount.setVisible(false);
        debugBox.setVisible(false);
        messageBox.setVisible(false);
        warningBox.setVisible(false);
        errorBox.setVisible(false);
        afterLabel.setVisible(false);
        beforeLabel.setVisible(false);
        afterField.setVisible(false);
        beforeField.setVisible(false);
        processButton.setVisible(true);
        // This first call to hasUpdateServer reads the server file and caches the result for the
        // viewer's lifetime.
        dButton.setVisible(hasUpdateServer());
        fillerComponent.setVisible(true);
        f.setVisible(true);
        // Focus is requested on a later event-queue pass, after the frame has been shown, so it
        // lands in the text area.
        SwingUtilities.invokeLater(new FocusTask(this));
	}
	
	/**
	 * Returns the controls to the unprocessed state and sets the counts back to (0). Its
	 * visibility list must stay in step with the constructor's initial list and with the reverse
	 * list in processText.
	 */
	private void resetView() {
        // Emptying the combo also clears its selection, so processText's early-return check lets
        // the next processing run.
        entryBox.removeAllItems();
        entryBox.setVisible(false);
        previousButton.setVisible(false);
        nextButton.setVisible(false);
        debugCount.setVisible(false);
        messageCount.setVisible(false);
        warningCount.setVisible(false);
        errorCount.setVisible(false);
        debugBox.setVisible(false);
        messageBox.setVisible(false);
        warningBox.setVisible(false);
        errorBox.setVisible(false);
        afterLabel.setVisible(false);
        beforeLabel.setVisible(false);
        afterField.setVisible(false);
        beforeField.setVisible(false);
        processButton.setVisible(true);
        decodeButton.setVisible(hasUpdateServer());
        filler.setVisible(true);
        debugCount.setText("(0)");
        messageCount.setText("(0)");
        warningCount.setText("(0)");
        errorCount.setText("(0)");
	}
	
	/**
	 * Renders one entry into the text area after applying the level checkboxes and the
	 * After/Before window. It also updates the arrow buttons and the per-level counts.
	 */
	void showEntry(LogEntry entry) {
        // The arrows follow the combo index. With 3 items, index 0 enables only Next, index 2
        // enables only Previous, and index -1 (no selection) enables Next only when items exist.
        previousButton.setEnabled(entryBox.getSelectedIndex() > 0);
        nextButton.setEnabled(entryBox.getSelectedIndex() < (entryBox.getItemCount() - 1));
        if (entry != null) {
            // The counts show the entry's totals per level, whatever the current filters hide.
            debugCount.setText("(" + entry.getDebugCount() + ")");
            messageCount.setText("(" + entry.getMessageCount() + ")");
            warningCount.setText("(" + entry.getWarningCount() + ")");
            errorCount.setText("(" + entry.getErrorCount() + ")");
            // entry.text is an immutable String, and deletions happen on a StringBuffer copy, so
            // the entry keeps its full text for later redraws.
            String text = entry.text;
            boolean debugFilter = debugBox.isSelected();
            boolean messageFilter = messageBox.isSelected();
            boolean warningFilter = warningBox.isSelected();
            boolean errorFilter = errorBox.isSelected();
            // A blank or whitespace-only field becomes null, meaning that side of the window has
            // no bound.
            String afterTimestamp = afterField.getText();
            String beforeTimestamp = beforeField.getText();
            if (afterTimestamp != null && afterTimestamp.trim().length() == 0) afterTimestamp = null;
            if (beforeTimestamp != null && beforeTimestamp.trim().length() == 0) beforeTimestamp = null;
            Collection<TextRange> ranges = new ArrayList<TextRange>();
            collectFilteredRanges(debugFilter, afterTimestamp, beforeTimestamp, ranges, entry.getDebugEntries(), false);
            // Messages pass skipFirst as true, so the first message range of the entry is never
            // hidden.
            collectFilteredRanges(messageFilter, afterTimestamp, beforeTimestamp, ranges, entry.getMessageEntries(), true);
            collectFilteredRanges(warningFilter, afterTimestamp, beforeTimestamp, ranges, entry.getWarningEntries(), false);
            collectFilteredRanges(errorFilter, afterTimestamp, beforeTimestamp, ranges, entry.getErrorEntries(), false);
            if (ranges.size() > 0) {
                TextRange rangeArray[] = new TextRange[ranges.size()];
                ranges.toArray(rangeArray);
                // Ranges are sorted by start offset and then deleted from the last to the first,
                // so each deletion leaves the offsets of earlier ranges valid. For example, with
                // [0,5) and [10,15), deleting 10..15 first keeps 0..5 in place, while the other
                // order would shift the second range to 5..10.
                Arrays.sort(rangeArray, new StartComparator(this));
                StringBuffer sb = new StringBuffer();
                sb.append(text);
                for (int i = rangeArray.length - 1; i >= 0; i--) {
                    TextRange range = rangeArray[i];
                    // Each range must lie inside entry.text and not overlap another hidden range,
                    // or a later deletion would cut the wrong characters or run past the end.
                    sb.delete(range.start, range.start + range.length);
                }
                text = sb.toString();
            }
            textArea.setText(text);
            // Moves the caret to the start, with no selection, after the text is replaced.
            textArea.select(0, 0);
        } else {
            // A null entry only resets the counts; the text area keeps whatever it showed before.
            debugCount.setText("(0)");
            messageCount.setText("(0)");
            warningCount.setText("(0)");
            errorCount.setText("(0)");
        }
	}
	
	// Collects the ranges to hide: all of them when the level is unchecked, otherwise those without a timestamp or outside the time window.
	private static void collectFilteredRanges(boolean enabled, String afterTimestamp, String beforeTimestamp, Collection<TextRange> rangeList, TextRange entries[], boolean skipFirst) {
        // When the level is checked and no time window is set, nothing can be hidden, so the scan
        // is skipped.
        if (enabled && afterTimestamp == null && beforeTimestamp == null) return;
        // A null array means the entry has no ranges of this level.
        if (entries == null) return;
        // With skipFirst, the first range is kept even when its level is unchecked or it falls
        // outside the window.
        boolean skip = skipFirst;
        for (TextRange range: entries) {
            if (skip) {
                skip = false;
                continue;
            }
            // Bounds are compared with String.compareTo and are inclusive. With After "b", a range
            // stamped "a" gives "b".compareTo("a") > 0 and is hidden, while one stamped "b" gives
            // 0 and is kept. Typed bounds must therefore use the same layout as the stored
            // timestamps.
            if (!enabled || range.timestamp == null || (afterTimestamp != null && afterTimestamp.compareTo(range.timestamp) > 0) || (beforeTimestamp != null && beforeTimestamp.compareTo(range.timestamp) < 0)) rangeList.add(range);
        }
	}
	
	/**
	 * Unlike openFile, this empties the text area as well as resetting the controls.
	 */
	final void clear() {
		resetView();
		textArea.setText("");
	}
	
	final void openFile() {
		// The chooser opens at the last chosen path and returns null when the user cancels, in
		// which case nothing changes.
		File selectedFile = FileChooser.chooseFile(frame.getContentPane(), lastFilePath, 0, new FileFilter[] {new LogFileFilter()});
		if (selectedFile == null) return;
		// The path is remembered before reading, so the next chooser starts there even if this
		// read fails.
		lastFilePath = selectedFile.getAbsolutePath();
		try {
			InputStream is = new FileInputStream(selectedFile);
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte bba[] = new byte[10240];
				// Reads in 10240-byte chunks until read returns -1 at end of file, collecting
				// every byte in memory.
				int read = is.read(bba);
				while (read > -1) {
					baos.write(bba, 0, read);
					read = is.read(bba);
				}
				// The view is reset only after the whole file has been read, so a failed read
				// leaves the previous text and state untouched.
				resetView();
				// Bytes are decoded with the platform default charset.
				textArea.setText(new String(baos.toByteArray()));
				textArea.select(0, 0);
			} finally {
				is.close();
			}
		} catch (Exception e) {
			// Any failure, including a missing file, is reported in an error dialog showing the
			// exception's toString, and the method returns normally.
			DialogUtil.showMessage(frame.getContentPane(), "Failed: " + e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Parses the text area into LogEntry objects, fills the combo with them, and switches the
	 * window to the processed state.
	 */
	final void processText() {
        // Ignored while an entry is selected in a visible combo. Clear or Open must reset the view
        // first, which empties the combo.
        if (entryBox.isVisible() && entryBox.getSelectedItem() != null) return;
        resetView();
        String text = textArea.getText();
        // CRLF is replaced before lone CR, so "\r\n" becomes a single "\n" rather than two.
        if (text != null) text = text.replaceAll("\r\n", "\n").replaceAll("\r", "\n");
        LogEntry entries[] = LogEntry.parse(text);
        if (entries.length > 0) {
        	// The first parsed entry stays first and the rest are added in reverse. For example,
        	// parsed [A, B, C] gives combo order [A, C, B], and index 1 then selects C.
        	entryBox.addItem(entries[0]);
        	for (int i = entries.length - 1; i > 0; i--) {
        		LogEntry entry = entries[i];
        		entryBox.addItem(entry);
        	}
        	// A single entry is selected by the combo automatically when it becomes the first
        	// item. With more entries, the automatic choice of A is replaced by index 1.
        	if (entries.length > 1) entryBox.setSelectedIndex(1);
        }
        // The controls switch even when parsing found nothing. The combo is then empty with no
        // selection, so Process can run again.
        entryBox.setVisible(true);
        previousButton.setVisible(true);
        nextButton.setVisible(true);
        debugCount.setVisible(true);
        messageCount.setVisible(true);
        warningCount.setVisible(true);
        errorCount.setVisible(true);
        debugBox.setVisible(true);
        messageBox.setVisible(true);
        warningBox.setVisible(true);
        errorBox.setVisible(true);
        afterLabel.setVisible(true);
        beforeLabel.setVisible(true);
        afterField.setVisible(true);
        beforeField.setVisible(true);
        processButton.setVisible(false);
        decodeButton.setVisible(hasUpdateServer());
        // Hiding the filler lets the time fields take the spare width.
        filler.setVisible(false);
	}
	
	/**
	 * Decides once per viewer whether an update server is configured and caches the answer, so
	 * later changes to the file are not seen.
	 */
	private boolean hasUpdateServer() {
		if (updateServerChecked == null) {
			updateServer = null;
			// A null or missing file means no server.
			File f = AppDirectories.getFile("vpupdate.lunar.space");
			if (f != null && f.exists()) {
				try {
					InputStream is = new FileInputStream(f);
					try {
						BufferedReader r = new BufferedReader(new InputStreamReader(is));
						// Only the first line is read, and it is accepted only if it contains a
						// colon.
						String server = r.readLine();
						if (server != null && server.contains(":")) updateServer = server;
					} finally {
						is.close();
					}
				} catch (Exception e) {
					// A read failure is logged and counts as no server.
					Logger.logException(e);
				}
			}
			// The cached Boolean stays null only until this first check completes.
			updateServerChecked = Boolean.valueOf(updateServer != null);
		}
		return updateServerChecked.booleanValue();
	}
	
	/**
	 * Returns the accepted first line, or null. The constructor has already run hasUpdateServer,
	 * so the value is settled by the time any listener calls this.
	 */
	final String getUpdateServer() {
		return updateServer;
	}
	
    final JFrame frame;
    private final JButton processButton;
    private final JButton decodeButton;
    private final Component filler;
    /**
     * Package-visible so the listener and action classes can read and move the selection.
     */
    final JComboBox entryBox;
    private final JButton previousButton;
    private final JButton nextButton;
    private final JCheckBox debugBox;
    private final JCheckBox messageBox;
    private final JCheckBox warningBox;
    private final JCheckBox errorBox;
    private final JLabel debugCount;
    private final JLabel messageCount;
    private final JLabel warningCount;
    private final JLabel errorCount;
    private final JLabel afterLabel;
    private final JLabel beforeLabel;
    private final JTextField afterField;
    private final JTextField beforeField;
    /**
     * Package-visible so FocusTask can focus it.
     */
    final JTextArea textArea;
    final JScrollPane scrollPane;
    /**
     * Null until the first file is chosen; the chooser then starts from the default location.
     */
    private String lastFilePath;
    private Boolean updateServerChecked = null;
    private String updateServer = null;
	
}
