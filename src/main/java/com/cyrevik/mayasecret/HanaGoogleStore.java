/*
 * Runs consumable in-app purchases through Google Play billing's IabHelper for the given activity.
 * openStore creates the helper and sets it up asynchronously, then queries the inventory so that
 * purchases left unconsumed earlier are granted and consumed. buyConsumableItem starts a purchase
 * whose result reaches the helper only through handleActivityResult, so openStore must run first
 * and the activity must pass its results on. Each verified purchase is granted at most once per
 * order id, tracked as a boolean in the activity's private preferences, and then consumed so it
 * can be bought again.
 */
package com.cyrevik.mayasecret;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.soomla.store.StoreEventHandlers;
import com.soomla.store.data.StoreInfo;
import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCurrencyPack;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class HanaGoogleStore {
	
	static final String TAG = "HanaGoogleStore";
	static final int RC_REQUEST = 12388;
	/**
	 * Sent as the developer payload with every purchase and checked by verifyDeveloperPayload; a
	 * purchase carrying any other payload is never granted or consumed here.
	 */
	static final String mPayload = "iwantbillions888";

	
	private String mBase64PublicKey;
	private IabHelper mHelper;
	/**
	 * Holds a dialog only while one is shown; setIAPWaitScreen sets it back to null when it hides
	 * the dialog.
	 */
	private ProgressDialog iapProgressDialog = null;
	private Context mContext;
	private Activity mainActivity;

	public HanaGoogleStore(Activity app, String publickey){
		mainActivity = app;
		mContext = app.getApplicationContext();
		mBase64PublicKey = publickey; 
	}
	
	public void openStore(){
		// Create the helper, passing it our partner public key.
		mHelper = new IabHelper(mContext, mBase64PublicKey);

		mHelper.enableDebugLogging(false);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				// On failure the error is only logged, and no inventory query runs.
				if (!result.isSuccess()) {
					complain("Problem setting up in-app billing: " + result);
					return;
				}

				// IAB is fully set up. Now, let's get an inventory of stuff we own.
				Log.d(TAG, "Setup successful. Querying inventory.");
				try {
					// The owned items returned here are purchases not yet consumed;
					// mGotInventoryListener grants any whose order id is new and then consumes
					// them all.
					mHelper.queryInventoryAsync(mGotInventoryListener);
				} catch (IllegalStateException ex){
					ex.printStackTrace();
					Log.w(TAG, "Hana Google Store onIabSetupFinished queryInventoryAsync warning: " + ex.toString());
				} catch (Exception ex) {
					ex.printStackTrace();
					Log.w(TAG, "Hana Google Store onIabSetupFinished queryInventoryAsync warning: " + ex.toString());
				}
			}
		});
	}
	
	public void buyConsumableItem(String productID){
		Log.d(TAG, "Launching purchase flow for consumable item " + productID);
		// The payload passed here is the one verifyDeveloperPayload later expects. The outcome
		// arrives in mConsumablePurchaseFinishedListener once handleActivityResult passes the
		// activity result on.
		mHelper.launchPurchaseFlow(mainActivity, productID, RC_REQUEST, mConsumablePurchaseFinishedListener, mPayload);
	}
	
	public boolean handleActivityResult(int requestCode, int resultCode,
                                        Intent data){
		// Returns true when the helper handled the result as part of its purchase flow; the caller
		// has to handle any other result itself.
		return mHelper.handleActivityResult(requestCode, resultCode, data);
	}
	
	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mConsumablePurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			if (result.isFailure()) {
				complain("Error purchasing: " + result);
				if(result.getResponse() == 7){//item is already owned: query the inventory and consume it if it hasn't been consumed 
					Log.d(TAG, "Query inventory to get and consume already owned item. Then user can purchase again...");
					mainActivity.runOnUiThread(new Runnable() {
						public void run() {
							// The wait screen stays up until mGotInventoryListener hides it (on
							// failure or when nothing is left to consume) or
							// mConsumeMultiFinishedListener hides it after consuming.
							setIAPWaitScreen(true, "Please wait", "Processing previous uncompleted order.");
							mHelper.queryInventoryAsync(mGotInventoryListener);
						}
					});	
				}
				return;
			}
			// A missing or mismatched payload stops here, so the purchase is neither granted nor
			// consumed.
			if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				return;
			}

			Log.d(TAG, "Purchase successful. Providing to user. Start consuming.");
			// Granting before the dialog means the purchase is credited even if OK is never
			// pressed. The order-id flag then stops the consume callback, or a later inventory
			// query, from crediting it a second time.
			provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId());
			// Wrapped in a list because consumption goes through the multi-consume listener that
			// the inventory path also uses.
			final List<Purchase> purchases = new ArrayList<Purchase>();
			purchases.add(purchase);
			//We will consume it after the user presses the OK button
			mainActivity.runOnUiThread(new Runnable() {
				public void run() {

					AlertDialog.Builder alertDialog = new AlertDialog.Builder(mainActivity);
					alertDialog.setTitle("Purchase succeeded");
					alertDialog
							.setMessage("Thank you!")
							.setCancelable(false)
							.setPositiveButton("OK",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.dismiss();
									Log.d(TAG, "Start consuming.");
									// Hidden again by mConsumeMultiFinishedListener when
									// consumption completes.
									setIAPWaitScreen(true, "Processing order", "Please wait...");
									try {
										mHelper.consumeAsync(purchases, mConsumeMultiFinishedListener);
									} catch (IllegalStateException ex){
										ex.printStackTrace();
										Log.w(TAG, "Hana Google Store consume after purchase warning: " + ex.toString());
									} catch (Exception ex) {
										ex.printStackTrace();
										Log.w(TAG, "Hana Google Store consume after purchase warning: " + ex.toString());
									}
								}
							});

					// create alert dialog
					AlertDialog alertD = alertDialog.create();

					// show it
					alertD.show();
				}

			});
		}
	};


	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			// Is it a failure?
			if (result.isFailure()) {
				setIAPWaitScreen(false, null, null);

				complain("Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Query inventory was successful.");

			/*
			 * Check for items we own. Notice that for each purchase, we check
			 * the developer payload to see if it's correct! See
			 * verifyDeveloperPayload().
			 */

			// Every owned item is provided to the user if it hasn't been already,
			// and then consumed so it may be bought again
			boolean allProvidedBefore = true;
		    // Collects only the purchases that pass verification; these are the ones consumed
		    // below.
		    final List<Purchase> purchases = new ArrayList<Purchase>();
			for (String owned_product_id: inventory.getAllOwnedSkus()){
				Log.d(TAG, owned_product_id + " is owned, will reward user if it hasn't been rewarded, then consume it");
				Purchase purchase = inventory.getPurchase(owned_product_id);
				// Purchases skipped here stay owned, so they show up again in the next inventory
				// query.
				if (purchase == null || !verifyDeveloperPayload(purchase)) {
					Log.d(TAG, owned_product_id + " is owned, but failed to get purchase details or verify developer load");
					continue;
				}
				purchases.add(purchase);
				boolean just_got = provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId());
				// Turns false once any order is newly granted. For example, with two owned items
				// where the first is already flagged and the second is new, the value goes true,
				// then false, and one thank-you dialog appears.
				allProvidedBefore = allProvidedBefore && !just_got;
			}
			if(!allProvidedBefore){
				showAlertDialog("Purchase succeeded", "Thank you!");
			}
			// With nothing to consume, no consume callback will come, so the wait screen is hidden
			// here instead.
			if(purchases.size()>0){
				mainActivity.runOnUiThread(new Runnable() {
					public void run() {
						mHelper.consumeAsync(purchases, mConsumeMultiFinishedListener);
					}
				});	
			} else {
				setIAPWaitScreen(false, null, null);
			}
		}
	};

	/**
	 * Uses the order id as the preference key. The first call for an order finds false, writes
	 * true, grants the item and returns true; every later call for that order returns false
	 * without granting. The flag is written before the grant, and provideProduct2User catches its
	 * own exceptions, so an order whose grant threw is still marked as done.
	 */
	public boolean provideProduct2UserNoDuplicate(String item_id, String orderid){
		boolean ret_code = false;

		if(!GetBoolPreferences(orderid)){
			SavePreferences(orderid, true);
			provideProduct2User(item_id);
			ret_code = true;
			Log.d(TAG, item_id + " orderid: " + orderid + " is just provided");
		} else {
			Log.d(TAG, item_id + " orderid: " + orderid  + " has been provided before. Skipped");
		}

		return ret_code;
	}

	public void provideProduct2User(String item_id){
		GoogleMarketItem item = null;
        try {
            // Hands the SKU to SOOMLA as a market purchase, then reports the sale to fbLogger on
            // SlotsAndroid.activityInst.
            item = new GoogleMarketItem(item_id, null);
            StoreEventHandlers.getInstance().onMarketPurchase(item);

            String productId 		= item.getProductId();
            // Defaults to 1 when no pack matches the product id. For COINS_PACK_2_PRODUCT_ID, the
            // pack price of 4.99 replaces it. The sale is always reported in USD.
            double productPrice 	= 1;

            try {
                VirtualCurrencyPack productCheckout = StoreInfo.getInstance().getPackByGoogleProductId(productId);
                if(productCheckout != null) {
                    productPrice = productCheckout.getPrice();
                }
            } catch(Exception exc) {
                exc.printStackTrace();
            }

            Bundle params = new Bundle();
            params.putString("fb_content_id", productId);
            SlotsAndroid.activityInst.fbLogger.logPurchase(BigDecimal.valueOf(productPrice), Currency.getInstance("USD"), params);
        } catch (Exception ex) {
            // Any failure in this method is printed and swallowed, so callers cannot tell whether
            // the grant went through.
            ex.printStackTrace();
        }

	}
	
	public void closeStore(){
		// Afterwards mHelper is null, so buyConsumableItem and handleActivityResult need openStore
		// to run again; a second closeStore call only logs.
		Log.d(TAG, "Destroying helper.");
		if (mHelper != null) mHelper.dispose();
		mHelper = null;
	}

	/** Verifies the developer payload of a purchase. */
	boolean verifyDeveloperPayload(Purchase p) {
		// A null payload fails verification, and otherwise only an exact match with mPayload
		// passes, since compareTo returning 0 is equivalent to equals here.
		String payload = p.getDeveloperPayload();

		if(payload == null) return false;
		
		return payload.compareTo(mPayload) == 0;
	}

	// Callback for when a consumption is finished
	IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
			// Hidden first, whatever the individual results are.
			setIAPWaitScreen(false, null, null);

			boolean allProvidedBefore = true;
			boolean anyConsumed = false;


			// purchases and results are paired by index.
			for(int pos = 0; pos < purchases.size(); pos++){
				Purchase purchase = purchases.get(pos);
				IabResult result = results.get(pos);
				Log.d(TAG, "Consumption callback. Purchase: " + purchase + ", result: " + result);

				if(result.isSuccess()){
					Log.d(TAG, "Consumption successful. Try provisioning again in case we failed before");
					// Both the purchase path and the inventory path grant before consuming, so
					// this normally returns false and only grants when the order's flag is
					// missing.
					boolean just_got = provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId());
					allProvidedBefore = allProvidedBefore && !just_got;

					anyConsumed = true;
				} else {
					complain("Error while consuming: " + result);
				}
			}

			// If every consumption failed, the user sees neither the dialog nor the toast.
			if(anyConsumed){
				if(!allProvidedBefore){
					showAlertDialog("Purchase succeeded", "Thank you!");
				} else {
					// Consumed, but the items had already been provided before
					Toast.makeText(mContext, "Order processed.", Toast.LENGTH_SHORT).show();
				}
			}

		}
	};

	/**
	 * Errors are only written to the log; the user is shown nothing.
	 */
	void complain(String message) {
		Log.e(TAG, "**** HanaGoogleStore Error: " + message);
	}

	public void showAlertDialog(final String title, final String message){
		// Posted to the UI thread so that billing callbacks can call it.
		mainActivity.runOnUiThread(new Runnable() {
			public void run() {

				AlertDialog.Builder alertDialog = new AlertDialog.Builder(mainActivity);

				// Setting Dialog Title
				alertDialog.setTitle(title);

				// Setting Dialog Message
				alertDialog.setMessage(message);

				// Setting cancelable to false so user will not able to dismiss it
				alertDialog.setCancelable(false);

				// Setting Positive "OK" Button
				alertDialog.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

				// Showing Alert Message
				AlertDialog alertD = alertDialog.create();
				alertD.show();
			}
		});
	}

	public void setIAPWaitScreen(boolean onoff, String title, String msg){
		if(onoff){

			// An existing dialog is reused as it is, so the title and message of a later call made
			// while it is shown are ignored.
			if(iapProgressDialog == null ) {
				iapProgressDialog = new ProgressDialog(this.mainActivity);
				iapProgressDialog.setTitle(title);
				iapProgressDialog.setMessage(msg);
				iapProgressDialog.setCancelable(false);
				iapProgressDialog.setIndeterminate(true);
			}
			iapProgressDialog.show();

		} else {
			if(iapProgressDialog!= null ) {
				iapProgressDialog.dismiss();
				iapProgressDialog = null;
			}
		}

	}


	public void SavePreferences(String key, boolean value){
		SharedPreferences sharedPreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		// commit writes synchronously, so the flag is stored before provideProduct2UserNoDuplicate
		// goes on to grant.
		editor.commit();
	}

	public boolean GetBoolPreferences(String key){
		SharedPreferences sharedPreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
		// An order id that has never been stored reads as false, meaning not yet granted.
		return sharedPreferences.getBoolean(key, false);
	}

}
