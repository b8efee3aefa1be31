package app.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Slides a component's height from what it is to a target height in a few short steps, laying
 * its parent out at each, then gives it back its own preferred size and runs the task given for
 * the end (and the step task, if any, after each step).
 */
public class SlideAnimation implements ActionListener {
    private static final int STEPS = 6;

    private final JComponent component;

    private final int from;

    private final int to;

    private final Runnable done;

    private final Runnable step;

    /**
     * The timer fires every 15 ms on the event thread. Six ticks make five sizing steps, and the
     * sixth tick finishes the slide.
     */
    private final Timer timer = new Timer(15, this);

    private int count;

    SlideAnimation(JComponent component, int to, Runnable done, Runnable step) {
        this.component = component;
        // The start height is taken when the animation is made, not when it starts.
        this.from = component.getHeight();
        this.to = to;
        this.done = done;
        this.step = step;
    }

    public static SlideAnimation create(JComponent component, int height, Runnable done, Runnable step) {
        return new SlideAnimation(component, height, done, step);
    }

    public void start() {
        timer.start();
    }

    public void actionPerformed(ActionEvent e) {
        count++;
        if (count < STEPS) {
            // Multiplying before dividing keeps the integer steps even: from 100 to 40 the heights
            // are 90, 80, 70, 60, 50.
            component.setPreferredSize(new Dimension(component.getWidth(), from + (to - from) * count / STEPS));
            component.revalidate();
            if (step != null) {
                step.run();
            }
            return;
        }
        timer.stop();
        // Clearing the preferred size hands the height back to layout, so the final height need
        // not equal the target.
        component.setPreferredSize(null);
        component.revalidate();
        if (done != null) {
            done.run();
        }
    }
}
