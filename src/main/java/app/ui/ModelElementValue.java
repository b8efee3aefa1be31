/*
 * Wraps a table cell value that is either a model property or an owner element with a property
 * name and a fixed element array, and shows the referenced elements as text or as a ModelViewer.
 * Property-backed values read the live property value each time. Direct values use the stored
 * array and find their property by name only when it is asked for.
 */
package app.ui;

import javax.swing.JTable;

/**
 * A model element reference as a table cell value.
 */
public class ModelElementValue implements TableValue
{
    private ModelProperty property;
    private MatrixItem element;
    private String propertyName;
    private MatrixItem[] elements;
    
    public ModelElementValue(ModelProperty property)
    {
        this.property = property;
    }

    public ModelElementValue(MatrixItem element, String propertyName, MatrixItem[] elements)
    {
        this.element = element;
        this.propertyName = propertyName;
        this.elements = elements;
    }
    
    /** Gets the model type of owner element. */
    public String getModelType2()
    {
        return getOwnerElement().getModelType();
    }
    
    public String getId2()
    {
        return getOwnerElement().getId();
    }
    
    public MatrixItem getOwnerElement()
    {
        if (property != null)
        {
            // With a property the owner is its owner's meta model element, otherwise the element
            // given to the second constructor.
            return property.getModelPropertyOwner().getOwnerAsMetaModelElement();
        }
        else
        {
            return element;
        }
    }
    
    public boolean isDirectElement()
    {
        return property == null;
    }
    
    public ModelProperty resolveProperty()
    {
        // The property is looked up by name once and kept, so after this call isDirectElement
        // returns false, getValues reads the property, and equals compares by property.
        if (property == null)
        {
            property = (ModelProperty)element.getMetaModelElement().getModelPropertyByName(propertyName);
        }
        return property;
    }
    
    public MatrixItem[] getStoredElements()
    {
        return elements;
    }
    
    public ModelViewer createEditor(ContentNode content, 
                                    JTable table, 
                                    int row,
                                    int column, 
                                    boolean forEdit)
    {
        // The title is the localized name of the owner's model type, found through its icon type
        // key.
        String title = Localizer.getInstance().translate(
                ModelUtils.keyOf(IconManager.getInstance().getTypeKey(getModelType2())));
        return new ModelViewer(this, 
                               null, 
                               content.getProjectContext().getProject().getSession(), 
                               title,
                               table,
                               content,
                               null,
                               null);
    }

    /**
     * Two values are equal when their properties are equal; a value without a property is equal
     * only to itself.
     */
    public boolean equals(Object object)
    {
        // Without a property only identity counts.
        if (object instanceof ModelElementValue && property != null)
        {
            return property.equals(((ModelElementValue)object).property);
        }
        else
        {
            return super.equals(object);
        }
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        // The local array shadows the field so that a property-backed value lists its current
        // elements.
        MatrixItem[] elements;
        if (property != null)
        {
            elements = property.getValue().toMetaModelElementArray();
        }
        else
        {
            elements = this.elements;
        }
        // A null array gives an empty string; otherwise the nicknames are joined by the separator,
        // e.g. two elements A and B give "A, B".
        int n = elements == null ? 0 : elements.length;
        for (int i = 0; i < n; i++)
        {
            if (i > 0)
            {
                buf.append(getSeparator());
            }
            buf.append(formatElement(elements[i]));
        }
        return buf.toString();
    }
    
    /**
     * Subclasses can override the separator and element format to change the cell text.
     */
    protected String getSeparator()
    {
        return ", ";
    }
    
    protected String formatElement(MatrixItem element)
    {
        return element.getNickname();
    }
    
    public MatrixItem[] getValues()
    {
        // Direct values return the stored array; others resolve the property and read its current
        // elements.
        return isDirectElement()?
            getStoredElements() : resolveProperty().getValue().toMetaModelElementArray();
    }
    
    public String getDisplayText()
    {
        return toString();
    }

    public String getEscapedText()
    {
        return ColorUtil.escape(toString());
    }
    
    public boolean isEditable()
    {
        return false;
    }
}
