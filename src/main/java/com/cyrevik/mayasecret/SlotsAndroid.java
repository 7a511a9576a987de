/*
 * Game activity that wires both billing paths at creation: it hands the catalogue to StoreInfo,
 * opens the Google Play store and registers the Amazon observer. It then routes Play's purchase
 * results and Amazon purchases into the same Google store object, and closes that store on
 * destroy.
 */
package com.cyrevik.mayasecret;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.facebook.appevents.AppEventsLogger;
import com.soomla.store.data.StoreInfo;

public class SlotsAndroid extends Activity {

	public static SlotsAndroid activityInst;

	public AppEventsLogger fbLogger;
	public String amazonIAPUserId;
	HanaGoogleStore googleStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityInst = this;
		fbLogger = AppEventsLogger.newLogger(this);
		StoreInfo.getInstance().setStoreAssets(new HanaGameAssets());

		googleStore = new HanaGoogleStore(this, HanaGameAssets.publicKey);
		googleStore.openStore();

		PurchasingManager.registerObserver(new HanaAmazonIAPObserver(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The store takes Play's purchase answers; any other result falls through to Activity.
		if (!googleStore.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onAmazonItemPurchased(String sku) {
		googleStore.provideProduct2User(sku);
	}

	@Override
	protected void onDestroy() {
		googleStore.closeStore();
		super.onDestroy();
	}
}
