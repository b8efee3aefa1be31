/*
 * Paints a label's text across word-break fragments when the model document supplies word breaks,
 * while tracking a character offset into the full text for the selection overlay. A paint pass
 * first resets counters and builds a word breaker, and wrapText records the spaces lost at each
 * line break. Each drawText call then draws one line and advances the offset by the drawn and
 * skipped characters. A text change invalidates this label's overlay and the overlays of labels in
 * later cells.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JComponent;

public class WrappedTextCell extends LabelModel {
    public SelectionOverlay getSelectionHandler() {
        return this.selectionHandler;
    }
    
    public WrappedTextCell(final DiagramPanel container, final String text, final int horizontalAlignment) {
        super(text, horizontalAlignment);
        
        this.container = container;
        
        // The overlay reads its style from the model document's repository and its zoom from the
        // container. While the container is editing, events go to the container itself; otherwise
        // they go to the container's focus object.
        this.selectionHandler = new SelectionOverlay(this.container) {
            @Override
            protected ModelRepository2 createStyle() {
                return ((ModelDocument)WrappedTextCell.this.container.rootElement()).repositoryHolder().repository();
            }
            
            @Override
            protected double getZoom() {
                return WrappedTextCell.this.container.zoom();
            }
            
            @Override
            protected Component getTargetComponent(Component component) {
                Component myComponent2 = WrappedTextCell.this.container.isEditing() ?
                    (JComponent)WrappedTextCell.this.container : WrappedTextCell.this.container.focus();
                
                return myComponent2;
            }
        };
    }
    
    /**
     * Overlays are invalidated only when the text actually changes. The same is done for every
     * WrappedTextCell in cells after this one in the panel.
     */
    @Override
    public void setText(String text) {
        String oldValue = this.getText();
        
        super.setText(text);
        
        if (!TextUtil.same(text, oldValue)) {
            SelectionOverlay ui = this.getSelectionHandler();
            
            if (ui != null) {
                ui.invalidate(true);
            }
            
            DiagramCell cell = this.getCell();
            
            if (cell != null) {
                DiagramPanel cellContainer = cell.getPanel();
                
                if (cellContainer != null && cellContainer.rootElement() != null) {
                    int cellIndex = cellContainer.indexOf(cell);
                    int cellCount = cellContainer.cellCount();
                    
                    // With cell 2 of 5, cells 3 and 4 are visited. The last cell has nothing after
                    // it.
                    if (cellIndex < cellCount - 1) {
                        for (int i = cellIndex + 1; i < cellCount; i++) {
                            DiagramCell cell2 = cellContainer.cellAt(i);
                            
                            Iterator iterator = cell2.elements();
                            
                            if (iterator != null) {
                                while (iterator.hasNext()) {
                                    Object object = iterator.next();
                                    
                                    if (object instanceof WrappedTextCell) {
                                        WrappedTextCell label = (WrappedTextCell)object;
                                        
                                        SelectionOverlay selectionOverlay = label.getSelectionHandler();
                                        
                                        if (selectionOverlay != null) {
                                            selectionOverlay.invalidate(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    @Override
    protected void paint(Graphics2D graphics, PaintContext paintContext) {
        // Both counters restart on every paint, so offsets count from the start of the text.
        this.segmentIndex = 0;
        this.charOffset = 0;
        
        try {
            this.selectionHandler.beginPaint();
            
            // A word breaker is built only when the label is visible, the root is a visible
            // ModelDocument, and the root gives a non-empty word-break list.
            if (isElementVisible(this.isLocked(), this.container.rootElement())) {
                DiagramElement rootElement = this.container.rootElement();
                
                if (!rootElement.isHidden() &&
                rootElement instanceof ModelDocument) {
                    String[] wordBreaks = ((ModelDocument)rootElement).config().textRules().
                        language().repository().breakSource().wordBreaks();
                    
                    if (wordBreaks != null && wordBreaks.length > 0) {
                        this.wordBreaker = new WordBreaker(wordBreaks);
                    }
                }
            }
            
            try {
                super.paint(graphics, paintContext);
            }
            finally {
                // Cleared in a finally block, so no breaker outlives one paint.
                this.wordBreaker = null;
            }
            
            this.selectionHandler.endPaint();
        }
        finally {
            this.textLayout = null;
        }
    }
    
    /**
     * A label is locked when its panel is read-only or the panel's focus object is locked. With no
     * cell or no panel it is unlocked.
     */
    private boolean isLocked() {
        boolean locked2 = false;
        DiagramCell cell = this.getCell();
        
        if (cell != null) {
            DiagramPanel panel = cell.getPanel();
            
            if (panel != null) {
                locked2 = panel.isReadOnly();
                
                if (!locked2) {
                    ModelObject focus = panel.focus();
                    
                    if (focus != null) {
                        locked2 = focus.isLocked();
                    }
                }
            }
        }
        
        return locked2;
    }
    
    @Override
    protected String[] wrapText(String text, FontMetrics fontMetrics, Graphics graphics, DiagramPanel container, boolean wordWrap) {
        String[] lines = super.wrapText(text, fontMetrics, graphics, container, wordWrap);
        
        if (this.wordBreaker != null && lines != null && lines.length > 0) {
            this.spacesByIndex = new Hashtable();
            int linesLength = lines.length;
            
            for (int i = 0; i < linesLength; i++) {
                String line = lines[i];
                int spaces = 0;
                
                boolean end = false;
                
                // A later line that trims to empty had its space characters counted already in the
                // previous line's lookahead, so scanning it again would count them twice.
                if (i == 0 ||
                line.trim().length() > 0) {
                    for (int j = line.length() - 1; !end && j >= 0; j--) {
                        if (Character.isSpaceChar(line.charAt(j))) {
                            spaces++;
                        }
                        else {
                            end = true;
                        }
                    }
                }
                
                if (i + 1 < linesLength) {
                    String nextLine = lines[i + 1];
                    
                    boolean start = false;
                    int nextLineLength = nextLine.length();
                    
                    for (int i2 = 0; !start && i2 < nextLineLength; i2++) {
                        if (Character.isSpaceChar(nextLine.charAt(i2))) {
                            spaces++;
                        }
                        else {
                            start = true;
                        }
                    }
                }
                
                if (spaces > 0) {
                    this.spacesByIndex.put(String.valueOf(i), spaces);
                }
            }
        }
        
        return lines;
    }
    
    /**
     * Space counts are dropped after overlay painting, even when painting throws.
     */
    @Override
    protected void paintOverlay(Graphics2D graphics, PaintContext paintContext) {
        try {
            super.paintOverlay(graphics, paintContext);
        }
        finally {
            if (this.spacesByIndex != null) {
                this.spacesByIndex = null;
            }
        }
    }
    
    /**
     * Fragments are drawn through a TextLayout when the breaker splits the text, and otherwise by
     * the base class. Either way, the space count stored for this call's segmentIndex is added to
     * charOffset afterwards. So segmentIndex serves as the line index.
     */
    @Override
    protected void drawText(Graphics2D graphics, String text, int x, int y, String measureText) {
        TextFragment[] fragments = null;
        
        if (this.wordBreaker != null) {
            fragments = TextStyles.split(measureText, this.wordBreaker);
        }
        
        if (fragments != null && fragments.length > 0) {
            if (this.textLayout == null) {
                this.textLayout = new TextLayout();
            }
            
            this.textLayout.draw(
                new SegmentRenderer() {
                    @Override
                    public int getCharOffset() {
                        return charOffset;
                    }
                    
                    @Override
                    public void drawSegment(Graphics2D graphics, String text, double x, double y) {
                        WrappedTextCell.super.drawText(graphics, text, (int)x, (int)y, text);
                        
                        // Drawn segment lengths advance the offset only when the label is counted.
                        if (WrappedTextCell.this.isCounted()) {
                            WrappedTextCell.this.charOffset += text.length();
                        }
                    }
                    
                    @Override
                    public boolean fitsSegment(String text, FontMetrics fontMetrics, double x, double y) {
                        return super.fitsSegment(text, fontMetrics, x, y);
                    }
                    
                    @Override
                    public boolean drawHighlightedSegment(String text, FontMetrics fontMetrics, double x, double y, String fullText, Graphics2D graphics) {
                        // The overlay highlights the segment before the default highlighted
                        // drawing.
                        selectionHandler.highlight(fullText, x, y, fontMetrics, text, null, graphics);
                        
                        return super.drawHighlightedSegment(text, fontMetrics, x, y, fullText, graphics);
                    }
                },
                graphics,
                fragments,
                text,
                x,
                y,
                null,
                new PaintSupplier() {
                    // The text uses the current palette colour of a ColoredElement focus object
                    // that has a color source. Otherwise the supplier returns null.
                    public Paint getPaint() {
                        Color customColor = null;
                        
                        if (container != null) {
                            ModelObject focus = container.focus();
                            
                            if (focus instanceof ColoredElement) {
                                ColorSource colorSource = ((ColoredElement)focus).colorSource();
                                
                                if (colorSource != null) {
                                    customColor = colorSource.palette().current();
                                }
                            }
                        }
                        
                        return customColor;
                    }
                });
        }
        else {
            super.drawText(graphics, text, x, y, measureText);
        }
        
        if (this.spacesByIndex != null) {
            Object count = this.spacesByIndex.get(String.valueOf(this.segmentIndex));
            
            if (count instanceof Integer) {
                this.charOffset += ((Integer)count).intValue();
            }
        }
        
        this.segmentIndex++;
    }
    
    public void refresh() {
        this.getSelectionHandler().invalidate(true);
        
        this.container.repaint();
    }
    
    /**
     * A null model object yields a null root, which is checked without a config.
     */
    public static boolean isCellVisible(final boolean isLocked, final ModelObject modelObject) {
        DiagramElement diagramElement = modelObject == null ? null : modelObject.getPanel().rootElement();
        
        return isElementVisible(isLocked, diagramElement);
    }
    
    /**
     * Any root that is not a ModelDocument, null included, passes a null config to
     * TextStyles.isVisible.
     */
    public static boolean isElementVisible(final boolean isLocked, final DiagramElement rootElement) {
        TextConfig rootConfig = rootElement instanceof ModelDocument ?
            ((ModelDocument)rootElement).config() : null;
        
        return TextStyles.isVisible(isLocked, rootConfig);
    }
    
    DiagramPanel container;
    
    /**
     * Set only while paint runs, so drawText and wrapText fragment the text only during a paint.
     */
    private WordBreaker wordBreaker;
    
    SelectionOverlay selectionHandler;
    
    /**
     * Running position in the full text, read by the segment renderer and advanced by drawn
     * segments and by skipped spaces.
     */
    int charOffset = 0;
    
    private int segmentIndex = 0;
    
    /**
     * Maps a line index, as a string, to the boxed count of spaces lost at that line's break.
     */
    private Hashtable spacesByIndex = null;
    
    /**
     * Created on first fragmented draw and discarded when paint ends.
     */
    private TextLayout textLayout = null;
}
