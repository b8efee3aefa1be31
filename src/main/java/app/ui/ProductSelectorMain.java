package app.ui;

/**
 * The product selector's start.
 */
public class ProductSelectorMain {

  public static void main(String[] args) {
    // Command-line arguments are not used.
    ProductSelector.show();
  }

}
