/*
 * Forwards every wheel event on the page viewer's canvas to the canvas's own wheel handling,
 * together with the scroll pane's vertical and horizontal scroll bars.
 */
package app.ui;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class WheelHandler
        implements    MouseWheelListener
{
	final PageViewer owner;


    WheelHandler( PageViewer owner )
    {
        this.owner = owner;
    }

    public void mouseWheelMoved( MouseWheelEvent e )
    {
        owner.canvas.handleMouseWheel( e,
            owner.scrollPane.getVerticalScrollBar(),
                owner.scrollPane.getHorizontalScrollBar() );
    }
}
