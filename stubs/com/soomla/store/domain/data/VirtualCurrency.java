/* Stand-in for the SOOMLA android-store library: a virtual currency of the game (nothing here reads its fields). */
package com.soomla.store.domain.data;

public class VirtualCurrency {

	/**
	 * Arguments ignored; the library keeps them.
	 */
	public VirtualCurrency(String name, String description, String itemId) {
	}
}
