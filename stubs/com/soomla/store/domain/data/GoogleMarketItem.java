/* Stand-in for the SOOMLA android-store library: an item as Google Play sells it. */
package com.soomla.store.domain.data;

public class GoogleMarketItem {

	public enum Managed { MANAGED, UNMANAGED }

	private final String mProductId;

	public GoogleMarketItem(String productId, Managed managed) {
		// The managed argument is ignored here.
		mProductId = productId;
	}

	public String getProductId() { return mProductId; }
}
