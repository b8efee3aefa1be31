/*
 * Begins and ends a left-button pan on the page viewer's canvas. A press records a screen-space
 * anchor and shows the drag cursor. A release applies the movement since the last drag step,
 * restores the pan cursor and clears the anchor and the dragging flag. Popup-trigger events are
 * ignored.
 */
package app.ui;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class PanPressHandler	extends MouseAdapter
{
	final PageViewer owner;

	PanPressHandler( PageViewer owner ) {
        this.owner = owner;
    }

	@Override
	public void mousePressed( MouseEvent e )
    {
        if( !e.isPopupTrigger() && SwingUtilities.isLeftMouseButton( e ) )
        {
            owner.canvas.setCursor( ViewerCursors.DRAG_CURSOR );
            owner.dragAnchor = e.getPoint();
            // Screen coordinates keep later deltas unaffected by the canvas moving underneath as
            // it scrolls.
            SwingUtilities.convertPointToScreen( owner.dragAnchor, owner.canvas );
        }
    }

    @Override
    public void mouseReleased( MouseEvent e )
    {
        if( !e.isPopupTrigger() && SwingUtilities.isLeftMouseButton( e ) )
        {
            if( owner.dragging )
            {
                owner.dragging = false;

                Point me = e.getPoint();

                SwingUtilities.convertPointToScreen( me, owner.canvas );
                Rectangle newRect = owner.canvas.getVisibleRect();

                // The anchor was reset on every drag step, so this applies only the movement since
                // the last drag event, in the drag's direction.
                owner.canvas.scrollViewTo( newRect.x - (me.x - owner.dragAnchor.x),
                    newRect.y - (me.y - owner.dragAnchor.y),
                    owner.scrollPane );
            }
            // Runs even when no drag took place, so a plain click also restores the pan cursor.
            owner.canvas.setCursor( ViewerCursors.PAN_CURSOR );

            owner.dragAnchor = null;
        }
    }




}
