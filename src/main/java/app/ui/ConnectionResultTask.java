package app.ui;

/**
 * Hands the licence servers' answer to the product selector on the event thread.
 */
class ConnectionResultTask implements Runnable {

  final Product[] products;
  final String errorMsg;
  final String errorTitle;

  /**
   * The products and both error texts are passed unchanged to ProductSelector.handleConnection.
   */
  ConnectionResultTask(Product[] products, String errorMsg, String errorTitle) {
    this.products = products;
    this.errorMsg = errorMsg;
    this.errorTitle = errorTitle;
  }

  @Override
  public void run() {
    // Touches the product selector, so this task belongs on the event thread, not the connecting
    // thread.
    ProductSelector.handleConnection(this.products, this.errorMsg, this.errorTitle);
  }

}
