/*
 * Lays plain document text out in wrapped visual rows while treating styled ranges inline: a link
 * range is drawn as an optional icon followed by underlined text, and a style-block range opens or
 * closes a font style through a GraphicsSession. computeBreakPosition decides where each row ends
 * by adding plain-text widths from owner.getTextWidth to the rendered widths that ColorUtil.render
 * gives for each range. modelToViewRect replays that same row sequence from the view start to turn
 * an offset into a rectangle, and getLineRect, viewToModel, getNextVisualPositionFrom and drawLine
 * are built on those two. paint caches the foreground and selection colors that the draw methods
 * read later, and public entry points create a RenderContext that is passed down through nested
 * break and position queries.
 */
package app.ui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.HashMap;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;
import javax.swing.text.Position;
import javax.swing.text.StringContent;
import javax.swing.text.WrappedPlainView;

//==========
// class WrappedTextView: wrapped plain text view that renders link ranges
// (icon and underlined text) and style blocks inline with the text.
//==========
public class WrappedTextView extends WrappedPlainView
{
   /**
    * Keeps the editor wrapper whose editor, font metrics, range lookups, theme and render hints
    * every measuring and drawing method reads.
    */
   public WrappedTextView(ExtensionEditor owner, Element element)
   {
      super(element);
      this.owner = owner;
   }

   public void paint(Graphics g, Shape allocation)
   {
      JTextComponent host = (JTextComponent)getContainer();
      // Colors are worked out once per paint and stored in fields, because the superclass paint
      // reaches drawSelectedText and drawUnselectedText, which take no color arguments.
      foregroundColor = (host.isEnabled() ? host.getForeground() :
                            host.getDisabledTextColor());
      // The selected-text color is used only when the caret shows its selection and a highlighter
      // exists; otherwise selected runs fall back to the plain foreground color.
      selectionColor = (host.getCaret().isSelectionVisible() &&
                     host.getHighlighter() != null) ?
                            host.getSelectedTextColor() :
                            foregroundColor;

      // Must run after both fields are set, since the superclass paint goes on to drawLine and the
      // draw-text methods that read them.
      super.paint(g, allocation);
   }

   protected int calculateBreakPosition(int p0, int p3)
   {
      // A zero editor width means the component has not been laid out yet; returning p3 keeps the
      // whole line on one row instead of measuring against a zero-wide area.
      if (owner.editor.getWidth() == 0)
      {
         return p3;
      }
      return findBreakPosition(p0,p3);
   }

   private int findBreakPosition(int p0, int p3)
   {
      // Each call gets its own empty RenderContext, so nothing rendered while measuring this row
      // is carried over to the next call.
      return computeBreakPosition(p0, p3, new RenderContext(new HashMap(), owner.renderHints));
   }

   private int findBreakPositionWithContext(int p0, int p3, RenderContext context)
   {
      // Same zero-width guard as calculateBreakPosition, but it reuses the caller's context so a
      // series of break queries in one operation shares it.
      if (owner.editor.getWidth() == 0)
         return p3;

      return computeBreakPosition(p0, p3, context);
   }

   /**
    * Returns the offset where the row that starts at p0 ends, judged against getWidth(). When the
    * range holds a line break, the text and ranges up to that break are measured and the row is
    * cut early only if they overflow; with no line break, the text is walked word by word, ranges
    * are measured as they are passed, and the superclass break is used whenever no range forces a
    * cut. Ranges count as inclusive at both ends, so measuring always resumes at end+1.
    */
   private int computeBreakPosition(int p0, int p3, RenderContext context)
   {
      // Kept false; setting it to true logs the numbered decision points below.
      boolean debug = false;

      if (debug)
      {
         Logger.log("------------------ debug calculateBreakPosition ----------------");
         Logger.log(">> calculate (1): " + p0 + "-" + p3 + ", " + owner.markStart + ", " + owner.markEnd + ", " + owner.editor.getText().length());
      }

      DisplayMode mode = owner.editor.displayMode();
      String styleName = ColorUtil.DEFAULT_STYLE;
      // The style name must match the one drawText and modelToViewRect choose, or the measured
      // widths of rendered ranges would differ from what is drawn.
      if (mode != null && mode.isActive(owner.editor))
         styleName = ColorUtil.ALT_STYLE;

      // find the first line break in the range
      int nextLF = -1;
      try
      {
         String text = getDocument().getText(p0, p3-p0);
         // Example: for "ab\r\ncd" read from p0 = 10, the CRLF index is 2, LF is 3 and CR is 2, so
         // CRLF wins and nextLF becomes 10 + 2 + 2 = 14, the offset just after the whole
         // terminator.
         int nextCRLF = text.indexOf("\r\n");
         int nextRegularLF = text.indexOf("\n");
         int nextRegularCR = text.indexOf("\r");
         if (debug)
            Logger.log(">> calculate (1a): " + nextCRLF + ", " + nextRegularLF + ", " + nextRegularCR);
         if (nextCRLF != -1 || nextRegularLF != -1 || nextRegularCR != -1)
         {
            // use whichever comes first
            if (nextCRLF == -1) nextCRLF = Integer.MAX_VALUE;
            // A missing terminator is set to Integer.MAX_VALUE so it can never win the comparisons
            // that pick the earliest one.
            if (nextRegularLF == -1) nextRegularLF = Integer.MAX_VALUE;
            if (nextRegularCR == -1) nextRegularCR = Integer.MAX_VALUE;
            // The <= comparisons make CRLF win a tie with a lone CR at the same index, so both
            // characters are skipped together; for "ab\ncd" at p0 = 10 the LF branch gives 10 + 2
            // + 1 = 13.
            if (nextCRLF <= nextRegularLF && nextCRLF <= nextRegularCR)
               nextLF = p0 + nextCRLF + 2;
            else if (nextRegularLF <= nextRegularCR)
               nextLF = p0 + nextRegularLF + 1;
            else
               nextLF = p0 + nextRegularCR + 1;
         }
      }
      catch (Exception e)
      {
      }

      // there is a line break; check whether the text has to wrap before it
      if (nextLF > -1)
      {
         try
         {
            FontMetrics metrics = owner.fontMetrics();
            // Ranges lying between p0 and p3; a null result is handled as zero ranges.
            StyledRange[] linkRanges = owner.rangesBetween(p0,p3);
            int rangeCount = linkRanges == null ? 0 : linkRanges.length;

            StyledRange prev = owner.rangeAt(p3);
            // A range that covers p3 and runs past it is appended last, so the width its icon and
            // text take still counts against this row.
            if (prev != null && p3 < prev.end)
            {
               StyledRange[] add = new StyledRange[rangeCount+1];
               if (rangeCount > 0)
                  System.arraycopy(linkRanges, 0, add, 0, rangeCount);
               add[rangeCount] = prev;
               linkRanges = add;
               rangeCount++;
            }

            Document doc = getDocument();

            // handle link points
            int width = getWidth();
            if (debug)
            {
               Logger.log(">> calculate (2): " + width + ", " + owner.editor.isShowing() + ", " + rangeCount + ", " + p0 + "-" + p3);
               for (StyledRange r : linkRanges)
                  Logger.log(">> Range: " + r.start + "-" + r.end + ", " + r.value);
            }
            // curWidth is the pixel width measured from p0 so far; lastPos is the first offset not
            // yet measured.
            int curWidth = 0;
            int lastPos = p0;
            for (int i = 0; i < rangeCount; i++)
            {
               StyledRange r = linkRanges[i];
               // A range that starts before lastPos, such as one beginning before p0, is skipped
               // and adds no width.
               if (r.start >= lastPos)
               {
                  String text = doc.getText(lastPos, r.start-lastPos);
                  int added = owner.getTextWidth(metrics, text);
                  curWidth += added;
                  // The plain text before this range overflows the row, so its width is taken back
                  // and the same text is measured again word by word to find where the overflow
                  // begins.
                  if (curWidth > width)
                  {
                     // here, we know that we went beyond the width at some
                     // point, so now just need to walk words until that
                     // happens.
                     curWidth -= added;
                     String word = "";
                     int whitespace = 0;
                     // After the first word, each word begins with the whitespace character that
                     // ended the previous one, because word is reset and then ch is appended to
                     // it.
                     for (int j = lastPos; j < r.start; j++)
                     {
                        char ch = doc.getText(j,1).charAt(0);
                        // A word ends at whitespace or at the last character before the range;
                        // whitespace counts every whitespace seen in this walk, not only adjacent
                        // ones.
                        if (Character.isWhitespace(ch) || j == r.start-1)
                        {
                           // at a break
                           if (Character.isWhitespace(ch))
                              whitespace++;
                           String copy = word;

                           added = owner.getTextWidth(metrics, copy);
                           curWidth += added;
                           added = 0;
                           // Once more than one whitespace has been seen, the width of the
                           // whitespace character itself is also tested, though it is not added to
                           // curWidth.
                           if (whitespace > 1)
                              added = owner.getTextWidth(metrics, String.valueOf(ch));
                           if (curWidth+added > width)
                           {
                              int breakPos = j - copy.length();
                              // Example: walking "ab cd ef" from lastPos 0, the space at j = 5
                              // closes copy " cd" with whitespace = 2, so breakPos = 5 - 3 + 1 =
                              // 3, the first letter of "cd", and the row ends before that word.
                              if (whitespace > 1)
                                 breakPos++;
                              // A hard line break earlier than the word boundary wins, so the row
                              // never runs past the first terminator.
                              int minPos = Math.min(breakPos, nextLF);
                              // No usable boundary after p0 means a single word is wider than the
                              // row; characters are then taken off the end of copy until the
                              // remaining width fits, and the word is split there.
                              if (minPos <= p0)
                              {
                                 // simple adjust
                                 int rem = curWidth;
                                 for (int k = copy.length()-1; k > 0; k--)
                                 {
                                    rem-= owner.getTextWidth(metrics, String.valueOf(copy.charAt(k)));
                                    if (rem < width)
                                    {
                                       if (debug)
                                          Logger.log(">> calculate (2b): " + (lastPos+k));
                                       // k counts from the start of copy but is added to lastPos.
                                       return k + lastPos;
                                    }
                                 }
                                 if (debug)
                                    Logger.log(">> calculate (3): " + r.start);
                                 // If no trimmed length fits, the row ends at the start of the
                                 // range.
                                 return r.start;
                              }
                              if (debug)
                                 Logger.log(">> calculate (4): " + minPos + ", whitespace: " + whitespace + ", " + p0 + ", " + j + ", " + breakPos + ", " + copy + ", " + text);
                              return minPos;
                           }
                           word = "";
                        }
                        word += ch;
                     }
                  }
                  // The line break comes before this range, so the row ends at the break and the
                  // range is not measured.
                  if (nextLF < r.start)
                  {
                     if (debug)
                        Logger.log(">> calculate (5): " + nextLF);
                     return nextLF;
                  }

                  // render the icon and text to see how it impacts width
                  try
                  {
                     // Ranges add width only while the editor is showing; otherwise they measure
                     // as zero wide and only the text around them counts.
                     if (owner.editor.isShowing())
                     {
                        // Highlighted ranges are measured in the highlight style and all others in
                        // the style chosen above, the same choice drawText makes.
                        RenderedSpan rs = ColorUtil.render(r, ((r.highlighted) ? ColorUtil.HIGHLIGHT_STYLE : styleName), owner.editor.settings(), owner.theme, owner.editor.styles().getRules(), mode, context);
                        if (rs != null)
                        {
                           if (rs.icon != null)
                           {
                              curWidth += rs.icon.getIconWidth();
                              // A framed icon takes 4 extra pixels here on top of its own width.
                              if (r.framed)
                                 curWidth += 4;
                           }
                           curWidth += owner.getTextWidth(metrics, rs.text);
                        }
                     }
                  }
                  catch (Exception e)
                  {
                     // A failed render is logged and the range then adds only what was counted
                     // before the failure.
                     Logger.log(e);
                  }

                  // what do we think now?
                  if (curWidth > width && r.start > p0)
                  {
                     if (debug)
                        Logger.log(">> calculate (6): " + r.start);
                     return r.start;
                  }
                  // Range ends are inclusive, so measuring resumes at the offset after the range.
                  lastPos = r.end+1;
               }
            }

            // Measures the text after the last range the same way; unlike the walk above, the last
            // character of the row is added to the final word so that word is measured in full.
            if (lastPos < p3)
            {
               String text = doc.getText(lastPos, p3-lastPos);
               int added = owner.getTextWidth(metrics, text);
               curWidth += added;
               if (curWidth > width)
               {
                  // here, we know that we went beyond the width at some
                  // point, so now just need to walk words until that
                  // happens.  Takes sum of remaining width, and previous
                  // added, subtracting each time until we find the best fit
                  curWidth -= added;
                  String word = "";
                  int whitespace = 0;
                  for (int j = lastPos; j < p3; j++)
                  {
                     char ch = doc.getText(j,1).charAt(0);
                     if (Character.isWhitespace(ch) || j == p3-1)
                     {
                        // at a break
                        if (Character.isWhitespace(ch))
                           whitespace++;
                        String copy = word;
                        // At the row's last offset the closing character is not whitespace, so it
                        // belongs to the word being measured.
                        if (!Character.isWhitespace(ch) && j == p3-1)
                           copy += ch;

                        added = owner.getTextWidth(metrics, copy);
                        curWidth += added;
                        // Here only the word's width is tested; the separate whitespace-width test
                        // from the range loop is not repeated.
                        if (curWidth > width)
                        {
                           int breakPos = j - copy.length();
                           if (whitespace > 1)
                              breakPos++;
                           int minPos = Math.min(breakPos, nextLF);

                           // simple adjust
                           if (minPos <= p0)
                           {
                              int rem = curWidth;
                              for (int k = copy.length()-1; k > 0; k--)
                              {
                                 rem-= owner.getTextWidth(metrics, String.valueOf(copy.charAt(k)));
                                 if (rem < width)
                                 {
                                    if (debug)
                                       Logger.log(">> calculate (7): " + (lastPos+k) + ", " + copy.substring(0, k).replace((char)0, '~'));
                                    return k + lastPos;
                                 }
                              }

                              if (debug)
                                 Logger.log(">> calculate (8): " + p3);
                              return p3;
                           }
                           else if (owner.getTextWidth(metrics, copy) > width)
                           {
                              // A line break before this word takes priority over splitting the
                              // word.
                              if (nextLF > -1 && nextLF < j)
                              {
                                 if (debug)
                                    Logger.log(">> calculate (7.b.0): " + nextLF + ", " + j + ", " + copy.replace((char)0, '~'));
                                 return nextLF;
                              }

                              if (debug)
                                 Logger.log(">> calculate (7.b.1): " + minPos + ", " + p0 + ", " + j + ", " + nextLF + ", " + (j-copy.length()+1) + ", " + copy.replace((char)0, '~'));
                              // copy is shorter than the text walked from lastPos, so other words
                              // share the row and the break goes before this word instead of
                              // splitting it.
                              if (copy.length() < j-lastPos)
                              {
                                 if (debug)
                                    Logger.log(">> calculate (7.b.2): " + (j-copy.length()+1));
                                 return breakPos;
                              }

                              // Otherwise the word starts the measured text and is split by
                              // trimming characters from its end until it fits.
                              int rem = curWidth;
                              for (int k = copy.length()-1; k > 0; k--)
                              {
                                 rem-= owner.getTextWidth(metrics, String.valueOf(copy.charAt(k)));
                                 if (rem < width)
                                 {
                                    if (debug)
                                       Logger.log(">> calculate (7.b.3): " + (lastPos+k) + ", " + copy.substring(0, k).replace((char)0, '~'));
                                    return k + lastPos;
                                 }
                              }
                           }
                           if (debug)
                              Logger.log(">> calculate (9): " + minPos + ", " + curWidth + ", " + width + ", " + copy.replace((char)0, '~') + ", " + p0 + ", " + width + ", " + j + ", " + lastPos + ", " + rangeCount + ", " + nextLF);
                           // The usual case: break before the overflowing word, or at the line
                           // break if that comes sooner.
                           return minPos;
                        }
                        word = "";
                     }
                     word += ch;
                  }
               }
            }

         }
         catch (Exception e)
         {
            Logger.log(e);
         }
      }


      // Reached when the text up to the line break fits, or when measuring threw; either way the
      // row ends just after the terminator.
      if (nextLF > -1)
      {
         if (debug)
            Logger.log(">> calculate (10): " + nextLF);
         return nextLF;
      }

      // Attempts to wrap on word boundaries when possible.
      try
      {

         // No line break in this range: the text is walked word by word from p0, passing ranges as
         // the walk moves beyond them.
         FontMetrics metrics = owner.fontMetrics();

         Document doc = getDocument();

         // handle link points
         int width = getWidth();
         int curWidth = 0;

         // ind indexes the first range not yet processed, so each range is measured once as the
         // walk moves forward.
         int ind = 0;
         StyledRange[] linkRanges = owner.rangesBetween(p0,p3);
         int rangeCount = linkRanges == null ? 0 : linkRanges.length;

         String ln = doc.getText(p0,p3-p0);
         int word = 0;
         // A NUL character ends a word just as whitespace does; word is an offset relative to p0.
         while (word < p3-p0 && !Character.isWhitespace(ln.charAt(word)) && (char)0 != ln.charAt(word))
            word++;
         String line;

         // we'll keep this here to adjust for line offsets
         line = doc.getText(p0,word);

         curWidth += owner.getTextWidth(metrics, line);
         int lastPos = p0;
         while (word > -1 && word <= p3-p0)
         {
            int startInd = ind;
            // Finds the first unprocessed range ending past the current boundary; the ranges from
            // startInd up to it end on or before the boundary and are processed below. If none
            // ends past it, ind stays put and nothing is processed on this step.
            for (int i = ind; i < rangeCount; i++)
            {
               StyledRange r = linkRanges[i];
               if (r.end > word+p0)
               {
                  ind = i;
                  break;
               }
            }
            if (startInd < ind)
            {
               // do the post word processing for the line first
               for (int i = startInd; i < ind; i++)
               {
                  StyledRange r = linkRanges[i];
                  if (lastPos < r.start)
                  {
                     // The plain text between the last processed range and this one is added
                     // before the range's own width.
                     line = doc.getText(lastPos, r.start-lastPos);
                     curWidth += owner.getTextWidth(metrics, line);
                     if (curWidth > width)
                     {
                        // With no word boundary yet there is no place of its own to break, so the
                        // superclass break is used; otherwise the row ends at the current word
                        // boundary.
                        if (word == 0)
                        {
                           if (debug)
                              Logger.log(">> calculate (11)");
                           return super.calculateBreakPosition(p0,p3);
                        }
                        if (debug)
                           Logger.log(">> calculate (12): " + word + p0);
                        return word+p0;
                     }
                  }

                  // render the icon and text to see how it impacts width
                  try
                  {
                     if (owner.editor.isShowing())
                     {
                        // Same rendering and style choice as the line-break path above, so both
                        // paths count ranges with the same widths.
                        RenderedSpan rs = ColorUtil.render(r, ((r.highlighted) ? ColorUtil.HIGHLIGHT_STYLE : styleName), owner.editor.settings(), owner.theme, owner.editor.styles().getRules(), mode, context);
                        if (rs != null)
                        {
                           if (rs.icon != null)
                           {
                              curWidth += rs.icon.getIconWidth();
                              if (r.framed)
                                 curWidth += 4;
                           }
                           curWidth += owner.getTextWidth(metrics, rs.text);
                        }
                     }
                  }
                  catch (Exception e)
                  {
                     Logger.log(e);
                  }

                  if (curWidth > width)
                  {
                     // A range at the very start of the row cannot be pushed to the next row, so
                     // the superclass break decides; otherwise the row ends right before the
                     // range.
                     if (r.start == p0)
                     {
                        if (debug)
                           Logger.log(">> calculate (13)");
                        return super.calculateBreakPosition(p0,p3);
                     }
                     if (debug)
                        Logger.log(">> calculate (14): " + r.start);
                     return r.start;
                  }

                  // Range ends are inclusive, so the next text starts one past the end.
                  lastPos = r.end+1;
               }
            }

            // find next space/break
            word++;
            // Skips to the next whitespace or NUL; when word passes p3 - p0 the outer loop ends.
            while (word < p3-p0 && !Character.isWhitespace(ln.charAt(word)) && (char)0 != ln.charAt(word))
               word++;

            // only measure while the break lies inside the document
            if (p0+word < doc.getLength())
            {
               // Each step adds the width of the text from p0 to the new boundary to curWidth.
               line = doc.getText(p0,word);
               curWidth += owner.getTextWidth(metrics, line);
            }
         }
      }
      catch (Exception e)
      {
         Logger.log(e);
      }

      if (debug)
         Logger.log(">> calculate (15): " + super.calculateBreakPosition(p0,p3));
      // Used whenever no range forced a break: the superclass's own word-wrapping result for the
      // row.
      return super.calculateBreakPosition(p0,p3);
   }

   public float getPreferredSpan(int axis)
   {
      return super.getPreferredSpan(axis);
   }

   protected int getOffset(int axis, int span)
   {
      // On the Y axis the second argument is a child index, and getLineRect reads it as a line
      // element index; the offset is the top of that line's laid-out rectangle.
      if (axis == Y_AXIS)
      {
          Rectangle r = getLineRect(span, true);
          if (r != null)
          {
             int y = r.y;
             Insets in = owner.getComponent().getInsets();
             // The component's top inset is removed, since modelToViewRect adds the editor's
             // insets to every rectangle.
             if (in != null && in.top > 0)
                y -= in.top;
             return y;
          }
      }

      return super.getOffset(axis, span);
   }

   protected int getSpan(int axis, int pos)
   {
      if (axis == Y_AXIS)
      {
          // The line's height comes from the same rectangle, so a row made taller by an icon gets
          // a taller span; a null rectangle leaves it to the superclass.
          Rectangle r = getLineRect(pos, true);
          if (r != null)
             return r.height;
      }

      return super.getSpan(axis, pos);
   }

   public Rectangle getLineBounds(int pos)
   {
      // The full bounds of every wrapped row of the line element at index pos.
      return getLineRect(pos, false);
   }

   /**
    * pos is a line element index, not a document offset. p3 is the line's last offset, which holds
    * its terminator when it has one. With start true only the first and last positions are
    * unioned, which already spans every row vertically; with start false the start of each wrapped
    * row is added as well. Returns null when any lookup fails, which lets getOffset and getSpan
    * fall back to the superclass.
    */
   private Rectangle getLineRect(int pos, boolean start)
   {
      Element elem = getElement();
      Element line = elem.getElement(pos);
      int p0 = line.getStartOffset();
      int p3 = line.getEndOffset()-1;

      try
      {
         // One context is shared by every position query in this call.
         RenderContext context = new RenderContext(new HashMap(), owner.renderHints);
         Shape shape;
         shape = modelToViewWithContext(p0, new Rectangle(), Position.Bias.Forward, context);
         Rectangle r0 = (Rectangle)shape;
         shape = modelToViewWithContext(p3, new Rectangle(), Position.Bias.Forward, context);
         Rectangle r = r0;

         Rectangle r3 = (Rectangle)shape;
         r = r0.getBounds().union(r3.getBounds());

         if (!start)
         {
            int bk = calculateBreakPosition(p0, p3);
            // Walks each wrapped row start until the breaks reach p3; a break of -1 also ends the
            // walk.
            while (bk < p3 && bk > -1)
            {
               shape = modelToViewWithContext(bk, new Rectangle(), Position.Bias.Forward, context);
               Rectangle r2 = (Rectangle)shape;
               r = r.getBounds().union(r2.getBounds());
               bk = calculateBreakPosition(bk, p3);
            }
         }

         return r;
      }
      catch (Exception e)
      {
         Logger.log(e);
         return null;
      }
   }

   public int getNextVisualPositionFrom(int pos, Position.Bias b,
         Shape a, int direction, Position.Bias[] biasRet)
         throws BadLocationException
   {
      // this handles a special case where the last character is a link, but it
      // is treated as a wrapped word boundary.  We do this by checking for
      // the next text position over, and if that is a link (but without
      // whitespace in it) then act as if the text is at the end of the line.
      RenderContext context = new RenderContext(new HashMap(), owner.renderHints);
      if (direction == EAST)
      {
         // At or past the view end there is nowhere further east to go.
         if (pos >= getEndOffset())
            return getEndOffset();

         StyledRange range = owner.rangeAt(pos);
         int blockPos = -1;
         if (range != null)
         {
            // The caret is on a style block: adjacent style-block ranges are followed to the first
            // non-style range after them, and the caret lands just past it. If nothing follows the
            // last style block, the caret moves two offsets past that block's end.
            if (range.styleBlock)
            {
               while (true)
               {
                  // rangeAt(range.end + 1) looks up the range that starts right after this one.
                  // Example: a style block [5, 5] followed by a link [6, 9] gives blockPos 10.
                  StyledRange prev = owner.rangeAt(range.end+1);
                  if (prev == null)
                  {
                     blockPos = range.end+1 + 1;
                     break;
                  }
                  else if (!prev.styleBlock)
                  {
                     blockPos = prev.end+1;
                     break;
                  }
                  range = prev;
               }
            }
            else
               blockPos = range.end+1;
         }

         if (blockPos > -1)
         {
            // this may be the end of line for the text position
            if (blockPos < getEndOffset())
            {
               StyledRange check = owner.rangeAt(blockPos);
               // A closing style block at the landing point is skipped as well, so the caret does
               // not stop between a link and the block that closes it.
               if (check != null && check.blockEnd)
                  blockPos = check.end + 1;
            }
            // Clamped so a jump past a trailing block never goes beyond the end of the owner's
            // text.
            return Math.min(blockPos, owner.text().length());
         }
         else if (pos < getEndOffset())
         {
            // if this block is the end of line (and blocked), then go to next
            // position after it
            StyledRange blockRange = owner.rangeAt(pos+1);
            // Moving onto a closing block that ends just before the view's last offset jumps
            // straight past that block.
            if (blockRange != null && blockRange.blockEnd)
            {
               if (blockRange.end+1 == getEndOffset()-1)
                  return blockRange.end+1;
            }
         }
      }
      else if (direction == WEST)
      {
         if (pos > 0)
         {
            // check for the blocker & previous position being with text
            StyledRange range = owner.rangeAt(pos-1);
            // The caret sits just after a range: adjacent style blocks are walked backwards until
            // a non-style range or nothing precedes them.
            if (range != null)
            {
               StyledRange firstLast = range;
               int blockPos = -1;

               while (true)
               {
                  StyledRange prev = owner.rangeAt(range.start-1);
                  if (prev == null)
                  {
                     // Nothing comes before the chain. If the caret sits right after a style
                     // block, it lands one offset before the chain's start, otherwise at the
                     // chain's start. blockPos of -1 falls back to the start, so a chain at offset
                     // 0 gives 0.
                     if (pos-1 == range.end && range.styleBlock)
                     {
                        // here, we look for the first instance of the similar
                        // range (assuming there are multiple links)
                        blockPos = range.start-1;
                     }
                     else if (pos-1 == firstLast.end && firstLast != range && firstLast.styleBlock)
                     {
                        // here, we look for the first instance of the
                        // similar range
                        blockPos = range.start-1;
                     }
                     if (blockPos == -1)
                        blockPos = range.start;
                     break;
                  }
                  else if (!prev.styleBlock)
                  {
                     // here, we are at a previous non-range block, so just go
                     // to beginning of block.
                     blockPos = prev.end+1;
                     break;
                  }
                  range = prev;
               }
               if (blockPos > -1)
               {
                  // make sure we aren't going to the end of last line
                  if (blockPos > 0)
                  {
                     StyledRange check = owner.rangeAt(blockPos-1);
                     // An opening style block right before the landing point is stepped over too,
                     // so the caret does not rest between that block and its content.
                     if (check != null && check.styleBlock && !check.blockEnd)
                        blockPos = check.start;
                  }
                  return blockPos;
               }

               return 0;
            }
            else if (pos > 1)
            {
               range = owner.rangeAt(pos-2);
               // No range right before the caret, but an opening style block two back is skipped
               // to its start.
               if (range != null && range.styleBlock && !range.blockEnd)
                  return range.start;
            }
         }
      }

      // overrides standard functionality to provide positions based on the
      // wrapped lines
      if (direction == NORTH || direction == SOUTH)
      {
         // if going north/south, then go by one position between the nearest
         // line
         int prevPos = 0;
         // Walks the row starts from the view start: afterwards curPos is the start of the row
         // holding pos, prevPos the start of the row above it (both 0 on the first row), and p0
         // the start of the next row.
         int curPos = 0;
         int p0;
         for (p0 = findBreakPositionWithContext(getStartOffset(), getEndOffset(), context);
              p0 <= pos; p0 = findBreakPositionWithContext(p0, getEndOffset(), context))
         {
            prevPos = curPos;
            curPos = p0;
         }

         Rectangle r1;
         // The caret's current rectangle; its x is matched on the target row.
         r1 = (Rectangle)modelToViewWithContext(pos, a, Position.Bias.Forward, context);

         if (direction == SOUTH)
         {
            int nextPos = findBreakPositionWithContext(p0, getEndOffset(), context);
            // A break that does not advance means there is no row below, so the caret stays.
            if (nextPos == p0)
               return pos;
            // Scans the next row for the first offset to the right of the caret and returns the
            // one before it.
            for (int i = p0; i < nextPos; i++)
            {
               Rectangle r2 = (Rectangle)modelToViewWithContext(i, a, Position.Bias.Forward, context);
               if (r2.x > r1.x)
                  return i-1;
            }

            // nothing further right on the next line, so use its end
            return nextPos-1;
         }
         else
         {
            // Both 0 means the caret is on the first row, so there is nothing above.
            if (curPos == prevPos)
               return pos;

            for (int i = prevPos; i < curPos; i++)
            {
               Rectangle r2 = (Rectangle)modelToViewWithContext(i, a, Position.Bias.Forward, context);
               // The first offset on the row above at or right of the caret's x; inside a range
               // the caret goes past the range's end instead of into it.
               if (r2.x >= r1.x)
               {
                  // check for link ranges
                  StyledRange range = owner.rangeAt(i);
                  if (range != null)
                     return range.end+1;
                  return i;
               }
            }

            // nothing further right on the previous line, so use its end
            return curPos-1;
         }
      }

      // East and west moves not taken by the range logic above, and every other direction, use the
      // superclass movement.
      return super.getNextVisualPositionFrom(pos, b, a, direction, biasRet);
   }

   /**
    * Draws the run p0..p3 starting at x on baseline y and returns the x where drawing stopped.
    * Plain text is drawn in the graphics' current color, style blocks change the font through the
    * session, and links are drawn as an icon and underlined text. selectData says the run is drawn
    * as selected, which blends link colors and draws frames around framed icons.
    */
   private int drawText(Graphics g, int x, int y, int p0, int p3, boolean selectData)
         throws BadLocationException
   {
      boolean debug = false;
      RenderContext context = new RenderContext(new HashMap(), owner.renderHints);
      // restrict links within a selection so we don't have multiple ones but
      // the selection start is in that range
      //
      if (selectData && p3 == p0+1)
      {
         boolean focus = owner.editor.hasFocus();
         if (focus)
         {
            StyledRange range = owner.rangeAt(p0);
            if (range != null)
               p3 = range.end;
         }
      }

      DisplayMode mode = owner.editor.displayMode();
      String styleName = ColorUtil.DEFAULT_STYLE;
      if (mode != null && mode.isActive(owner.editor))
         styleName = ColorUtil.ALT_STYLE;

      Document doc = getDocument();
      // An empty editor draws a fixed prompt from a temporary document in place of its content; p0
      // and p3 are reset to cover that prompt.
      if (p0 == 0 && p3 == 0 && owner.editor.isEmpty())
      {
         // fake content
         StringContent content = new StringContent();
         content.insertString(0, "<Type here to add an extension without any parent>");
         doc = new PlainDocument(content);
         p3 = doc.getLength();
         p0 = 0;

         // choose the color of the placeholder text
         boolean allowed = owner.editor.policy().check(owner.editor);

         // When the editor policy check passes, the prompt uses the editor background color (white
         // when none is set); otherwise a fixed mid-grey.
         if (allowed)
         {
            Color c = owner.editor.colors().background();
            if (c == null)
               c = Color.WHITE;
            g.setColor(c);
         }
         else
            g.setColor(new Color(160,160,160));
      }

      // Draws the plain text between the ranges, switches the font at style
      // blocks and renders links as an icon followed by underlined text.

      // start from one point back to account for blocked links
      int lastPos = p0;
      StyledRange range = owner.rangeAt(p0);
      if (range != null)
      {
         // correct for the previous position text in a style range
         if (range.start < p0)
            lastPos = range.end+1;
      }

      // figure out what links apply here
      StyledRange[] linkRanges = owner.rangesBetween(p0, p3);
      int rangeCount = linkRanges == null ? 0 : linkRanges.length;

      if (debug)
         Logger.log(">>> draw text (1): " + rangeCount);

      // manage various sources for colors
      GraphicsSession session = new GraphicsSession(
         owner.text(), new FontSettings(owner.fontSettings()), p0, p3, g, selectData);
      try
      {
         // render the styles
         FontMetrics metrics = g.getFontMetrics();
         if (rangeCount > 0)
         {
            // Icons are drawn with their top at the top of the text line, the baseline minus the
            // ascent.
            int iconY = y - metrics.getAscent();

            Color colorLink = Color.BLUE;
            Color colorEmphasis = Color.GRAY;
            Color colorAltLink = Color.RED;
            // For selected runs each link color is blended with the color the caller already set.
            if (selectData)
            {
               colorLink = GraphicsSession.blend(colorLink, g.getColor());
               colorEmphasis = GraphicsSession.blend(colorEmphasis, g.getColor());
               colorAltLink = GraphicsSession.blend(colorAltLink, g.getColor());
            }

            for (int i = 0; i < rangeCount; i++)
            {
               range = linkRanges[i];

               // Start to draw the text in this style before the next style
               String text = doc.getText(lastPos, range.start-lastPos);
               g.drawString(owner.getDisplayText(text), x, y);
               x += owner.getTextWidth(metrics, text);
               lastPos = range.end+1;

               // A style block draws nothing itself; it opens or closes a style in the session,
               // which can change the font, so the metrics are read again.
               if (range.styleBlock)
                  // here, we assume this is the end of a style block
               {
                  if (range.blockEnd)
                     session.endStyle();
                  else
                     session.beginStyle(range);
                  // if there is a highlight span after we take another measure
                  metrics = g.getFontMetrics();
               }
               else
               {
                  // here, we are dealing with a link
                  //
                  Color oldColor = g.getColor();
                  try
                  {
                     // links are only rendered while the editor is showing
                     if (!owner.editor.isShowing())
                        continue;

                     RenderedSpan rs = ColorUtil.render(range, ((range.highlighted) ? ColorUtil.HIGHLIGHT_STYLE : styleName), owner.editor.settings(), owner.theme, owner.editor.styles().getRules(), mode, context);

                     if (rs != null)
                     {
                        if (rs.icon != null)
                        {
                           int oldIconY = iconY;
                           int width = rs.icon.getIconWidth();
                           // A framed icon gets 2 pixels of padding on the left, is drawn 2 pixels
                           // lower, and its frame is 2 pixels wider than the icon.
                           if (range.framed)
                           {
                              x += 2;
                              width += 2;
                              iconY += 2;
                           }
                           g.drawImage(rs.icon.getImage(), x, iconY, null);
                           // Selected framed icons get an outer and a white inner frame; when the
                           // whole selection lies inside this range, a 6x6 handle is also drawn at
                           // the lower-right corner.
                           if (selectData && range.framed)
                           {
                              g.setColor(new Color(51, 153, 255));
                              g.drawRect(x-2, iconY-2, width, rs.icon.getIconHeight()+2);
                              g.setColor(Color.white);
                              g.drawRect(x-2+1, iconY-2+1, width-2, rs.icon.getIconHeight()+2-2);

                              // if this is a link inside of a selection, then we
                              // want to draw the "drag" handle here
                              if (owner.selectionStart() >= range.start && owner.selectionEnd() <= range.end+1)
                              {
                                 g.setColor(Color.black);
                                 g.fillRect(x+width-4, iconY+rs.icon.getIconHeight()-4+2, 6, 6);
                              }
                           }
                           // After a framed icon x has moved by its width plus 6 in all, and iconY
                           // goes back for the next icon.
                           x += width;
                           if (range.framed)
                              x += 2;
                           iconY = oldIconY;
                        }
                        if (rs.text.length() > 0)
                        {
                           text = rs.text;
                           // Spans whose style is "StepContainer" while step mode is on keep the
                           // current color and get no underline.
                           boolean alt = "StepContainer".equals(rs.styleName) && mode != null && mode.isStepEnabled(owner.editor);
                           if (!alt)
                           {
                              // Flagged spans use the emphasis or link color; unflagged spans use
                              // the alternate link color.
                              if (rs.flagged)
                              {
                                 if (rs.emphasis)
                                    g.setColor(colorEmphasis);
                                 else
                                    g.setColor(colorLink);
                              }
                              else
                                 g.setColor(colorAltLink);
                           }
                           g.drawString(owner.getDisplayText(text), x, y);
                           int lastX = x;
                           x += owner.getTextWidth(metrics, text);
                           if (!alt)
                              g.drawLine(lastX, y+1, x-1-1, y+1);
                        }
                     }
                  }
                  finally
                  {
                     g.setColor(oldColor);
                  }
               }
            }
         }

         // Draws as much text as was left between the last bit and p3.
         if (p3 > lastPos)
         {
            String text = doc.getText(lastPos, p3-lastPos);
            if (debug)
            {
               Logger.log(">>> draw text (2): " + text + ", " + lastPos);
               String dbg = owner.editor.getText().replace((char)0,'~');
               int p0s = p0;
               int p3s = p3;
               try
               {
                  Logger.log(dbg.substring(0, p0s) +
                     "*" +
                     ((p3s < dbg.length()) ? (dbg.substring(p0s, p3s) + "*" + dbg.substring(p3s)) : (dbg.substring(p0s) + "*")));
               }
               catch (Exception e)
               {
                  Logger.log(e);
               }
            }
            g.drawString(owner.getDisplayText(text), x, y);
            x += owner.getTextWidth(metrics, text);
         }
      }
      finally
      {
         session.release();
      }

      // Callers continue drawing the row from this x.
      return x;
   }

   protected int drawSelectedText(Graphics g, int x, int y, int p0, int p3)
         throws BadLocationException
   {
      // selectionColor stays null until paint has run; then the editor background color, or white,
      // is used.
      if (selectionColor == null)
      {
         Color c = owner.editor.colors().background();
         if (c == null)
            c = Color.WHITE;
         g.setColor(c);
      }
      else
         g.setColor(selectionColor);

      // Always drawn as selected, which blends link colors and frames framed icons.
      return drawText(g, x, y, p0, p3, true);
   }

   protected int drawUnselectedText(Graphics g, int x, int y, int p0, int p3)
      throws BadLocationException
   {
      boolean allowed = false;
      // When the editor policy check passes, unselected text is drawn in the background color and
      // with selectData set, so links get the blended colors and frames that selected text gets;
      // otherwise the foreground color and plain drawing are used.
      if (owner.editor.policy().check(owner.editor))
      {
         allowed = true;
         Color c = owner.editor.colors().background();
         if (c == null)
            c = Color.WHITE;
         g.setColor(c);
      }
      else
         g.setColor(foregroundColor);

      return drawText(g, x, y, p0, p3, allowed);
   }

   /******** Handles special case views for style block ranges *****/

   public int viewToModel(float fx, float fy, Shape a, Position.Bias[] bias)
   {
      // Maps a point to an offset in three steps: find the line element whose rectangle holds fy,
      // narrow it to the wrapped row holding fy using break positions and the y of each row start,
      // then walk that row's offsets until one lies to the right of fx. The session follows style
      // blocks met on the walk, so the font used matches the one used for drawing.
      RenderContext context = new RenderContext(new HashMap(), owner.renderHints);
      DisplayMode mode = owner.editor.displayMode();
      String styleName = ColorUtil.DEFAULT_STYLE;
      if (mode != null && mode.isActive(owner.editor))
         styleName = ColorUtil.ALT_STYLE;

      GraphicsSession session = new GraphicsSession(
         owner.text(), new FontSettings(owner.fontSettings()), 0, owner.text().length(), owner.editor);
      Graphics graphics = session.graphics();
      FontMetrics metrics = graphics.getFontMetrics();
      try
      {
         // The idea is to read through all lines until we find the
         // line that contains the visual position.
         Element elem = getElement();
         // line == the line of contents to check
         int line = 0;
         try
         {
            int numChildren = elem.getElementCount();
            // Stops at the first line whose rectangle holds fy; if none does, line ends at the
            // element count and getElement then yields null, so the whole view range is used. A
            // null rectangle throws, which leaves line at that index.
            for (int i = 0; i < numChildren; i++, line++)
            {
               Rectangle r = getLineRect(line, true);
               if (r.y <= fy && (r.y + r.height) > fy)
                  break;
            }
         }
         catch (Exception e1)
         {
         }

         int p0;
         int p3;
         Element lineElem = elem.getElement(line);
         if (lineElem != null)
         {
            p0 = lineElem.getStartOffset();
            p3 = lineElem.getEndOffset();
         }
         else
         {
            p0 = getStartOffset();
            p3 = getEndOffset();
         }

         // each line starts here.  This then finds the wrapped line breaks
         // that may be embedded in each line, then goes about testing each
         // position to find out where the mouse position is located in the
         // line.
         int pos;
         while (true)
         {
            pos = findBreakPositionWithContext(p0, p3, context);
            if (pos < p3)
            {
               try
               {
                  Rectangle r = (Rectangle)modelToViewWithContext(pos, a, Position.Bias.Forward, context);
                  if (r.y <= fy)
                  {
                     p0 = pos;
                     continue;
                  }
                  p3 = pos;
               }
               catch (Exception ex)
               {
               }
            }
            break;
         }

         try
         {
            pos = p0;
            Rectangle rprev0 = null;
            while (pos < p3)
            {
               Rectangle r = (Rectangle)modelToViewWithContext(pos, a, Position.Bias.Forward, context);

               // we must check for the X position relative to each position,
               // in case we're in the middle of a line
               if (r.x-1 > fx)
               {
                  // if this is a link range, then must do some special manipulation
                  // of the style range.  Reuse some of draw text style magic
                  StyledRange range = owner.rangeAt(pos);

                  // not a range so return here
                  if (range == null || range.start == pos)
                     return pos-1;

                  int selStart = owner.selectionStart();
                  int selEnd = owner.selectionEnd();

                  if (!range.styleBlock)
                  {
                     if (pos != range.start && rprev0 != null && range.framed)
                     {
                     }
                     // Anywhere inside a link maps to the link's start, so a link acts as a single
                     // position.
                     return range.start;
                  }

                  // A style block changes the font through the session, and the metrics are read
                  // again.
                  if (range.blockEnd)
                     session.endStyle();
                  else
                     session.beginStyle(range);
                  metrics = graphics.getFontMetrics();
               }
               rprev0 = r;
               pos++;
            }

            // The point lies past the row's last character: a trailing range maps to its start,
            // otherwise the row's last offset.
            if (p3 > 0)
            {
               StyledRange range = owner.rangeAt(p3-1);
               if (range != null)
                  return range.start;
            }

            return p3-1;
         }
         catch (Exception e)
         {
            Logger.log(e);
         }
      }
      finally
      {
         session.release();
         graphics.dispose();
      }

      // Reached only when the walk above threw.
      return super.viewToModel(fx, fy, a, bias);
   }

   public Shape modelToView(int pos, Shape a, Position.Bias b) throws BadLocationException
   {
      // Each call gets its own context.
      return modelToViewWithContext(pos, a, b, new RenderContext(new HashMap(), owner.renderHints));
   }

   private Rectangle modelToViewWithContext(int pos, Shape a, Position.Bias b, RenderContext context) throws BadLocationException
   {
      return modelToViewRect(pos, a, b, false, context);
   }

   /**
    * Builds the caret rectangle for pos by replaying the layout from offset 0: rows come from the
    * break positions starting at the view start, x sums text widths and rendered range widths, and
    * y sums row heights. A row holding an icon grows to the icon's height. The width is normally
    * 1, the width of the character at pos when nextPos is set, or the rendered width of the last
    * range when pos is that range's start.
    */
   final Rectangle modelToViewRect(int pos, Shape a, Position.Bias b, boolean nextPos, RenderContext context) throws BadLocationException
   {
      DisplayMode mode = owner.editor.displayMode();
      String styleName = ColorUtil.DEFAULT_STYLE;
      if (mode != null && mode.isActive(owner.editor))
         styleName = ColorUtil.ALT_STYLE;

      int p0 = 0;
      int p3 = pos;
      StyledRange[] linkRanges = owner.rangesBetween(p0, p3);
      int rangeCount = linkRanges == null ? 0 : linkRanges.length;

      // also include the range that contains pos
      StyledRange prev = owner.rangeAt(pos);
      // A range that covers pos and runs past it is appended, so its width counts toward pos.
      if (prev != null && pos < prev.end)
      {
         StyledRange[] add = new StyledRange[rangeCount+1];
         if (rangeCount > 0)
            System.arraycopy(linkRanges, 0, add, 0, rangeCount);
         add[rangeCount] = prev;
         linkRanges = add;
         rangeCount++;
      }

      Document doc = getDocument();
      GraphicsSession session = new GraphicsSession(
         owner.text(), new FontSettings(owner.fontSettings()), 0, pos, owner.editor);
      Graphics graphics = session.graphics();

      FontMetrics metrics = graphics.getFontMetrics();

      // Scan the document text which is to the left of pos, measuring the
      // rendered width of the ranges on the way.
      int xPos = 0;
      int yPos = 0;
      int xOffset = 0;

      int nextPos3 = getEndOffset();
      // nextPos0 is always the start of the row after the one being measured.
      int nextPos0 = findBreakPositionWithContext(getStartOffset(), nextPos3, context);

      // set up the defaults
      int ascent = metrics.getHeight();
      try
      {
         int lastPos = 0;
         for (int i = 0; i < rangeCount; i++)
         {
            StyledRange range = linkRanges[i];
            // The last range starts exactly at pos and is a link, so it comes after the caret and
            // is not measured.
            if ((i == rangeCount-1) && range.start == pos && !range.styleBlock)
            {
               // Break the loop because we found the last range,
               // which will be drawn on the line after the caret.
               // Thus we should stop here.
               break;
            }

            int count;
            // Moves down row by row until the row holding the range's start, resetting x and the
            // row height for each new row.
            while (nextPos0 <= range.start)
            {
               // advance to the wrapped line containing this range
               xPos = 0;
               yPos += ascent;
               lastPos = nextPos0;
               nextPos0 = findBreakPositionWithContext(nextPos0, nextPos3, context);
               ascent = metrics.getHeight();
            }

            // Only the plain text before the range is measured here; the range's own width is
            // added below.
            if (lastPos < range.start)
            {
               // this only tracks the width of the text, not each element
               // that is generated at render time.
               count = range.start - lastPos;
               String str = doc.getText(lastPos, count);
               xPos += owner.getTextWidth(metrics, str);
            }
            int rangeWidth = 0;
            if (range.styleBlock)
            {
               // Style blocks take no width; they only switch the session's font, which changes
               // later measurements.
               if (range.blockEnd)
               {
                  // end of a style block
                  session.endStyle();

                  metrics = graphics.getFontMetrics();
               }
               else
               {
                  // this is a style tag
                  session.beginStyle(range);
                  // if there is a highlight span after we take another measure
                  metrics = graphics.getFontMetrics();
               }
            }
            else
            {
               try
               {
                  // links are only measured while the editor is showing
                  if (owner.editor.isShowing())
                  {
                     RenderedSpan rs = ColorUtil.render(range, ((range.highlighted) ? ColorUtil.HIGHLIGHT_STYLE : styleName), owner.editor.settings(), owner.theme, owner.editor.styles().getRules(), mode, context);
                     if (rs != null)
                     {
                        if (rs.icon != null)
                        {
                           rangeWidth = rs.icon.getIconWidth();
                           if (range.framed)
                           {
                              rangeWidth += 6;
                              // A framed icon takes 6 more pixels of width and raises the row to
                              // the icon height plus 6.
                              ascent = Math.max(ascent, rs.icon.getIconHeight()+4+2);
                           }
                           else
                              ascent = Math.max(ascent, rs.icon.getIconHeight());
                        }
                        rangeWidth += owner.getTextWidth(metrics, rs.text);
                        // For the last range: when pos is its start the caret takes the range's
                        // width, otherwise 1 pixel.
                        if (i == rangeCount-1)
                        {
                           if (pos == range.start)
                              xOffset = rangeWidth;
                           else
                              xOffset = 1;
                        }
                     }
                  }
               }
               catch (Exception e)
               {
                  Logger.log(e);
               }
            }
            // When the next row starts after the range's end, the range sits on this row and x
            // continues; otherwise a new row begins with x set to the range's width.
            if (nextPos0 > range.end)
               // if there is another text word on this line, then add to xPos
               xPos += rangeWidth;
            else
            {
               // else we have another block here
               xPos = rangeWidth;
               yPos += ascent;
               nextPos0 = findBreakPositionWithContext(nextPos0, nextPos3, context);
               ascent = metrics.getHeight();
            }
            lastPos = range.end+1;
         }

         // the position lies after the last range; account for the text and
         // any wrapped lines before it
         if (pos >= lastPos)
         {
            if (nextPos0 <= pos)
            {
               // handle case when there is something on another line (i.e.
               // wrapped into a new position before this position)
               int nextLast = -1;
               // nextLast stops the walk if a break does not move forward; the thread yields once
               // per row.
               while (nextPos0 <= pos && nextPos0 > nextLast)
               {
                  nextLast = nextPos0;
                  lastPos = nextPos0;
                  yPos += ascent;
                  nextPos0 = findBreakPositionWithContext(nextPos0, nextPos3, context);
                  ascent = metrics.getHeight();
                  Thread.yield();
               }
               if (pos > lastPos)
               {
                  // x is measured from the start of the row holding pos.
                  String str = doc.getText(lastPos, pos-lastPos);
                  xPos = owner.getTextWidth(metrics, str);
               }
               else
                  xPos = 0;
            }
            else if (pos > lastPos)
            {
               String str = doc.getText(lastPos, pos-lastPos);
               xPos += owner.getTextWidth(metrics, str);
            }

            // nextPos asks for a rectangle as wide as the character at pos; otherwise the caret is
            // 1 pixel wide.
            if (nextPos)
               xOffset = owner.getTextWidth(metrics, doc.getText(pos, 1));
            else
               xOffset = 1;
         }
      }
      finally
      {
         session.release();
         graphics.dispose();
      }

      // At least 1 pixel wide; the editor's left and top insets then shift it into component
      // coordinates.
      Rectangle r = new Rectangle(xPos, yPos, Math.max(1, xOffset), ascent);
      Insets in = owner.editor.getInsets();
      if (in != null)
      {
         r.x += in.left;
         r.y += in.top;
      }
      return r;
   }

   public Shape modelToView(int p0, Position.Bias b0, int p3, Position.Bias b3, Shape a) throws BadLocationException
   {
      // Both ends use b0, and the result is the union of the two caret rectangles.
      Rectangle s0 = (Rectangle)modelToView(p0, a, b0);
      Rectangle s1 = (Rectangle)modelToView(p3, a, b0);
      return s0.union(s1);
   }

   protected void drawLine(int p0, int p3, Graphics g, int x, int y)
   {
      boolean updateY = false;
      Element elem = getElement();
      // p0 is not the start of its line element, so this is a wrapped continuation row.
      if (elem.getElement(elem.getElementIndex(p0)).getStartOffset() != p0)
         updateY = true;
      if (updateY)
      {
         try
         {
            // The row's baseline is taken from the editor's modelToView for p0 plus the font
            // ascent, so rows made taller by icons are drawn where positions are mapped; if that
            // fails, the superclass y is kept.
            y = owner.editor.modelToView(p0).y;
            y += owner.fontMetrics().getAscent();
         }
         catch (Exception e)
         {
         }
      }
      super.drawLine(p0, p3, g, x, y);
   }

   /**
    * Supplies the editor, metrics, ranges, theme and render hints used throughout.
    */
   final ExtensionEditor owner;
   /**
    * Set in paint; read by drawUnselectedText.
    */
   private Color foregroundColor;
   /**
    * Set in paint; null until then, and drawSelectedText then uses the background color.
    */
   private Color selectionColor;

}
