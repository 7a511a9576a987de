/* Stand-in for the SOOMLA android-store library: a category of virtual items (nothing here reads its fields). */
package com.soomla.store.domain.data;

public class VirtualCategory {

	/**
	 * Arguments ignored; the library keeps them.
	 */
	public VirtualCategory(String name, int id) {
	}
}
