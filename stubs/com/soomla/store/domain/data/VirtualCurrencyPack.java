/* Stand-in for the SOOMLA android-store library: a pack of virtual currency sold on the market. */
package com.soomla.store.domain.data;

public class VirtualCurrencyPack {

	private final String mProductId;
	private final double mPrice;

	public VirtualCurrencyPack(String name, String description, String itemId, String productId,
			double price, int currencyAmount, VirtualCurrency currency) {
		// Only the product id and price are kept.
		mProductId = productId;
		mPrice = price;
	}

	public String getProductId() { return mProductId; }
	public double getPrice() { return mPrice; }
}
