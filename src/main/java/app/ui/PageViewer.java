/*
 * A pan-only, scrollable view of a diagram page. The constructor builds the page for a content
 * node and shifts every visible element and connector so that the drawing starts a small margin
 * from the origin. It then sizes the canvas to fit, strips the canvas's own mouse, motion, wheel
 * and key listeners, and installs panning, wheel and zoom handlers in their place. Drag state
 * lives in the package fields dragAnchor and dragging, which PanPressHandler and PanDragHandler
 * share, and ZoomListener keeps zoom current. The selection and scrolling methods find the element
 * or connector showing a Document2 by identity comparison.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

public class PageViewer extends PageViewerBase
{
    /**
     * Reloads the source, resets a locally created input handler and rebuilds the page, keeping
     * the current item across the rebuild. Once startItem is set it is never cleared here, so
     * every later refresh restores that same item.
     */
    @Override
    protected void onRefresh()
    {
        pageSource.reload();

        // Non-null only when the constructor created its own handler because no toolbar handler
        // was active.
        if( inputHandler != null )
            inputHandler.reset();

        // The zoom listener is detached while the page is rebuilt and attached again below, so
        // the rebuild fires no "zoom" event.
        canvas.removeCanvasListener( zoomListener );

        ContentNode contentNode = canvas.getContentNode();

        // Captured here only if the constructor did not already accept an item.
        if( startItem == null )
        {
            ProcessItem item = contentNode.getCurrentItem();
            // isAcceptable rejects only excluded DiagramCanvas items; any other value, null
            // included, is accepted.
            if( isAcceptable( item ) )
                startItem = item;
        }

        pageHost.refreshPage();
        canvas.addCanvasListener( zoomListener );
        if( startItem != null )
        {
            // Runs after the zoom listener is back and after refreshPage, so the rebuilt page gets
            // the remembered item.
            contentNode.setCurrentItem( startItem );
        }
    }




    @Override
    public JScrollPane getScrollPane()
    {
        return scrollPane;
    }


    /**
     * Created by the PageBuilder; the constructor requires it to be a CanvasPage, because it casts
     * it to one to reach the canvas.
     */
    private PageFrame  pageHost;

    /**
     * Screen-space point of the last mouse position during a left-button pan, and null while no
     * press is active.
     */
    Point dragAnchor = null;

    DiagramCanvas canvas;

    JScrollPane scrollPane;

    /**
     * Last zoom reported, used as the old value when ZoomListener fires a "zoom" change.
     */
    float zoom = 1F;

    /**
     * Kept in a field so that onRefresh can detach it and attach it again.
     */
    private CanvasListener zoomListener;

    private InputHandler inputHandler = null;

    private PageSource pageSource;

    private ProcessItem startItem = null;



    public PageViewer( ContentNode contentNode )
    {
        setLayout( new BorderLayout() );

        PageBuilder ft = new PageBuilder();


        InputHandler handler;

        // An active toolbar handler is used as is and must be an InputHandler. Otherwise a local
        // handler with a DefaultMode is created and kept in inputHandler so that onRefresh can
        // reset it.
        final Object toolbarItem = ViewerServices.getInstance().getHandlers().getActiveHandler();
        if( toolbarItem == null )
        {
            inputHandler = new InputHandler( AppContext.getInstance().getWorkspace() );
                inputHandler.addMode( new DefaultMode() );
            handler = inputHandler;

        }
        else
            handler = (InputHandler)toolbarItem;

        pageSource = new PageSource( contentNode.getPage().getModel().getPageData() );

        // The builder's toolbar is given the source and the handler before createPage builds the
        // page.
        PageToolbar ctb = (PageToolbar)ft.getToolbar();
            ctb.addPageSource( pageSource );
            ctb.addInputHandler( handler );


        ProcessItem item = contentNode.getCurrentItem();
        if( isAcceptable( item ) )
            startItem = item;


        pageHost = ft.createPage( contentNode, true, false );

        // The extreme start values let the first visible object set both corners; if nothing is
        // visible they stay at these values.
        Point minPoint = new Point( Integer.MAX_VALUE, Integer.MAX_VALUE );
        Point maxPoint = new Point( Integer.MIN_VALUE, Integer.MIN_VALUE );

        // The cast requires pageHost to be a CanvasPage.
        canvas = ((CanvasPage)pageHost).getCanvas();

        //adjust node positions of page if necessary

        for( ModelElement2 child : (Vector<ModelElement2>) canvas.getElements()  )
            expandBounds( minPoint, maxPoint,  (ModelObject) child );

        for( ModelConnector edge : (Vector<ModelConnector>) canvas.getConnectors() )
            expandBounds( minPoint, maxPoint, (ModelObject) edge );

        // don't cut borders
        int margin = 5;

        // For example, if the drawing's left edge is at 40, minPoint.x becomes 35 and that edge
        // moves to x=5.
        minPoint.translate( -margin, -margin );

        // change the position to fit in page
        for( ModelElement2 child : (Vector<ModelElement2>) canvas.getElements()  )
        {
            DiagramPanel node = child.getPanel();

            // Moves the model position first and then recomputes its layout from it.
            child.setPosition( child.getX() - minPoint.x, child.getY() - minPoint.y );
                child.updateLayout();

            // When the element itself is the panel's parent, the panel is left in place. Otherwise
            // the panel is shifted by the same offset, and a labeled element has its label
            // updated.
            if( node.getParent() != (Object) child )
            {
                node.setLocation( node.getX() - minPoint.x,
                        node.getY() - minPoint.y );

                if( child instanceof LabeledElement )
                    ((LabeledElement)child).updateLabel();
            }

        }

        // For connectors, the route is recomputed after the shift and the panel is always moved.
        for( ModelConnector edge : (Vector<ModelConnector>) canvas.getConnectors() )
        {
            edge.setPosition( edge.getX() - minPoint.x, edge.getY() - minPoint.y );
                edge.updateRoute();

            DiagramPanel node = edge.getPanel();

            node.setLocation( node.getX() - minPoint.x,
                node.getY() - minPoint.y );
        }

        // set the size of the page
        canvas.setPreferredSize( new Dimension(
                margin * 2 + maxPoint.x - minPoint.x,
                margin * 2 + maxPoint.y - minPoint.y ) );

        // Removes every existing mouse listener, and also those on an active overlay panel, so
        // that only the handlers added below react to the mouse.
        removeMouseListeners(canvas);

        if (canvas instanceof OverlayCanvas) {
            OverlayCanvas overlayCanvas = (OverlayCanvas)canvas;

            OverlayPane overlayPane = overlayCanvas.getOverlayPane();

            if (overlayPane != null && overlayPane.isActive()) {
                JComponent pluginOverlayPanel = overlayPane.getOverlayPanel();
                if (pluginOverlayPanel != null) {
                    removeMouseListeners(pluginOverlayPanel);
                }
            }
        }

        MouseMotionListener[] mlis = canvas.getMouseMotionListeners();

        for( int i = 0, c = mlis.length; i < c; i++ )
            canvas.removeMouseMotionListener(mlis[i]);

        MouseWheelListener[] mwls = canvas.getMouseWheelListeners();

        for( int i = 0, c = mwls.length; i < c; i++ )
            canvas.removeMouseWheelListener(mwls[i]);

        KeyListener[] kllis = canvas.getKeyListeners();

        for( int i = 0, c = kllis.length; i < c; i++ )
            canvas.removeKeyListener(kllis[i]);

        // Shows the pan cursor at rest; PanPressHandler switches to the drag cursor while a button
        // is held.
        canvas.setCursor( ViewerCursors.PAN_CURSOR );

        // delegate mouse wheel events to the canvas
        canvas.addMouseWheelListener( new WheelHandler(this) );

        canvas.addMouseListener( new PanPressHandler(this) );
        canvas.addMouseMotionListener( new PanDragHandler(this) );

        // The handlers read owner.scrollPane only when events arrive, so assigning it here is
        // enough for them.
        add( BorderLayout.CENTER, scrollPane = new JScrollPane( canvas ) );

        pageHost.setVisible(true);

        canvas.addCanvasListener( zoomListener = new ZoomListener(this) );

        // Seeds zoom from the canvas scale so that the first "zoom" event reports the right old
        // value.
        zoom = getZoom();

        // Removes the Escape binding that fires while the window has focus.
        canvas.getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW).remove(
            KeyStroke.  getKeyStroke( KeyEvent.VK_ESCAPE, 0));

        Iterator<ModelElement2> it = canvas.getElements().iterator();

        // scroll to the topmost element
        if( it.hasNext() )
        {
            // Topmost means the smallest y among non-annotation elements; on a tie the first one
            // found is kept.
            ModelElement2 _top = null;

            while( it.hasNext() )
            {
                ModelElement2 m = it.next();
                if( !(m instanceof AnnotationElement) &&
                        (_top == null || m.getY() < _top.getY()) )
                    _top = m;
            }

            // The view is placed 10 pixels above and left of that element, clamped at 0; an
            // element at (4, 30) gives a view position of (0, 20).
            int amt = 10;

            if( _top != null )
            {
                int   _x = _top.getX() - amt;
                          if( _x < 0 ) _x = 0;
                int   _y = _top.getY() - amt;

                          if( _y < 0 ) _y = 0;

                scrollPane.getViewport().setViewPosition( new Point(
                  _x, _y ) );
            }
        }
    }

    /**
     * Removes every MouseListener registered on the component, working from the array copy
     * returned by getMouseListeners.
     */
    private void removeMouseListeners(Component component) {
        MouseListener[] mas = component.getMouseListeners();
        for( MouseListener ml : mas )
        {
            component.removeMouseListener( ml );
        }

    }

    /**
     * Clears the object's mark, hidden or not, and grows the min and max corners for a visible
     * object so they cover both its model bounds and its panel's bounds.
     */
    private void expandBounds( Point minPoint, Point maxPoint,
        ModelObject child )
    {
        child.setMarked(false);

        if( !child.isHidden() )
        {
            int _x = child.getBoundsX();
            if( _x < minPoint.x )   minPoint.x = _x;
                // Reuses _x for the right edge; with x=20 and width 50, maxPoint.x becomes at
                // least 70.
                _x += child.getBoundsWidth();
            if( _x > maxPoint.x )   maxPoint.x = _x;
            int _y = child.getBoundsY();
            if( _y < minPoint.y )   minPoint.y = _y;
                _y += child.getBoundsHeight();
            if( _y > maxPoint.y )   maxPoint.y = _y;

            DiagramPanel node =       child.getPanel();

            // Panel bounds can extend beyond the model bounds, so they widen the box as well.
            if( (_x = node.getX()) < minPoint.x )  minPoint.x = _x;
            if( (_y = node.getY()) < minPoint.y )  minPoint.y = _y;

            if( (_x += node.getWidth()) > maxPoint.x )   maxPoint.x = _x;
            if( (_y += node.getHeight()) > maxPoint.y )  maxPoint.y = _y;
        }
    }

    private boolean isAcceptable( ProcessItem item )
    {
        if( item instanceof DiagramCanvas )
        {
            if(  ((DiagramCanvas)item).isExcluded() )
                return false;
        }

        return true;
    }

    /**
     * True from the first left-button drag until the release; PanDragHandler sets it and
     * PanPressHandler clears it.
     */
    boolean dragging = false;

    @Override
    public void clearSelection()
    {
        canvas.getSelectionManager().select( null, false, true, true );
    }

    /**
     * Builds one entry per document in the same order; a document with no match leaves a null in
     * the array passed to the selection manager.
     */
    @Override
    public void selectItems( Document2[] docs )
    {
        int docLen = docs.length;

        final ModelObject[] selecteditems = new ModelObject[docLen];

        for ( int i = 0; i < docLen; i++ )
        {
            selecteditems[i] = findItemFor( docs[i] );
        }

        canvas.getSelectionManager().select( selecteditems, false, true, true );
    }

    // looks up the element or, failing that, the connector showing the document
    private ModelObject findItemFor( Document2 doc )
    {
        ModelObject selected = null;

        Iterator<ModelElement2> it = canvas.getElements().iterator();
        // Stops at the first match, comparing documents by reference.
        while( selected == null && it.hasNext() )
        {
            Object o = it.next();
            if( o instanceof SvgBaseView )
            {
                SvgBaseView socket = (SvgBaseView) o;

                if( socket.getDocument() == doc )
                    selected = socket;
            }
        }

        if( selected == null )
        {
            Iterator<ModelConnector> il = canvas.getConnectors().iterator();
            while( selected == null && il.hasNext() )
            {
                Object o = il.next();
                if( o instanceof LinkModel )
                {
                    LinkModel model =
                            (LinkModel) o;
                    if( model.getDocument() == doc )

                        selected = model;
                }
            }
        }
        return selected;
    }

    @Override
    public float getZoom()
    {
        return (float)canvas.getScale();
    }

    @Override
    public void setZoom( float amt )
    {
        canvas.setScale( amt, false );
    }

    /**
     * Searches connectors before elements, the reverse of findItemFor, so a connector wins when
     * both show the same document. It then centres the view on the match: a centre of (500, 300)
     * in a 400×200 visible area scrolls to (300, 200). It does nothing when there is no match.
     */
    @Override
    public void scrollToItem( Document2 doc )
    {
        ModelObject selected = null;

        Iterator<ModelConnector> il = canvas.getConnectors().iterator();
        while( selected == null && il.hasNext() )
        {
            Object o = il.next();
            if( o instanceof LinkModel )
            {
                LinkModel model =
                        (LinkModel) o;
                if( model.getDocument() == doc )

                    selected = model;
            }
        }

        Iterator<ModelElement2> it = canvas.getElements().iterator();
        while( selected == null && it.hasNext() )
        {
            Object o = it.next();

            if( o instanceof SvgBaseView )
            {
                SvgBaseView socket = (SvgBaseView) o;

                if( socket.getDocument() == doc )
                    selected = socket;
            }
        }

        if( selected != null )
        {
            Point p = selected.getCenter();

            Rectangle r =  canvas.getVisibleRect();
            canvas.scrollViewTo( p.x - r.width / 2,
                    p.y - r.height / 2,
                    scrollPane );
        }
    }

    /**
     * Treats x and y as unscaled coordinates and multiplies them by the canvas scale before
     * centring; at scale 1.5, x=101 becomes round(151.5)=152.
     */
    @Override
    public void scrollTo( int x, int y )
    {
        double multi = canvas.getScale();

        x = (int)Math.round( x * multi );
        y = (int)Math.round( y * multi );

        Rectangle r =  canvas.getVisibleRect();

        canvas.scrollViewTo( x - r.width / 2,
            y - r.height / 2,
            scrollPane );
    }
 }
