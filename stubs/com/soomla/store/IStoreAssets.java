/* Stand-in for the SOOMLA android-store library: the catalogue that a game hands to the store. */
package com.soomla.store;

import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCategory;
import com.soomla.store.domain.data.VirtualCurrency;
import com.soomla.store.domain.data.VirtualCurrencyPack;
import com.soomla.store.domain.data.VirtualGood;

public interface IStoreAssets {
	VirtualCurrency[] getVirtualCurrencies();
	VirtualCurrencyPack[] getVirtualCurrencyPacks();
	VirtualCategory[] getVirtualCategories();
	VirtualGood[] getVirtualGoods();
	GoogleMarketItem[] getGoogleManagedItems();
}
