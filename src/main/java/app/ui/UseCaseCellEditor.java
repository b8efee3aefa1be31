package app.ui;

import javax.swing.DefaultCellEditor;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Edits a table cell in a text area: Enter starts a new line, Ctrl+Enter ends the edit. A double
 * click starts editing.
 */
public class UseCaseCellEditor extends DefaultCellEditor {
	/**
	 * The editor's delegate, reachable from this package.
	 */
	class EditorDelegate extends DefaultCellEditor.EditorDelegate {
	}

	public UseCaseCellEditor() {
		// The superclass needs a component. The text field passed here is replaced by the scroll
		// pane below and never shown.
		super(new JTextField());
		JTextArea textArea = new JTextArea();
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.addKeyListener(new CellEditorKeyListener(this));
		editorComponent = new JScrollPane(textArea);
		editorComponent.addFocusListener(new TextAreaFocusListener(this, textArea));
		// The delegate reads and writes the text area's value, not the text field's.
		delegate = new TextAreaEditorDelegate(this, textArea);
		// One click selects a cell; two start editing.
		setClickCountToStart(2);
	}
}
