/*
 * Holds the mod identifier constant; init is an empty hook that does nothing.
 */
package com.calvibex.cartloadersplus;

public final class Cartloadersplus {
    public static final String MOD_ID = "cartloadersplus";

    public static void init() {
    }
}
