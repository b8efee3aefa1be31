/*
 * Plain Swing holder for the renderer's combo or display component.
 */
package app.ui;

import javax.swing.JComponent;

class RendererContainer extends JComponent
{
    final NodeRenderer renderer;

    RendererContainer(NodeRenderer renderer)
    {
        super();
        this.renderer = renderer;
    }
}
