/*
 * Writes two directory entries whose data are larger than four bytes, an 11-character text and 8
 * bytes, at data offsets 100 and 112. The stream then holds exactly 24 bytes, two 12-byte entries,
 * so neither entry writes its data inline.
 */
package com.aspose.drawing.internal.tiffvalue;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.system.io.MemoryStream;

import org.junit.jupiter.api.Test;

/** Directory entries of a classic TIFF are 12 bytes, whatever data they point to. */
class TiffTagEntryTest {

    @Test
    void longTextAndBytesTakeAFourByteOffset() {
        TiffAsciiValue text = new TiffAsciiValue(305);
        text.setText("hello world");
        TiffUndefinedValue bytes = new TiffUndefinedValue(37500);
        bytes.setValues(new byte[8]);
        OffsetStream stream = new OffsetStream(new MemoryStream(), true);
        StreamWriter2 writer = new StreamWriter2(stream);
        // The second argument is the offset the entry records; the data itself adds nothing to
        // this stream.
        text.write(writer, 100);
        bytes.write(writer, 112);
        assertEquals(24, stream.readAllBytes().length);
    }
}
