package app.ui;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;

/**
 * Provides the text handler for a step pane.
 */
class StepTextHandler extends TextHandlerBase {
   /** Owner of this text handler. */
   final StepPane owner;

   /**
    * Constructs this text handler from expected context.
    * @pre context must not be null.
    */
   StepTextHandler(StepPane owner, StepContext context) {
      super(context);
      this.owner = owner;
   }

   /** Returns the label for the assertion it contains. */
   @Override
   public String getLabel() {
      // The label is the id of the document root, not text taken from the step.
      return String.valueOf(owner.model.document.getRoot().getId());
   }

   /**
    * Provide the text for the given component.
    * @pre component must not be null.
    */
   @Override
   public String getText(JTextComponent component) {
      return extractText(component);
   }

   /**
    * Finds the step at the given selected regions.
    * Contracts the selection to the end of the row when it extends beyond it.
    * @pre component must not be null, highlight must not be null.
    */
   @Override
   public StepLocation findStepAt(
      JTextComponent component, TextSelectionHighlight highlight
   ) {
      StepLocation stepLoc = null;
      Element root = component.getDocument().getDefaultRootElement();
      int textOffset = component.getSelectionStart();
      // The walk goes down body, then table, then tr at the selection start; if any level differs
      // it returns null.
      Element elem = root.getElement(root.getElementIndex(textOffset));
      if (!"body".equals(elem.getName())) return stepLoc;
      elem = elem.getElement(elem.getElementIndex(textOffset));
      if (!"table".equals(elem.getName())) return stepLoc;
      elem = elem.getElement(elem.getElementIndex(textOffset));
      if (!"tr".equals(elem.getName())) return stepLoc;
      stepLoc = new StepLocation();
      // The step id comes from the row's "stepid" attribute and may be null.
      stepLoc.stepId = (String)elem.getAttributes().getAttribute("stepid");
      int eTextOffset = elem.getEndOffset();
      // The end offset is one past the row's last character, so the selection is pulled back to
      // one before it.
      if (component.getSelectionEnd() > eTextOffset) {
         // Selection has extended beyond the end of the row so contract it.
         eTextOffset--;
         component.setSelectionEnd(eTextOffset);
         try {
            component.getHighlighter().changeHighlight(
               highlight.getHighlightTag(), textOffset, eTextOffset
            );
         } catch (BadLocationException exp) {
            // A bad offset only logs a warning; the stored highlight end is still updated below.
            Logger.warn(exp);
         }
         highlight.setEndOffset(eTextOffset);
         highlight.updateShape();
      }
      int sTextOffset = elem.getStartOffset();
      // The offsets are relative to the row start; for example, a row at 100 with a highlight from
      // 105 to 112 gives 5 and 12.
      stepLoc.startOffset = highlight.getStartOffset() - sTextOffset;
      stepLoc.endOffset = highlight.getEndOffset() - sTextOffset;
      return stepLoc;
   }
}
