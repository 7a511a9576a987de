/*
 * Receives callbacks from the Amazon in-app purchasing SDK and forwards the results to the
 * SlotsAndroid activity passed in. Once the SDK reports it is available, a user-id request is
 * sent, and the id that comes back is stored in the activity's amazonIAPUserId field. A successful
 * purchase response hands the receipt's SKU to the activity's onAmazonItemPurchased, and item-data
 * responses are ignored.
 */
package com.cyrevik.mayasecret;

import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;

public class HanaAmazonIAPObserver extends BasePurchasingObserver {

	private static final String TAG = "Amazon-IAP";

	private final SlotsAndroid baseActivity;

	public HanaAmazonIAPObserver(SlotsAndroid baseActivity) {
		super(baseActivity);
		this.baseActivity = baseActivity;
	}

	@Override
	public void onSdkAvailable(boolean isSandboxMode) {
		Log.v(TAG, "onSdkAvailable recieved: Response -" + isSandboxMode);
		// The user id arrives later through onGetUserIdResponse, so amazonIAPUserId stays unset
		// until that callback runs.
		PurchasingManager.initiateGetUserIdRequest();
	}

	@Override
	public void onGetUserIdResponse(GetUserIdResponse getUserIdResponse) {
		Log.v(TAG, "onGetUserIdResponse recieved: Response -" + getUserIdResponse);
		Log.v(TAG, "UserId:" + getUserIdResponse.getUserId());
		Log.v(TAG, "RequestId:" + getUserIdResponse.getRequestId());
		Log.v(TAG, "IdRequestStatus:" + getUserIdResponse.getUserIdRequestStatus());
		baseActivity.amazonIAPUserId = getUserIdResponse.getUserId();
	}

	@Override
	public void onItemDataResponse(ItemDataResponse itemDataResponse) {
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
		Log.v(TAG, "onPurchaseResponse recieved");
		Log.v(TAG, "PurchaseRequestStatus:" + purchaseResponse.getPurchaseRequestStatus());

		// Any status other than SUCCESSFUL is only logged and nothing reaches the activity.
		if(purchaseResponse.getPurchaseRequestStatus() == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL){
			String sku = purchaseResponse.getReceipt().getSku();
			Log.v(TAG, "Successfuly purchased " + sku);
			baseActivity.onAmazonItemPurchased(sku);
		}
	}

}
