/* Stand-in for Google Play's in-app billing helper: the result of a billing operation. */
package com.android.vending.billing.util;

public class IabResult {

	private final int mResponse;
	private final String mMessage;

	public IabResult(int response, String message) {
		mResponse = response;
		// Kept as given; the library appends a response description.
		mMessage = message;
	}

	public int getResponse() { return mResponse; }
	public boolean isSuccess() { return mResponse == 0; }
	public boolean isFailure() { return !isSuccess(); }

	public String toString() {
		return "IabResult: " + mMessage + " (response: " + mResponse + ")";
	}
}
