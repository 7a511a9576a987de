/*
 * Robolectric tests of the activity's setup, teardown and Amazon purchase path, plus the two
 * helpers HanaGoogleStoreTest also uses. launch starts the activity the way the launcher does, and
 * messages reads back what the code under test and the stubs wrote to android.util.Log.
 */
package com.cyrevik.mayasecret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.Receipt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlotsAndroidTest {

	/** Starts the manifest's launcher activity with its launch intent, as Android does. */
	static ActivityController<? extends SlotsAndroid> launch() throws Exception {
		// Goes through the manifest's launch intent, so if the manifest names a SlotsAndroid
		// subclass, that subclass is the one tested; asSubclass throws ClassCastException if the
		// class is not a SlotsAndroid.
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends SlotsAndroid> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(SlotsAndroid.class);
		// setup drives the activity through create, start and resume, so onCreate's store setup
		// has run by the time it returns.
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	static List<String> messages(String tag) {
		List<String> messages = new ArrayList<String>();
		// Returns one tag's messages in the order logged; ShadowLog is cleared between tests, so
		// each test sees only its own.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	@Test
	public void startSetsUpTheGoogleStoreAndTheAmazonObserver() throws Exception {
		SlotsAndroid activity = launch().get();

		assertSame(activity, SlotsAndroid.activityInst);
		List<String> store = messages(HanaGoogleStore.TAG);
		assertTrue(store.toString(), store.contains("Setup successful. Querying inventory."));
		assertTrue(store.toString(), store.contains("Query inventory was successful."));
		List<String> amazon = messages("Amazon-IAP");
		// The PurchasingManager stub reports sandbox availability on registration and fails every
		// user id request, so no Amazon user id is kept.
		assertTrue(amazon.toString(), amazon.contains("onSdkAvailable recieved: Response -true"));
		assertTrue(amazon.toString(), amazon.contains("IdRequestStatus:FAILED"));
		assertNull(activity.amazonIAPUserId);
	}

	@Test
	public void destroyClosesTheStore() throws Exception {
		launch().destroy();

		assertTrue(messages(HanaGoogleStore.TAG).contains("Destroying helper."));
	}

	@Test
	public void creditedPackIsLoggedWithItsCataloguePrice() throws Exception {
		HanaGoogleStore store = launch().get().googleStore;

		store.provideProduct2User(HanaGameAssets.GEMS_PACK_3_PRODUCT_ID);
		// A product outside the catalogue is still logged, at 1.0 USD.
		store.provideProduct2User("unknown.product");

		assertEquals(Arrays.asList("logPurchase: 6.99 USD " + HanaGameAssets.GEMS_PACK_3_PRODUCT_ID,
				"logPurchase: 1.0 USD unknown.product"), messages("AppEventsLogger"));
	}

	@Test
	public void amazonUserIdIsKeptFromASuccessfulAnswer() throws Exception {
		SlotsAndroid activity = launch().get();

		// The observer is built directly here, since the stubbed PurchasingManager never answers
		// successfully.
		new HanaAmazonIAPObserver(activity).onGetUserIdResponse(new GetUserIdResponse("request-1",
				GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL, "amazon-user-1"));

		assertEquals("amazon-user-1", activity.amazonIAPUserId);
	}

	@Test
	public void amazonPurchaseCreditsThePackOnlyWhenSuccessful() throws Exception {
		HanaAmazonIAPObserver observer = new HanaAmazonIAPObserver(launch().get());
		String sku = HanaGameAssets.GEMS_PACK_2_PRODUCT_ID;

		// A failed answer must credit nothing; the successful one credits once and logs the pack's
		// 2.99 catalogue price.
		observer.onPurchaseResponse(new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.FAILED, new Receipt(sku)));
		assertTrue(messages("SOOMLA StoreEvents").isEmpty());

		observer.onPurchaseResponse(new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL, new Receipt(sku)));
		assertEquals(Arrays.asList("onMarketPurchase: " + sku), messages("SOOMLA StoreEvents"));
		assertEquals(Arrays.asList("logPurchase: 2.99 USD " + sku), messages("AppEventsLogger"));
	}
}
