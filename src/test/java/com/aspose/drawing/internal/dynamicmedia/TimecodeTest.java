/*
 * Checks that a 25 fps timecode, written as XMP, carries its format as the element text
 * 25Timecode.
 */
package com.aspose.drawing.internal.dynamicmedia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * A timecode written as XMP text.
 */
class TimecodeTest {

    @Test
    void xmpTextHoldsTheFormatValue() {
        String xmp = new Timecode(TimecodeFormat.fps25(), "00:00:01:00").toXmpString();
        // Passing xmp as the message prints the whole text when the check fails.
        assertTrue(xmp.contains(">25Timecode</"), xmp);
    }
}
