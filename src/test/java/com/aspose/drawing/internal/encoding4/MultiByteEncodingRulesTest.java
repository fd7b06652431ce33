package com.aspose.drawing.internal.encoding4;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.internal.encoding3.Decoder;

import org.junit.jupiter.api.Test;

/** The rules of the multi-byte code pages: HZ escapes, held lead bytes, GB 18030 four-byte codes, ISCII scripts. */
class MultiByteEncodingRulesTest {

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    void hzWrapsDoubleByteCharsInEscapesAndDoublesTheTilde() {
        HzEncoding hz = new HzEncoding();
        byte[] encoded = hz.getBytes("A\u4e2d~".toCharArray());
        assertArrayEquals(bytes('A', '~', '{', 0x56, 0x50, '~', '}', '~', '~'), encoded);
        assertEquals("A\u4e2d~", new String(hz.getChars(encoded)));
    }

    @Test
    void eucCnHoldsALeadByteAcrossCallsAndFlushesALoneLeadAsQuestionMark() {
        Decoder decoder = new EucCnEncoding().getDecoder();
        char[] chars = new char[4];
        int n = decoder.getChars(bytes(0x41, 0xD6), 0, 2, chars, 0, false);
        n += decoder.getChars(bytes(0xD0, 0xCE), 0, 2, chars, n, true);
        assertEquals("A\u4e2d?", new String(chars, 0, n));
    }

    @Test
    void gb18030WritesSupplementaryCharsAsFourByteCodes() {
        Gb18030Encoding gb = new Gb18030Encoding();
        byte[] encoded = gb.getBytes("\ud800\udc00\u00e9".toCharArray());
        assertArrayEquals(bytes(0x90, 0x30, 0x81, 0x30, 0xA8, 0xA6), encoded);
        assertEquals("\ud800\udc00\u00e9", new String(gb.getChars(encoded)));
    }

    @Test
    void isciiSwitchesScriptWithTheAttributeByteAndJoinsNuktaPairs() {
        CodePage57002Encoding devanagari = new CodePage57002Encoding();
        byte[] encoded = devanagari.getBytes("\u0915\u0958\u0995".toCharArray());
        // ka, qa (written as ka + nukta), then Bengali ka after the switch to script 0x43.
        assertArrayEquals(bytes(0xB3, 0xB3, 0xE9, 0xEF, 0x43, 0xB3), encoded);
        // Read back, qa comes out in its canonical form, ka and the nukta sign.
        assertEquals("\u0915\u0915\u093c\u0995", new String(devanagari.getChars(encoded)));
        // A new conversion starts again in the encoding's own script.
        assertEquals("\u0995", new String(new CodePage57003Encoding().getChars(bytes(0xB3))));
    }
}
