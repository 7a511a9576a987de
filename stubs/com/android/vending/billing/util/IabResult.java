/* Stand-in for Google Play's in-app billing helper: the result of a billing operation. */
package com.android.vending.billing.util;

public class IabResult {

	public int responseCode;
	private final String mMessage;

	public IabResult(int response, String message) {
		responseCode = response;
		mMessage = message;
	}

	public int getResponse() { return responseCode; }
	public boolean isSuccess() { return responseCode == 0; }
	public boolean isFailure() { return !isSuccess(); }

	public String toString() {
		return "IabResult: " + mMessage + " (response: " + responseCode + ")";
	}
}
