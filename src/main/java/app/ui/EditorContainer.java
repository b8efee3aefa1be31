/*
 * Plain Swing holder for the editor's combo or display component.
 */
package app.ui;

import javax.swing.JComponent;

class EditorContainer extends JComponent
{
    final NodeCellEditor editor;



    EditorContainer(NodeCellEditor editor)
    {
        super();
        this.editor = editor;
    }
}
