/* Stand-in for Amazon In-App Purchasing v1: the answer to a purchase. */
package com.amazon.inapp.purchasing;

public class PurchaseResponse {

	/**
	 * Lacks the SDK's INVALID_SKU and ALREADY_ENTITLED statuses.
	 */
	public enum PurchaseRequestStatus { SUCCESSFUL, FAILED }

	private final PurchaseRequestStatus purchaseRequestStatus;
	private final Receipt receipt;

	public PurchaseResponse(PurchaseRequestStatus purchaseRequestStatus, Receipt receipt) {
		this.purchaseRequestStatus = purchaseRequestStatus;
		this.receipt = receipt;
	}

	public PurchaseRequestStatus getPurchaseRequestStatus() { return purchaseRequestStatus; }
	public Receipt getReceipt() { return receipt; }
}
