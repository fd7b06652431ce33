/*
 * Runs a Type 2 charstring that contains a hintmask through Type1Decoder and CharStringInterpreter
 * into a GlyphOutline. The test then checks the outline's bounds. If the mask byte after hintmask
 * were read as an operand, the following rlineto would get wrong operands and the bounds would
 * change.
 */
package com.aspose.drawing.internal.type1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.matrix.Matrix2x2;
import com.aspose.drawing.internal.parsing.TokenSource;
import org.junit.jupiter.api.Test;

/** Type 2 charstrings of CFF-flavoured OpenType fonts drawn into glyph outlines. */
class CharStringHintMaskTest {
    @Test
    void aHintMaskAfterHstemStemsSkipsItsMaskByte() {
        // 0 50 hstem, 100 200 rmoveto, hintmask 0x80 (one stem, one mask byte), 300 0 rlineto, endchar
        byte[] code = { (byte) 139, (byte) 189, 1, (byte) 239, (byte) 247, 92, 21, 19, (byte) 0x80,
                (byte) 247, (byte) 192, (byte) 139, 5, 14 };
        Type1Decoder decoder = new Type1Decoder(2);
        GlyphOutline glyph = new GlyphOutline();
        // The interpreter draws into glyph, whose bounds are read next.
        decoder.setInterpreter(new CharStringInterpreter(decoder, null, null, glyph));
        decoder.setDataSource(new TokenSource(code));
        Matrix2x2 bounds = glyph.getBounds();
        // The path moves to (100, 200), then goes 300 to the right to (400, 200). So x spans
        // 100..400 (m11, m21) and y stays at 200 (m12, m22).
        assertEquals(100, bounds.m11, 1e-9);
        assertEquals(400, bounds.m21, 1e-9);
        assertEquals(200, bounds.m12, 1e-9);
        assertEquals(200, bounds.m22, 1e-9);
    }
}
