/* Stand-in for Amazon In-App Purchasing v1: the receipt of a purchase. */
package com.amazon.inapp.purchasing;

/**
 * Holds only the SKU.
 */
public class Receipt {

	private final String sku;

	public Receipt(String sku) {
		this.sku = sku;
	}

	public String getSku() { return sku; }
}
