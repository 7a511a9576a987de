/*
 * Stand-in for Amazon In-App Purchasing v1. There is no Amazon Appstore and no Amazon account here:
 * the SDK reports itself available in sandbox mode, and a user id request fails.
 */
package com.amazon.inapp.purchasing;

import java.util.UUID;

public class PurchasingManager {

	private static BasePurchasingObserver sObserver;

	public static void registerObserver(BasePurchasingObserver observer) {
		sObserver = observer;
		// Called back at once here; the SDK calls back asynchronously.
		observer.onSdkAvailable(true);
	}

	public static String initiateGetUserIdRequest() {
		String requestId = UUID.randomUUID().toString();
		sObserver.onGetUserIdResponse(new GetUserIdResponse(requestId,
				GetUserIdResponse.GetUserIdRequestStatus.FAILED, null));
		return requestId;
	}
}
