package app.ui;

/**
 * Entry point for looking up models by name. Concrete subclasses supply the queries, and
 * getInstance provides the shared default.
 */
public abstract class ModelFactory
{
  private static ModelFactory instance;

  private final NamingRules namingRules = new NamingRules();

  /**
   * The session new elements are made in: the session of the project the program works on.
   */
  public ModelSession getSession()
  {
    return ProjectContext.getInstance().getSession();
  }

  public NamingRules getNamingRules()
  {
    return namingRules;
  }

  /**
   * Places a new table of the class beside the class: in the class's parent, or at the top.
   */
  public void attachTable(ModelElement classElement, ModelElement table)
  {
    if (classElement.getParent() != null)
    {
      classElement.getParent().addChild(table);
    }
  }

  /**
   * Links an existing table of the class to the class again.
   */
  public void updateTable(ModelElement classElement, ModelElement table)
  {
    table.setModelPropertyAsMetaModelElement("classModel", classElement);
  }

  /**
   * @param aName names of models want to find
   * @return found models [0..*]
   * @throws ModelException
   */
  public ModelBase[] findModels(String aName) throws ModelException
  {
    // A null level means every level is searched. true stops at the first match, so the result
    // holds at most what the subclass returns for a single hit.
    return queryModels(aName, null, true);
  }
  
  /**
   * @param aName names of models want to find
   * @param aLevel level of uml meta-model
   * @return found models [0..*]
   * @throws ModelException
   */
  public ModelBase[] findModelsByLevel(String aName, Level aLevel) throws ModelException
  {
    return queryModels(aName, aLevel, true);
  }
  
  /**
   * @param aName name of models want to find
   * @param aLevel level of uml meta-model
   * @param aOnlyOne flag to iniduct find until one found
   * @return found models [0..*]
   * 
   * @throws ModelException
   */
  public abstract ModelBase[] queryModels(String aName, Level aLevel, boolean aOnlyOne) throws ModelException;

  /**
   * @param aPrefix
   * @param aLevel
   * @return [0..*]
   */
  public abstract String[] queryNames(String aPrefix, Level aLevel);
  
  /**
   * Created lazily on first call. The method is synchronized, so concurrent first calls still
   * create only one DefaultModelFactory.
   */
  /**
   * The object that takes a new name: the object found for it (an update renames the object it
   * found rather than making another).
   */
  public static ModelObject resolve(String name, ModelObject object)
  {
    return object;
  }

  /**
   * Makes a model element of the given name in the session, under the given parent (at the top
   * of the model for none).
   */
  public static ModelObject create(ModelSession session, String name, ModelElement parent)
  {
    ModelElement element = session.createElement("Model", name, parent == null);
    if (parent != null) {
      parent.addChild(element);
    }
    return element;
  }

  /**
   * A package of the code model read from source, under parent.
   */
  public ModelPackage createPackage(ModelPackage parent)
  {
    return new ModelPackage(parent);
  }

  /**
   * A type read from source, in the package.
   */
  public ProductSource createSource(ModelPackage parent)
  {
    return new ProductSource(parent);
  }

  public ProductMethod createMethod(ProductSource source)
  {
    ProductMethod method = new ProductMethod();
    source.getMethods().add(method);
    return method;
  }

  public ProductParam createParam(ProductMethod method)
  {
    ProductParam param = new ProductParam();
    method.getParams().add(param);
    return param;
  }

  public ProductField createField(ProductSource source)
  {
    ProductField field = new ProductField();
    source.getFields().add(field);
    return field;
  }

  public ProductAnnotation createAnnotation(ProductSource source)
  {
    ProductAnnotation annotation = new ProductAnnotation();
    source.getAnnotations().add(annotation);
    return annotation;
  }

  public void addAnnotationName(ProductSource source, String name)
  {
    source.getAnnotationNames().add(name);
  }

  public static synchronized ModelFactory getInstance()
  {
    if (instance == null)
    {
      instance = new DefaultModelFactory();
    }

    return instance;
  }
}
