/*
 * Checks that TiffValidator gives one verdict in both modes. With validate(true) it returns a
 * boolean; with validate(false) it throws TiffInvalidStateException instead of returning false. A
 * separated page with four 8-bit samples passes both ways, and the same page with three samples
 * fails both ways.
 */
package com.aspose.drawing.internal.tiffvalidation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

import org.junit.jupiter.api.Test;

/**
 * Both modes of the validator give one verdict.
 */
class TiffValidatorTest {

    @Test
    void cmykPageIsJudgedAlikeWithAndWithoutThrowing() {
        TiffTagSet cmyk = new TiffTagSet(2);
        // Photometric interpretation 5 is the TIFF separated colour space, which this test pairs
        // with four samples.
        cmyk.setPhotometricInterpretation(5);
        cmyk.setBitsPerSample(new int[] {8, 8, 8, 8});
        assertTrue(new TiffValidator(cmyk).validate(true));
        assertTrue(new TiffValidator(cmyk).validate(false));

        // The tag set is changed in place, and each new validator reads the current tags.
        cmyk.setBitsPerSample(new int[] {8, 8, 8});
        assertFalse(new TiffValidator(cmyk).validate(true));
        assertThrows(TiffInvalidStateException.class, () -> new TiffValidator(cmyk).validate(false));
    }
}
