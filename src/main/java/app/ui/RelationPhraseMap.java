/*
 * Supplies ModelComparer with a fixed, shared property map pairing Including Case with from and
 * Addition with to.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class RelationPhraseMap extends ModelComparer {

  private static final Map phrases = new HashMap();
  static {
    phrases.put("Including Case", "from");
    phrases.put("Addition", "to");
  }

  public RelationPhraseMap() {
    super();
  }

  @Override
  protected Map getPropertyMap() {
    return phrases;
  }
}
