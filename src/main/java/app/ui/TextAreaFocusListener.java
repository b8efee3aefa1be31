package app.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextArea;

/**
 * Focus listener to force focus on the text area when editing starts.
 */
class TextAreaFocusListener implements FocusListener {

	public void focusGained(FocusEvent e) {
		// Focus given to the editor component is passed straight on to the text area, so typing
		// reaches it when editing starts.
		textArea.requestFocus();
	}

	public void focusLost(FocusEvent e) { }
	
	final JTextArea textArea;
	final UseCaseCellEditor editor;
	
	TextAreaFocusListener(UseCaseCellEditor editor, JTextArea textArea) {
		this.editor = editor;
		this.textArea = textArea;
	}

}
