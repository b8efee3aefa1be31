package app.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Holds one content component and slides it up into view: the offset is how many pixels of it are
 * shown from the bottom edge; animate slides it fully in.
 */
public class ScrollWrapper extends JComponent {

    private final Component content;

    private int offset;

    private boolean shown;

    public ScrollWrapper(Component content) {
        this.content = content;
        // With a null layout, doLayout places the content itself.
        setLayout(null);
        add(content);
    }

    public void scrollTo(int offset) {
        this.offset = offset;
        // Setting an offset by hand undoes a finished slide, so the offset counts again.
        shown = false;
        revalidate();
        doLayout();
        repaint();
    }

    /**
     * Slides the content fully in over the given milliseconds, then runs the tasks; may be called
     * from any thread.
     */
    public void animate(final long duration, final Runnable[] after) {
        // The timer and the fields are touched only on the event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Starts from the current offset, not 0, so content that is partly shown does not
                // jump.
                final int from = offset;
                final long start = System.currentTimeMillis();
                // One frame about every 15 ms.
                final Timer timer = new Timer(15, null);
                timer.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        long elapsed = System.currentTimeMillis() - start;
                        // A duration of 0 finishes on the first tick, so no division by zero
                        // occurs.
                        if (elapsed >= duration) {
                            timer.stop();
                            // The last frame snaps to the full height, so rounding leaves no gap.
                            offset = getHeight();
                            shown = true;
                            doLayout();
                            repaint();
                            // The tasks run on the event thread, after the final repaint request.
                            for (int i = 0; i < after.length; i++)
                                after[i].run();
                        }
                        else {
                            // Linear: from 20 in a height of 120, halfway through gives 70.
                            offset = from + (int) ((getHeight() - from) * elapsed / duration);
                            doLayout();
                            repaint();
                        }
                    }
                });
                timer.start();
            }
        });
    }

    public void doLayout() {
        int height = getHeight();
        // An offset beyond the height puts the top at 0; so does shown.
        int top = shown ? 0 : Math.max(0, height - offset);
        // The content is always the full height; only its top moves.
        content.setBounds(0, top, getWidth(), height);
    }

    public Dimension getPreferredSize() {
        return content.getPreferredSize();
    }
}
