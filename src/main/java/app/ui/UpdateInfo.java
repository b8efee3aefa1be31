package app.ui;

/**
 * The update the server offers: the product it brings and the name of its package.
 */
public class UpdateInfo {

	private final ProductInfo2 product;

	public UpdateInfo(ProductInfo2 product) {
		this.product = product;
	}

	public ProductInfo2 getProduct() {
		return product;
	}

	/**
	 * The package of a build is named after it: "&lt;build&gt;.zip".
	 */
	public String getPackageName() {
		// Build "1234" gives "1234.zip".
		return product.build + ".zip";
	}
}
