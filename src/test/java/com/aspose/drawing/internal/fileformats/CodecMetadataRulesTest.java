/*
 * Fixes three rules. ExtensionMap maps an extension to the format flags that claim it.
 * LangAlternative serializes a value as an XMP rdf:Alt with the x-default language and XML
 * escaping. GraphicControlExtension packs its flags and writes the GIF graphic control block.
 */
package com.aspose.drawing.internal.fileformats;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.gif.GraphicControlExtension;
import com.aspose.drawing.internal.xmp.LangAlternative;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;

import org.junit.jupiter.api.Test;

/**
 * Rules of the file-format lookup by extension, the XMP language alternative and the GIF graphic
 * control block.
 */
class CodecMetadataRulesTest {

    @Test
    void extensionLookupTrimsIgnoresCaseAndCollectsEveryFormatOfTheExtension() {
        // The lookup trims the spaces and ignores case, so " .TIF " finds the same entry as
        // ".tif".
        List<Long> flags = ExtensionMap.getFlags(" .TIF ");
        // ".tif" belongs to classic TIFF (0x20) and to BigTIFF (0x80000000).
        assertEquals(2, flags.size());
        assertTrue(flags.contains(0x20L));
        assertTrue(flags.contains(0x80000000L));

        // An unknown extension and a blank string both give null, not an empty list.
        assertNull(ExtensionMap.getFlags(".nosuch"));
        assertNull(ExtensionMap.getFlags("  "));
    }

    @Test
    void extensionLookupHandsOutACopy() {
        // Clearing the returned list must not touch the map, so a second lookup still finds the
        // single .bmp format.
        ExtensionMap.getFlags(".bmp").clear();
        assertEquals(1, ExtensionMap.getFlags(".bmp").size());
    }

    @Test
    void languageAlternativeEscapesItsValues() {
        LangAlternative alt = new LangAlternative("a<b & \"c\"");
        assertEquals("<rdf:Alt><rdf:li xml:lang=\"x-default\">a&lt;b &amp; &quot;c&quot;</rdf:li></rdf:Alt>",
                alt.serialize());
    }

    @Test
    void graphicControlBlockIsEightBytesWithLittleEndianDelay() {
        // Transparent colour with disposal 2 packs to 1 | (2 << 2) = 0x09.
        GraphicControlExtension gce = new GraphicControlExtension(0x0123, true, (byte) 7, false, 2);
        MemoryStream out = new MemoryStream();
        gce.writeTo(out);
        // Bytes in order: introducer 0x21, label 0xF9, block size 4, packed flags 0x09, delay
        // 0x0123 low byte first (0x23 then 0x01), transparent index 7, and a zero terminator.
        assertArrayEquals(new byte[] {0x21, (byte) 0xF9, 4, 0x09, 0x23, 0x01, 7, 0}, out.toArray());
    }

    @Test
    void disposalMethodAboveSevenIsRejected() {
        // The disposal method has three bits, so 8 does not fit and packFlags throws.
        assertThrows(RuntimeException.class, () -> GraphicControlExtension.packFlags(false, false, 8));
    }
}
