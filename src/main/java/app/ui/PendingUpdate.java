package app.ui;

import java.io.File;

/**
 * An update package downloaded earlier and not installed yet, with the product it brings.
 */
public class PendingUpdate {

	/**
	 * All fields are fixed at construction and are read directly.
	 */
	public final boolean available;

	public final File file;

	public final ProductInfo2 product;

	public PendingUpdate(boolean available, File file, ProductInfo2 product) {
		this.available = available;
		this.file = file;
		this.product = product;
	}
}
