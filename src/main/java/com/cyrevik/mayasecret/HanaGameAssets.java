/*
 * Declares the fixed store catalog that the SOOMLA store reads through the IStoreAssets getters:
 * two virtual currencies, coins and gems, and fifteen currency packs. Each pack ties a store
 * product id, a price and an amount to one of those currencies. All entries are static constants
 * built once when the class loads, and each getter returns a new array holding them.
 * HanaGoogleStore looks packs up by product id to read the price it reports for a sale, so the
 * price fields here feed that report.
 */
package com.cyrevik.mayasecret;

import com.soomla.store.IStoreAssets;
import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCategory;
import com.soomla.store.domain.data.VirtualCurrency;
import com.soomla.store.domain.data.VirtualCurrencyPack;
import com.soomla.store.domain.data.VirtualGood;

public class HanaGameAssets implements IStoreAssets {

	/**
	 * Every product id below is this prefix plus a suffix, so changing it changes all of them at
	 * once.
	 */
	public static final String prefix = "com.tapomobile.mayasecret";
    /**
     * Item id of the coins currency; COINS_CURRENCY carries it, and every coins pack names that
     * currency object as the one it credits.
     */
    public static final String COINS_CURRENCY_ITEM_ID = "currency_coins";
    public static final String GEMS_CURRENCY_ITEM_ID = "currency_gems";

    public static final String publicKey = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";

    /**
     * Coins per dollar grow with pack size: 2200 / 1.99 gives about 1106 coins per dollar here,
     * against 500000 / 99.99, about 5000, for the largest pack.
     */
    public static final String COINS_PACK_1_PRODUCT_ID = prefix + ".coins0"; //$1.99   Coins 0  2200 coins
    public static final String COINS_PACK_2_PRODUCT_ID = prefix + ".coins2"; //$4.99   Coins 2  7200 coins
    public static final String COINS_PACK_3_PRODUCT_ID = prefix + ".coins3"; //$9.99   Coins 3  18200 coins
    public static final String COINS_PACK_4_PRODUCT_ID = prefix + ".coins4";//$19.99 Coins 4  45000 coins
    public static final String COINS_PACK_5_PRODUCT_ID = prefix + ".coins5"; //$49.99  Coins 5  180000 coins
    public static final String COINS_PACK_6_PRODUCT_ID = prefix + ".coins6";//$99.99 Coins 6  500000 coins

    /**
     * Gems follow the same pattern on a much smaller scale: 10 / 0.99 gives about 10 gems per
     * dollar here, and 750 / 49.99 about 15 for the sixth pack.
     */
    public static final String GEMS_PACK_1_PRODUCT_ID = prefix + ".gems1"; //$0.99 Gems 1 10 gems
    public static final String GEMS_PACK_2_PRODUCT_ID = prefix + ".gems2"; //$2.99 Gems 2 33 gems
    public static final String GEMS_PACK_3_PRODUCT_ID = prefix + ".gems3"; //$6.99 Gems 3 84 gems
    public static final String GEMS_PACK_4_PRODUCT_ID = prefix + ".gems4"; //$12.99 Gems 4 169 gems
    public static final String GEMS_PACK_5_PRODUCT_ID = prefix + ".gems5"; //$24.99 Gems 5 350 gems
    public static final String GEMS_PACK_6_PRODUCT_ID = prefix + ".gems6"; //$49.99 Gems 6 750 gems

    /**
     * The promotional packs have their own product ids but credit the same gems currency as the
     * regular packs.
     */
    public static final String GEMS_PACK_PROMONEWBIE_PRODUCT_ID = prefix + ".newbiepack"; //Newbie Pack   $2.99 50 gems
    public static final String GEMS_PACK_PROMO1_PRODUCT_ID = prefix + ".promotion1"; //$19.99 60 gems
    public static final String GEMS_PACK_PROMO2_PRODUCT_ID = prefix + ".promotion2"; //$99.99 350 gems

	/** Virtual Categories **/
	public static final VirtualCategory GENERAL_CATEGORY = new VirtualCategory(
			"General", 0 
			);
	
    /** Virtual Currencies **/
    public static final VirtualCurrency COINS_CURRENCY = new VirtualCurrency(
            "Coins", // name
            "", //description
            COINS_CURRENCY_ITEM_ID
    );

    /**
     * Gems currency; its item id is GEMS_CURRENCY_ITEM_ID, and the last constructor argument of
     * every gems pack points here.
     */
    public static final VirtualCurrency GEMS_CURRENCY = new VirtualCurrency(
            "Gems", // name
            "", //description
            GEMS_CURRENCY_ITEM_ID
    );
    
    
    /**
     * The constructor arguments are, in order: display name, description, item id, store product
     * id, price, amount credited and the currency credited. The name and description repeat the
     * amount, so a change to the amount has to be made in those texts as well.
     */
    public static final VirtualCurrencyPack COINS_PACK_1 = new VirtualCurrencyPack(
            "2200 Coins", // name
            "2200 Coins to speed up game play.", // description
            "coins_1", // item id
            COINS_PACK_1_PRODUCT_ID, //product_id
            1.99, // price
            2200, // currency amount
            COINS_CURRENCY // belongs to
    );
    
    /**
     * 7200 coins for 4.99, about 1443 coins per dollar.
     */
    public static final VirtualCurrencyPack COINS_PACK_2 = new VirtualCurrencyPack(
            "7200 Coins", // name
            "7200 Coins to speed up game play.", // description
            "coins_2", // item id
            COINS_PACK_2_PRODUCT_ID, //product_id
            4.99, // price
            7200, // currency amount
            COINS_CURRENCY // belongs to
    );
    
    /**
     * 18200 coins for 9.99, about 1822 coins per dollar.
     */
    public static final VirtualCurrencyPack COINS_PACK_3 = new VirtualCurrencyPack(
            "18200 Coins", // name
            "18200 Coins to speed up game play.", // description
            "coins_3", // item id
            COINS_PACK_3_PRODUCT_ID, //product_id
            9.99, // price
            18200, // currency amount
            COINS_CURRENCY // belongs to
    );
    
    /**
     * 45000 coins for 19.99, about 2251 coins per dollar.
     */
    public static final VirtualCurrencyPack COINS_PACK_4 = new VirtualCurrencyPack(
            "45000 Coins", // name
            "45000 Coins to speed up game play.", // description
            "coins_4", // item id
            COINS_PACK_4_PRODUCT_ID, //product_id
            19.99, // price
            45000, // currency amount
            COINS_CURRENCY // belongs to
    );
    
    /**
     * 180000 coins for 49.99, about 3601 coins per dollar.
     */
    public static final VirtualCurrencyPack COINS_PACK_5 = new VirtualCurrencyPack(
            "180000 Coins", // name
            "180000 Coins to speed up game play.", // description
            "coins_5", // item id
            COINS_PACK_5_PRODUCT_ID, //product_id
            49.99, // price
            180000, // currency amount
            COINS_CURRENCY // belongs to
    );
    
    /**
     * The largest coins pack, and the last of the six coins packs in the order
     * getVirtualCurrencyPacks returns them.
     */
    public static final VirtualCurrencyPack COINS_PACK_6 = new VirtualCurrencyPack(
            "500000 Coins", // name
            "500000 Coins to speed up game play.", // description
            "coins_6", // item id
            COINS_PACK_6_PRODUCT_ID, //product_id
            99.99, // price
            500000, // currency amount
            COINS_CURRENCY // belongs to
    );       

    /**
     * The smallest gems pack and the only one priced under one dollar.
     */
    public static final VirtualCurrencyPack GEMS_PACK_1 = new VirtualCurrencyPack(
            "10 Gems", // name
            "10 Gems to speed up game play.", // description
            "gems_1", // item id
            GEMS_PACK_1_PRODUCT_ID, //product_id
            0.99, // price
            10, // currency amount
            GEMS_CURRENCY // belongs to
    );    

    public static final VirtualCurrencyPack GEMS_PACK_2 = new VirtualCurrencyPack(
            "33 Gems", // name
            "33 Gems to speed up game play.", // description
            "gems_2", // item id
            GEMS_PACK_2_PRODUCT_ID, //product_id
            2.99, // price
            33, // currency amount
            GEMS_CURRENCY // belongs to
    );  

    public static final VirtualCurrencyPack GEMS_PACK_3 = new VirtualCurrencyPack(
            "84 Gems", // name
            "84 Gems to speed up game play.", // description
            "gems_3", // item id
            GEMS_PACK_3_PRODUCT_ID, //product_id
            6.99, // price
            84, // currency amount
            GEMS_CURRENCY // belongs to
    );  

    public static final VirtualCurrencyPack GEMS_PACK_4 = new VirtualCurrencyPack(
            "169 Gems", // name
            "169 Gems to speed up game play.", // description
            "gems_4", // item id
            GEMS_PACK_4_PRODUCT_ID, //product_id
            12.99, // price
            169, // currency amount
            GEMS_CURRENCY // belongs to
    );  

    public static final VirtualCurrencyPack GEMS_PACK_5 = new VirtualCurrencyPack(
            "350 Gems", // name
            "350 Gems to speed up game play.", // description
            "gems_5", // item id
            GEMS_PACK_5_PRODUCT_ID, //product_id
            24.99, // price
            350, // currency amount
            GEMS_CURRENCY // belongs to
    );  

    public static final VirtualCurrencyPack GEMS_PACK_6 = new VirtualCurrencyPack(
            "750 Gems", // name
            "750 Gems to speed up game play.", // description
            "gems_6", // item id
            GEMS_PACK_6_PRODUCT_ID, //product_id
            49.99, // price
            750, // currency amount
            GEMS_CURRENCY // belongs to
    );  

    /**
     * Sells at 2.99, the same price as GEMS_PACK_2, but credits 50 gems instead of 33.
     */
    public static final VirtualCurrencyPack GEMS_PACK_PROMONEWBIE = new VirtualCurrencyPack(
            "50 Gems", // name
            "50 Gems to speed up game play.", // description
            "gems_newbie", // item id
            GEMS_PACK_PROMONEWBIE_PRODUCT_ID, //product_id
            2.99, // price
            50, // currency amount
            GEMS_CURRENCY // belongs to
    );  
    
    /**
     * 60 gems for 19.99, which works out to 3 gems per dollar.
     */
    public static final VirtualCurrencyPack GEMS_PACK_PROMO1 = new VirtualCurrencyPack(
            "60 Gems", // name
            "60 Gems to speed up game play.", // description
            "gems_5", // item id
            GEMS_PACK_PROMO1_PRODUCT_ID, //product_id
            19.99, // price
            60, // currency amount
            GEMS_CURRENCY // belongs to
    );  

    public static final VirtualCurrencyPack GEMS_PACK_PROMO2 = new VirtualCurrencyPack(
            "350 Gems", // name
            "350 Gems to speed up game play.", // description
            "gems_6", // item id
            GEMS_PACK_PROMO2_PRODUCT_ID, //product_id
            99.99, // price
            350, // currency amount
            GEMS_CURRENCY // belongs to
    );  

    /** Virtual Currencies **/  
	public VirtualCurrency[] getVirtualCurrencies() {
		// Returns a new array on each call, holding the two shared currency objects.
		return new VirtualCurrency[] {
		        COINS_CURRENCY,
                GEMS_CURRENCY
		};
	}
	
	/** Virtual Currency Packs **/
	public VirtualCurrencyPack[] getVirtualCurrencyPacks() {
		// Lists all fifteen packs; a pack declared above but left out of this array is not handed
		// to the store.
		return new VirtualCurrencyPack[] {
                COINS_PACK_1,
                COINS_PACK_2,
                COINS_PACK_3,
                COINS_PACK_4,
                COINS_PACK_5,
                COINS_PACK_6,
                GEMS_PACK_1,
                GEMS_PACK_2,
                GEMS_PACK_3,
                GEMS_PACK_4,
                GEMS_PACK_5,
                GEMS_PACK_6,
                GEMS_PACK_PROMONEWBIE,
                GEMS_PACK_PROMO1,
                GEMS_PACK_PROMO2
		};
	}

	
	/** Virtual Categories **/
	public VirtualCategory[] getVirtualCategories() {
		// Holds only the single general category.
		return new VirtualCategory[] {
				GENERAL_CATEGORY
		};
	}	
	
	/** Virtual Goods **/
	public VirtualGood[] getVirtualGoods() {
		// Empty, so the catalog contains currency packs only.
		return new VirtualGood[] { 
	    };
	}
	
	/** Google MANAGED MARKET ITEMS **/
	public GoogleMarketItem[] getGoogleManagedItems() {
		// Empty; every product that can be bought is a currency pack instead.
		return new GoogleMarketItem[] {
                
		};
	}
}
