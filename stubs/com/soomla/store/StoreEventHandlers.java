/*
 * Stand-in for the SOOMLA android-store library's store events. The game's handlers of these events
 * live in its engine, which is not rebuilt here, so the event is logged.
 */
package com.soomla.store;

import android.util.Log;

import com.soomla.store.domain.data.GoogleMarketItem;

public class StoreEventHandlers {

	private static final StoreEventHandlers sInstance = new StoreEventHandlers();

	public static StoreEventHandlers getInstance() {
		return sInstance;
	}

	public void onMarketPurchase(GoogleMarketItem googleMarketItem) {
		Log.d("SOOMLA StoreEvents", "onMarketPurchase: " + googleMarketItem.getProductId());
	}
}
