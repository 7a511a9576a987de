/*
 * Stand-in for Google Play's in-app billing helper (IabHelper), which talks to the Play Store app.
 * There is no Play Store here: the account's owned, unconsumed purchases are the static map below,
 * empty unless a test's own call puts a purchase in it. It answers unpaid; no signature is checked.
 */
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IabHelper {

	public static final Map<String, Purchase> ownedPurchases = new HashMap<String, Purchase>();

	private boolean mDebugLog;
	private int mRequestCode;
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeMultiFinishedListener {
		void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	/**
	 * Reports success at once in this stub; the library's helper binds to the Play billing service
	 * and answers asynchronously.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		if (mDebugLog) Log.d("IabHelper", "Starting in-app billing setup.");
		listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
	}

	/**
	 * Answers on the caller's thread here; the library's helper queries on a background thread.
	 */
	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."),
				new Inventory(ownedPurchases));
	}

	/**
	 * Unlike the library's helper, this stub checks neither that setup finished nor that another
	 * operation is running; either case throws IllegalStateException there.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		if (ownedPurchases.containsKey(sku)) {
			listener.onIabPurchaseFinished(new IabResult(7, "Item Already Owned"), null);
			return;
		}
		// Play's purchase screen would open now; its answer comes to handleActivityResult
		mRequestCode = requestCode;
		mPurchaseListener = listener;
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (mPurchaseListener == null || requestCode != mRequestCode) return false;
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;

		String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
		if (resultCode != Activity.RESULT_OK || purchaseData == null) {
			listener.onIabPurchaseFinished(new IabResult(-1005, "User cancelled."), null);
			return true;
		}
		Purchase purchase;
		try {
			purchase = new Purchase(purchaseData);
		} catch (JSONException e) {
			listener.onIabPurchaseFinished(new IabResult(-1002, "Failed to parse purchase data."), null);
			return true;
		}
		ownedPurchases.put(purchase.getSku(), purchase);
		listener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
		return true;
	}

	public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
		List<IabResult> results = new ArrayList<IabResult>();
		for (Purchase purchase : purchases) {
			if (ownedPurchases.remove(purchase.getSku()) != null) {
				results.add(new IabResult(0, "Successful consume of sku " + purchase.getSku()));
			} else {
				results.add(new IabResult(8, "Item not owned: " + purchase.getSku()));
			}
		}
		listener.onConsumeMultiFinished(purchases, results);
	}

	public void dispose() {
		mPurchaseListener = null;
	}
}
