package app.ui;

/**
 * The order of products in the product selector: an id's rank, matched by its leading letters so
 * variant ids ("sde-ec") rank with their family, or -1 for an id not listed.
 */
public class ProductOrder {

  private static final String[] ORDER = { "vpuml", "sde", "dbva", "bpva", "ag" };

  private ProductOrder() {
  }

  public static int rank(String id) {
    for (int i = 0; i < ORDER.length; ++i) {
      // A prefix match: "sde-ec" ranks 1 with "sde". The first listed prefix that matches wins,
      // and a null id ranks -1.
      if (id != null && id.startsWith(ORDER[i])) {
        return i;
      }
    }
    return -1;
  }

}
