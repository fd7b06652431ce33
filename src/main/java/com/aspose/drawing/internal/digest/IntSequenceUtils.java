/*
 * Treats a ColorPalette2 as a sequence of ARGB integers: it tests the length against a power of
 * two, counts distinct values through an occurrence map, copies the entries into a list, and
 * compares two palettes entry by entry.
 */
package com.aspose.drawing.internal.digest;

public final class IntSequenceUtils {
    public static boolean isLengthAtLeastPow2(com.aspose.drawing.internal.imaging2.ColorPalette2 ints, int exp) {
        // The count is compared as a double with 2 raised to exp; for exp 4 a palette of 16
        // entries passes and one of 15 fails.
        return (ints != null ? Integer.valueOf(ints.getCount()) : null).intValue() >= com.aspose.drawing.internal.uri.MathUtil.pow(2.0, exp);
    }

    public static int countDistinct(com.aspose.drawing.internal.imaging2.ColorPalette2 ints) {
        return countOccurrences(ints).size();
    }

    public static com.aspose.drawing.system.collections.Generic.IGenericDictionary<Integer, Integer> countOccurrences(com.aspose.drawing.internal.imaging2.ColorPalette2 ints) {
        // Presized to the entry count, which is the most distinct keys the map can end up holding.
        com.aspose.drawing.system.collections.Generic.IGenericDictionary<Integer, Integer> res = new com.aspose.drawing.system.collections.Generic.Dictionary<Integer, Integer>(ints.getCount());
        for (int i : ints.getArgbEntries()) {
            // tryGetValue reports through a one-element array; a seen value is incremented and a
            // new one starts at 1, so entries 5, 5, 7 give {5: 2, 7: 1}.
            Integer[] tmp = new Integer[] { null };
            if (res.tryGetValue(i, tmp)) {
                res.set_Item(i, (tmp[0].intValue() + 1));
            }
            else {
                res.addItem(i, 1);
            }
        }

        return res;
    }

    public static com.aspose.drawing.system.collections.Generic.IGenericEnumerable<Integer> toList(com.aspose.drawing.internal.imaging2.ColorPalette2 ints) {
        com.aspose.drawing.system.collections.Generic.List<Integer> result = new com.aspose.drawing.system.collections.Generic.List<Integer>();
        int size = ints.getCount();
        for (int i = 0; i < size; i++) {
            result.add(ints.getArgb(i));
        }

        return result;
    }

    public static boolean sequencesEqual(com.aspose.drawing.internal.imaging2.ColorPalette2 first, com.aspose.drawing.internal.imaging2.ColorPalette2 second) {
        // The same reference, including both being null, counts as equal before the null checks
        // run.
        if (first == second) {
            return true;
        }

        if (first == null || second == null || first.getCount() != second.getCount()) {
            return false;
        }

        int size = first.getCount();
        // Order matters: palettes with the same values in a different order are unequal.
        for (int i = 0; i < size; i++) {
            if (first.getArgb(i) != second.getArgb(i)) {
                return false;
            }
        }

        return true;
    }
}
