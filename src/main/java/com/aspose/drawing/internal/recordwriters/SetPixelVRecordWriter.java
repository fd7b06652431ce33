/*
 * Emits a record that sets a single pixel: the inherited header, then a body built by two field
 * writers, each created fresh per call and sharing the caller's BinaryWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PixelColorSetting;
import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;

/**
 * Writes a PixelColorSetting: the pixel position through UnsignedPairWriter, then the color
 * through ColorMaskWriter. The order is fixed.
 */
public class SetPixelVRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        // The cast comes after the header, so a mismatched record leaves header bytes in the
        // stream before the ClassCastException.
        PixelColorSetting record = (PixelColorSetting) metaRecord;
        (new UnsignedPairWriter()).write(binaryWriter, record.getPixel());
        (new ColorMaskWriter()).write(binaryWriter, record.getColor());
        return true;
    }
}
