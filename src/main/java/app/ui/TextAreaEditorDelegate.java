package app.ui;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextArea;

/**
 * Delegate to use a multi-line text area to represent to content being
 * edited in a table cell.
 */
class TextAreaEditorDelegate
		extends UseCaseCellEditor.EditorDelegate
{
	
	/*+---------------------------------------------------------------------+*
	 * FIELDS                                                                 *
	 *+---------------------------------------------------------------------+*/
	final JTextArea textArea;
	final UseCaseCellEditor editor;

	/*+---------------------------------------------------------------------+*
	 * METHODS                                                                *
	 *+---------------------------------------------------------------------+*/

	/**
	 * String delegate with a known text area
	 */
	TextAreaEditorDelegate(UseCaseCellEditor editor, JTextArea textArea) {
		// A qualified superclass call is needed because EditorDelegate is an inner class of
		// DefaultCellEditor. It binds this delegate to the given editor.
		editor.super();
		this.editor = editor;
		this.textArea = textArea;
	}

	/*+---------------------------------------------------------------------+*
	 * EDITOR DELEGATE METHODS                                                *
	 *+---------------------------------------------------------------------+*/

	public void setValue(Object value) {
		super.setValue(value);
		// A null value shows as empty text. The value read back is always the text area's String,
		// never the original object.
		textArea.setText((value != null) ? value.toString() : "");
	}

	public Object getCellEditorValue() {
		return textArea.getText();
	}
	
} // TextAreaEditorDelegate
