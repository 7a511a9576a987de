/* Stand-in for Amazon In-App Purchasing v1: the answer to an item data request (never asked for here). */
package com.amazon.inapp.purchasing;

/**
 * Empty here, unlike the SDK's class, which carries item data.
 */
public class ItemDataResponse {
}
