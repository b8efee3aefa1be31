package app.ui;

/** A named element reference. */
public class ElementEntry
{
    private String name;
    private ElementRef element;
    
    /**
     * Creates an element entry.
     *
     * @param name the name.
     * @param element the element reference.
     */
    public ElementEntry(String name, ElementRef element)
    {
        this.name = name;
        this.element = element;
    }
    
    public String getName()
    {
        return name;
    }
    
    public ElementRef getElement()
    {
        return element;
    }
    
}
