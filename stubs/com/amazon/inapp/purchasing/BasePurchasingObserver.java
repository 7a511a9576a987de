/* Stand-in for Amazon In-App Purchasing v1 (there is no Amazon Appstore here): the observer of its answers. */
package com.amazon.inapp.purchasing;

import android.content.Context;

public abstract class BasePurchasingObserver {

	public BasePurchasingObserver(Context context) {
	}

	public abstract void onSdkAvailable(boolean isSandboxMode);
	public abstract void onGetUserIdResponse(GetUserIdResponse getUserIdResponse);
	public abstract void onItemDataResponse(ItemDataResponse itemDataResponse);
	public abstract void onPurchaseResponse(PurchaseResponse purchaseResponse);
}
