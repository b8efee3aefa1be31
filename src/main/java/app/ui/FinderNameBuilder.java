/*
 * Builds EJB finder queries and turns method names into names that start with find or ejbFind.
 */
package app.ui;

public class FinderNameBuilder extends EjbFinderGenerator {

  public FinderNameBuilder(GeneratorHost host, EjbTypeInfo entity,
                           FinderOperation finder, EjbSourceFile sourceFile, char kind) {
    super(host, entity, finder, sourceFile, kind);
  }

  /**
   * Wraps this generator's finder parameters and result type in a query bound to the current model
   * session.
   */
  protected FinderQuery createFinderQuery() {
    ModelSession session = AppContextLocator.instance().getSession();
    return new FinderQueryImpl(this, getFinderParams(), session,
        getResultType());
  }

  /**
   * The prefix check ignores case. "FindAll" is returned unchanged, while "all" becomes "find"
   * plus the formatted name. A null name throws NullPointerException.
   */
  public static String toFinderName(String name) {
    if (!name.toLowerCase().startsWith("find")) {
      name = new StringBuffer().append("find").append(
          NameFormatter.instance().format(name)).toString();
    }
    return name;
  }

  public static String toEjbFinderName(String name) {
    if (!name.toLowerCase().startsWith("ejbfind")) {
      // This check is case-sensitive, so "Find..." takes the ejbFind branch below.
      if (name.startsWith("find")) {
        name = new StringBuffer().append("ejb").append(
            NameFormatter.instance().format(name)).toString();
      } else {
        name = new StringBuffer().append("ejbFind").append(
            NameFormatter.instance().format(name)).toString();
      }
    }
    return name;
  }

  public static String toEjbFinderBaseName(String name) {
    // The name is not formatted here. "findAll" gives "ejbFindAll", but a bare "find" is not
    // stripped and gives "ejbFindfind".
    if (name.startsWith("find") && name.length() > 4) {
      name = name.substring(4);
    }
    return new StringBuffer().append("ejbFind").append(name).toString();
  }
}
