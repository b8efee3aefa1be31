package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The view of an instance specification: its label ("name : A, B"), active-class bars when its
 * first classifier is active, its slots ("feature = value") and its specification ("= value").
 */
public class InstanceSpecificationPresentation extends SvgBaseView {

    /**
     * Starts at 1, a box with slots.
     */
    private int notation = 1;

    private boolean activeClass;

    /**
     * Empty rather than null, so getLineCount and drawing can read its length before the first
     * refresh.
     */
    private String[] slotTexts = new String[0];

    /**
     * Null means no specification line.
     */
    private String specificationText;

    public InstanceSpecificationPresentation(PresentationElement element, InstanceSpecificationTool tool) {
        super(element, tool);
    }

    /**
     * 0 box only, 1 box with slots, 2 compartment, 3 box with slots for decoration types 1 and 2.
     */
    public int getNotation() {
        return notation;
    }

    public void setNotation(int notation) {
        this.notation = notation;
    }

    public int getDecorationType() {
        // Without a model element, the decoration type is 0.
        return getModelElement() == null ? 0 : getModelElement().getModelPropertyAsInt("decorationType");
    }

    public boolean isActiveClass() {
        return activeClass;
    }

    public String[] getSlotTexts() {
        return slotTexts;
    }

    public String getSpecificationText() {
        return specificationText;
    }

    public void refreshSpecification() {
        ModelElement specification = getModelElement() == null ? null
                : getModelElement().getModelPropertyAsCompositeMetaModelElement("specification");
        String value = specification == null ? null : specification.getModelPropertyAsString("value");
        // A missing value gives no line at all, rather than a bare "= ".
        specificationText = value == null ? null : "= " + value;
        // Laid out again because the line count may have changed.
        doLayout();
    }

    public void refreshSlots() {
        List texts = new ArrayList();
        if (getModelElement() != null) {
            Iterator slots = getModelElement().getModelPropertyAsCompositeMetaModelElementCollection("slots").metaModelElementIterator();
            while (slots.hasNext()) {
                ModelElement slot = (ModelElement) slots.next();
                ModelElement feature = slot.getModelPropertyAsMetaModelElement("feature");
                // A slot without a feature starts with an empty name, giving " = 3". Feature x
                // with values 1 and 2 gives "x = 1, 2"; with no values, just "x".
                StringBuffer text = new StringBuffer(feature == null ? "" : feature.getName());
                Iterator values = slot.getModelPropertyAsCompositeMetaModelElementCollection("values").metaModelElementIterator();
                for (int i = 0; values.hasNext(); i++) {
                    String value = ((ModelElement) values.next()).getModelPropertyAsString("value");
                    // A null value shows as empty text, keeping its comma.
                    text.append(i == 0 ? " = " : ", ").append(value == null ? "" : value);
                }
                texts.add(text.toString());
            }
        }
        // The array is replaced whole, never changed in place.
        slotTexts = (String[]) texts.toArray(new String[texts.size()]);
        doLayout();
    }

    /**
     * Reads the active state of the first classifier.
     */
    public void refreshClassifiers() {
        // Only the first classifier counts. With none, or with no model element, the class is not
        // active.
        MetaModelElementCollection classifiers = getModelElement() == null ? null : getModelElement().getClassifiers();
        activeClass = classifiers != null && classifiers.metaModelElementCount() > 0
                && classifiers.getMetaModelElementAt(0).getModelPropertyAsBoolean("active");
    }

    public void classifierActiveChanged(MetaModelElement classifier) {
        // Only the flag changes and no layout follows. The bars add no lines to getLineCount.
        activeClass = ((ModelElement) classifier).getModelPropertyAsBoolean("active");
    }

    protected int getLineCount() {
        // Label lines, plus one per slot, plus one for the specification. A one-line label with
        // two slots and a specification gives 4.
        return super.getLineCount() + slotTexts.length + (specificationText == null ? 0 : 1);
    }
}
