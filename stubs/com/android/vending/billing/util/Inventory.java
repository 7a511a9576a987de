/* Stand-in for Google Play's in-app billing helper: the purchases that the account owns. */
package com.android.vending.billing.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {

	/**
	 * Purchases only; the library's class also holds SKU details.
	 */
	private final Map<String, Purchase> mPurchaseMap;

	Inventory(Map<String, Purchase> purchases) {
		mPurchaseMap = new HashMap<String, Purchase>(purchases);
	}

	public List<String> getAllOwnedSkus() {
		return new ArrayList<String>(mPurchaseMap.keySet());
	}

	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}
}
