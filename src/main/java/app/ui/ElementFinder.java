package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Looks up the elements of a model property by nickname and lists the
 * glossary labels that are not yet part of its value.
 */
public class ElementFinder implements ElementLookup
{
    private final ModelSession model;
    private final ModelProperty property;

    /**
     * Creates an element lookup.
     *
     * @param model The model to be searched.
     * @param property The property whose value is searched.
     */
    public ElementFinder(ModelSession model, ModelProperty property)
    {
        this.model = model;
        this.property = property;
    }

    /**
     * Returns the first element in the property's value whose nickname matches by NameMatcher, or
     * null if none matches.
     */
    public MatrixItem findElement(String nickname)
    {
        Iterator elements = property.getValue().metaModelElementIterator();
        while (elements.hasNext())
        {
            MatrixItem element = (MatrixItem)elements.next();
            if (ModelUtils.matches(nickname, element.getNickname()))
            {
                return element;
            }
        }
        return null;
    }

    /**
     * Lists every glossary label except the ModelLink elements already in the property's value; an
     * element that is not a ModelLink is always listed.
     */
    public MatrixItem[] getElements()
    {
        ModelSession campaign = model;
        ModelValue currentValue = property.getValue();
        Collection result = new ArrayList();
        Iterator candidates = campaign.getElementsOfType("GlossaryLabel");
        while (candidates.hasNext())
        {
            MatrixItem element = (MatrixItem)candidates.next();
            if (!((element instanceof ModelLink) && currentValue.containsMetaModelElement((ModelLink)element)))
            {
                result.add(element);
            }
        }
        MatrixItem[] elements = new MatrixItem[result.size()];
        result.toArray(elements);
        return elements;
    }
}
