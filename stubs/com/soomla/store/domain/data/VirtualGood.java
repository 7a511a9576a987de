/* Stand-in for the SOOMLA android-store library: a virtual good (the game's catalogue lists none). */
package com.soomla.store.domain.data;

public class VirtualGood {
}
