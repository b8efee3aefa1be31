package app.ui;

/**
 * A model element that can list what it owns and carries tagged values, stereotypes and
 * constraints. The element-returning methods can fail with ModelException. The tag and stereotype
 * string queries cannot.
 */
public interface ModelElement3 extends ModelBase
{
  /**
   * @return namespace/container's elements
   * @throws ModelException
   */
  ModelElement3[] getOwnedElements() throws ModelException;
  
  /**
   * @return class attributes
   * @throws ModelException
   */
  ModelElement3[] getOwnedAttributes() throws ModelException;

  /**
   * @return class operations
   * @throws ModelException
   */
  ModelElement3[] getOwnedOperations() throws ModelException;

  /**
   * @return class assoc/gens
   * @throws ModelException
   */
  ModelElement3[] getOwnedRelations() throws ModelException;

  /**
   * @param aName name of models want to find
   * @return found models [0..*]
   * 
   * @throws ModelException
   */
  ModelItem[] findNamedItems(String aName) throws ModelException;

  /**
   * @return relation ends
   * @throws ModelException
   */
  ModelElement3[] getOwnedEnds() throws ModelException;


  /**
   * @return tagged values
   */
  ModelAttribute[] getTaggedValues() throws ModelException;

  /**
   * @return stereotype type name
   */
  ModelAttribute[] getStereotypes() throws ModelException;

  /**
   * @return OCL constraints
   */
  ModelAttribute[] getConstraints() throws ModelException;

  /**
   * @return tag names(strings)
   */
  String[] getTagNames();

  /**
   * @param aTagName
   * @return tag values(strings)
   */
  String[] getTagValues(String aTagName);

  /**
   * @param aStereotypeName
   * @return stereotype's property names(strings)
   */
  String[] getStereotypeNames(String aStereotypeName);

  String getName();

  /** The element itself, as the model element it is. */
  ModelElement getMetaModelElement();
}
