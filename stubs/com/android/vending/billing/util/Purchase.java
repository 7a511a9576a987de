/* Stand-in for Google Play's in-app billing helper: a purchase, read from Play's INAPP_PURCHASE_DATA JSON. */
package com.android.vending.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

	private final String mSku;
	private final String mOrderId;
	private final String mDeveloperPayload;

	public Purchase(String jsonPurchaseInfo) throws JSONException {
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		mSku = o.getString("productId");
		mOrderId = o.optString("orderId");
		// A missing payload gives null here, unlike the library's class.
		mDeveloperPayload = o.optString("developerPayload", null);
	}

	public String getSku() { return mSku; }
	public String getOrderId() { return mOrderId; }
	public String getDeveloperPayload() { return mDeveloperPayload; }

	public String toString() {
		return "Purchase(" + mSku + ", order " + mOrderId + ")";
	}
}
