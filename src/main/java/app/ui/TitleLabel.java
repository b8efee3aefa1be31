/*
 * Label used for the product name; turns on the general anti-aliasing hint for its graphics before
 * the standard label painting runs.
 */
package app.ui;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

class TitleLabel extends JLabel {

  final ProductSelector selector;

  TitleLabel(ProductSelector selector, String value) {
    super(value);
    this.selector = selector;
  }

  @Override
  protected void paintComponent(Graphics g) {
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    super.paintComponent(g);
  }

}
