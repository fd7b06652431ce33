package com.aspose.drawing.internal.arrays4;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Byte sizes of the type codes: each unsigned integer type is as wide as its signed twin.
 */
class TypeHelperTest {
    @Test
    void unsignedTypesHaveTheSizeOfTheirSignedTwins() {
        assertEquals(2, TypeHelper.byteSize(7));
        assertEquals(2, TypeHelper.byteSize(8));
        assertEquals(4, TypeHelper.byteSize(9));
        assertEquals(4, TypeHelper.byteSize(10));
        assertEquals(8, TypeHelper.byteSize(11));
        assertEquals(8, TypeHelper.byteSize(12));
    }
}
