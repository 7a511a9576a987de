/* Stand-in for the SOOMLA android-store library: the store's catalogue, as the game hands it over. */
package com.soomla.store.data;

import com.soomla.store.IStoreAssets;
import com.soomla.store.domain.data.VirtualCurrencyPack;

public class StoreInfo {

	private static final StoreInfo sInstance = new StoreInfo();

	private IStoreAssets mStoreAssets;

	public static StoreInfo getInstance() {
		return sInstance;
	}

	public void setStoreAssets(IStoreAssets storeAssets) {
		mStoreAssets = storeAssets;
	}

	public VirtualCurrencyPack getPackByGoogleProductId(String productId) {
		for (VirtualCurrencyPack pack : mStoreAssets.getVirtualCurrencyPacks()) {
			if (pack.getProductId().equals(productId)) {
				return pack;
			}
		}
		// An unknown product gives null here; SOOMLA's class throws VirtualItemNotFoundException.
		return null;
	}
}
