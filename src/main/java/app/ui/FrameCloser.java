/*
 * Hides the given frame, then ends the whole JVM with exit status zero.
 */
package app.ui;

import javax.swing.JFrame;

final class FrameCloser implements Runnable {
  
  final JFrame frame;
  
  FrameCloser(JFrame frame) {
    this.frame = frame;
  }
  
  @Override
  public void run() {
    this.frame.setVisible(false);
    System.exit(0);
  }
  
}
