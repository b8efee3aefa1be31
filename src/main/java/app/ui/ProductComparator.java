package app.ui;

import java.util.Comparator;

/**
 * Orders products by ProductOrder rank, with rank -1 placed last; equal ranks compare equal.
 */
class ProductComparator implements Comparator {

  final ProductSelector selector;

  ProductComparator(ProductSelector selector) {
    this.selector = selector;
  }

  @Override
  public int compare(Object elem1, Object elem2) {
    Product p1 = (Product) elem1;
    Product p2 = (Product) elem2;
    int i1 = ProductOrder.rank(p1.id);
    int i2 = ProductOrder.rank(p2.id);
    if (i1 == i2) {
      return 0;
    }
    else if (i2 == -1) {
      return -1;
    }
    else if (i1 == -1) {
      return 1;
    }
    else {
      return i1 - i2;
    }
  }

}
