/*
 * Robolectric tests of the Google Play purchase path, run through SlotsAndroid against the billing
 * stubs, where the static IabHelper.ownedPurchases map plays the Play account. Each test launches
 * the activity and buys or pre-owns a pack. It then reads the stubs' log tags, the activity's
 * preferences, and the dialogs and toasts shown, to see what was credited, recorded and consumed.
 */
package com.cyrevik.mayasecret;

import static com.cyrevik.mayasecret.SlotsAndroidTest.launch;
import static com.cyrevik.mayasecret.SlotsAndroidTest.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HanaGoogleStoreTest {

	static final String SKU = HanaGameAssets.COINS_PACK_2_PRODUCT_ID;
	static final String CREDITS = "SOOMLA StoreEvents";

	/**
	 * ownedPurchases is static, so a purchase one test leaves unconsumed would otherwise be owned
	 * at the next test's launch and credited there.
	 */
	@After
	public void emptyTheAccount() {
		IabHelper.ownedPurchases.clear();
	}

	/**
	 * Builds the JSON the Purchase stub reads; values go in unescaped, so none may contain a
	 * quote.
	 */
	static String purchaseData(String sku, String orderId, String payload) {
		return "{\"productId\":\"" + sku + "\",\"orderId\":\"" + orderId + "\",\"developerPayload\":\"" + payload + "\"}";
	}

	/**
	 * Puts a purchase in the account as if it had been bought earlier and never consumed.
	 */
	static void own(String sku, String orderId, String payload) throws Exception {
		IabHelper.ownedPurchases.put(sku, new Purchase(purchaseData(sku, orderId, payload)));
	}

	/** Buys SKU and answers as Play's purchase screen would, through the activity. */
	static void buy(SlotsAndroid activity, int resultCode, String orderId, String payload) {
		// Unless SKU is already owned, the helper stub only remembers the listener here; the
		// result below, sent with RC_REQUEST, delivers Play's answer.
		activity.googleStore.buyConsumableItem(SKU);
		activity.onActivityResult(HanaGoogleStore.RC_REQUEST, resultCode,
				new Intent().putExtra("INAPP_PURCHASE_DATA", purchaseData(SKU, orderId, payload)));
	}

	@Test
	public void paidPurchaseIsCreditedThenConsumedOnOk() throws Exception {
		SlotsAndroid activity = launch().get();

		buy(activity, Activity.RESULT_OK, "order-1", HanaGoogleStore.mPayload);

		// The order id is stored as a true flag in the activity's preferences.
		assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("order-1", false));
		assertEquals(Arrays.asList("onMarketPurchase: " + SKU), messages(CREDITS));
		assertEquals(Arrays.asList("logPurchase: 4.99 USD " + SKU), messages("AppEventsLogger"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Purchase succeeded", shadowOf(dialog).getTitle().toString());
		assertEquals("Thank you!", shadowOf(dialog).getMessage().toString());
		// Still owned: consuming waits for the dialog's button.
		assertTrue(IabHelper.ownedPurchases.containsKey(SKU));

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs what the click left queued on the main looper before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(IabHelper.ownedPurchases.containsKey(SKU));
		assertEquals("Order processed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelledPurchaseCreditsNothing() throws Exception {
		SlotsAndroid activity = launch().get();

		buy(activity, Activity.RESULT_CANCELED, "order-2", HanaGoogleStore.mPayload);

		assertTrue(messages(CREDITS).isEmpty());
		assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getAll().isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void purchaseWithAnotherPayloadCreditsNothing() throws Exception {
		SlotsAndroid activity = launch().get();

		// Play says OK, but the payload is not the store's, so nothing is credited.
		buy(activity, Activity.RESULT_OK, "order-3", "another payload");

		assertTrue(messages(CREDITS).isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void buyingAnOwnedPackCreditsAndConsumesTheOwnedOne() throws Exception {
		SlotsAndroid activity = launch().get();
		own(SKU, "order-4", HanaGoogleStore.mPayload);

		// Already owned, so launchPurchaseFlow answers at once with response 7 and no activity
		// result is needed.
		activity.googleStore.buyConsumableItem(SKU);

		// The first dialog shown is the wait dialog, closed again by the end.
		ProgressDialog wait = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertFalse(wait.isShowing());
		assertEquals(Arrays.asList("onMarketPurchase: " + SKU), messages(CREDITS));
		assertFalse(IabHelper.ownedPurchases.containsKey(SKU));
	}

	@Test
	public void startRestoresOwnedPurchasesWithTheStorePayloadOnly() throws Exception {
		own(SKU, "order-5", HanaGoogleStore.mPayload);
		own(HanaGameAssets.GEMS_PACK_1_PRODUCT_ID, "order-6", "another payload");

		launch();

		assertEquals(Arrays.asList("onMarketPurchase: " + SKU), messages(CREDITS));
		assertFalse(IabHelper.ownedPurchases.containsKey(SKU));
		assertTrue(IabHelper.ownedPurchases.containsKey(HanaGameAssets.GEMS_PACK_1_PRODUCT_ID));
	}

	@Test
	public void orderCreditedBeforeIsNotCreditedAgain() throws Exception {
		ActivityController<? extends SlotsAndroid> first = launch();
		buy(first.get(), Activity.RESULT_OK, "order-7", HanaGoogleStore.mPayload);
		first.destroy(); // closed before the purchase was consumed
		// Drops the first activity's dialogs so the check below sees only the second launch's.
		ShadowAlertDialog.reset();

		// Same activity class, so same preferences: order-7 is found credited, and the still-owned
		// purchase is consumed without a second credit or dialog.
		launch();

		assertEquals(Arrays.asList("onMarketPurchase: " + SKU), messages(CREDITS));
		assertFalse(IabHelper.ownedPurchases.containsKey(SKU));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Order processed.", ShadowToast.getTextOfLatestToast());
	}
}
