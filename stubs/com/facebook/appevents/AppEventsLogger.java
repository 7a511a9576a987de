/*
 * Stand-in for Facebook App Events (an ad-measurement service whose SDK sends events to Facebook's
 * servers). It logs each purchase with android.util.Log and sends nothing anywhere.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
		// Null parameters throw here; the SDK accepts a null bundle.
		Log.d("AppEventsLogger", "logPurchase: " + purchaseAmount + " " + currency.getCurrencyCode()
				+ " " + parameters.getString("fb_content_id"));
	}
}
