/*
 * Stops editing on the shared UseCaseCellEditor when Enter is pressed with Control held, which
 * commits the cell; plain Enter and all other keys are ignored.
 */
package app.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Adds stop editing behavior for CTRL-ENTER
 */
class CellEditorKeyListener implements KeyListener {

	public void keyPressed(KeyEvent e) {
		
		if (e.isControlDown()) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				editor.stopCellEditing();
			}
		}
	
	} // keyPressed

	final UseCaseCellEditor editor;
	
	CellEditorKeyListener(UseCaseCellEditor editor) {
		this.editor = editor;
	}
	
	public void keyTyped(KeyEvent e) { }
	public void keyReleased(KeyEvent e) { }

}
