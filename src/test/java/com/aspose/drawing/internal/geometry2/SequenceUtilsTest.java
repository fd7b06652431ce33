/*
 * Checks that the sequence helpers give empty arrays, not null, when there is nothing to return.
 */
package com.aspose.drawing.internal.geometry2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.internal.specialized.StringList;
import org.junit.jupiter.api.Test;

class SequenceUtilsTest {
    @Test
    void toArrayOfAnEmptyCollectionIsEmpty() {
        assertEquals(0, SequenceUtils.toArrayOf(new StringList()).length);
    }

    @Test
    void skipExceptAndDistinctOfNothingAreEmpty() {
        // Skipping as many elements as the array holds leaves nothing, and take on an empty array
        // stays empty even when asked for two.
        assertEquals(0, SequenceUtils.skip(new String[] { "a" }, 1).length);
        assertEquals(0, SequenceUtils.take(new String[0], 2).length);
        // except on an empty source is empty whatever the second array holds.
        assertEquals(0, SequenceUtils.except(new String[0], new String[] { "a" }).length);
        assertEquals(0, SequenceUtils.distinctInts(new int[0]).length);
    }
}
