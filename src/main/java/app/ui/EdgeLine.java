/*
 * Computes a short cross-bar lying perpendicular to the line between two points, placed a fixed
 * distance along that line, and keeps it as a start and end point. The constructor first steps
 * from the origin toward the target with interpolate and distance, then offsets sideways from the
 * stepped point. Near-zero direction keeps the two given points instead.
 */
package app.ui;

import java.awt.Point;

public class EdgeLine
{
  Point start;
  Point end;

  public EdgeLine()
  {
    this(new Point(), new Point(), 0.0D, 0.0D);
  }

  /**
   * Example: from (0,0) to (100,0), binWidth 5, binHeight 2 gives endPoint (20,0), w 0.25, h 0.2,
   * base (15,0), so start (15,4) and end (15,-4): a bar 4*binHeight long, centred binWidth before
   * the stepped point.
   */
  public EdgeLine(Point from, Point to, double binHeight, double binWidth)
  {
    Point endPoint = new Point(to);
    interpolate(from, to, (int)(binWidth * 4.0D), endPoint);
    int x0 = from.x;
    int x1 = endPoint.x;
    int y0 = from.y;
    int y1 = endPoint.y;
    double dirx = x1 - x0;
    double diry = y1 - y0;
    double length = length(dirx, diry);
    if (length > 0.01D)
    {
      double w = binWidth / length;
      double h = binHeight * 2.0D / length;
      double xi = x1 - w * dirx;
      double yi = y1 - w * diry;
      int bx1 = (int)(xi - h * diry);
      int by1 = (int)(yi + h * dirx);
      int bx2 = (int)(xi + h * diry);
      int by2 = (int)(yi - h * dirx);
      setStart(bx1, by1);
      setEnd(bx2, by2);
    }
    else
    {
      // The given objects themselves are stored, so the single-coordinate setters then change the
      // caller's points too.
      setStart(from);
      setEnd(to);
    }
  }

  public void setStart(int x, int y) {
    setStart(new Point(x, y));
  }

  public void setStart(Point s) {
    this.start = s;
  }

  public void setStartX(int x) {
    this.start.x = x;
  }

  public void setStartY(int y) {
    this.start.y = y;
  }

  public Point getStart() {
    return this.start;
  }

  public void setEnd(int x, int y) {
    setEnd(new Point(x, y));
  }

  public void setEnd(Point e) {
    this.end = e;
  }

  public void setEndX(int x) {
    this.end.x = x;
  }

  public void setEndY(int y) {
    this.end.y = y;
  }

  public Point getEnd() {
    return this.end;
  }

  public double length(double x, double y) {
    return Math.sqrt(x * x + y * y);
  }

  public static void interpolate(Point start, Point end, int length, Point endPoint)
  {
    int dist = distance(start, end);
    int index = length;
    if (dist == 0)
      endPoint.setLocation(start.getX(), start.getY());
    else
      endPoint.setLocation(start.x + (end.x - start.x) * index / dist, start.y + (end.y - start.y) * index / dist);
  }

  public static int distance(Point start, Point end)
  {
    return (int)Math.sqrt((end.getX() - start.getX()) * (end.getX() - start.getX()) + (end.getY() - start.getY()) * (end.getY() - start.getY()));
  }
}
