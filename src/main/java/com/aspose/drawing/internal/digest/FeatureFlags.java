/*
 * Holds compile-time constant flags and option names, plus a small hash that folds a string's
 * characters into a fixed seed with XOR.
 */
package com.aspose.drawing.internal.digest;

public final class FeatureFlags {
    public static final boolean FLAG_A = false;
    public static final boolean FLAG_B = false;
    public static final String VIRTUALIZATION = "virtualization";
    public static final String INLINE = "inline";
    public static final String VIRTUALIZATION_ALT = "virtualization";

    // --- Simple hash function ---
    public static int hashName(String name) {
        int h = 358071610;
        if (name != null) {
            // A null name returns the seed unchanged; XOR ignores order and cancels pairs, so "ab"
            // and "ba" hash alike and "aa" gives the seed.
            for (int i = 0; i < name.length(); i++)
                h ^= name.charAt(i);
        }
        return h;
    }
}
