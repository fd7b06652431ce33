/*
 * Reads a Panose from ten consecutive bytes, one per field. The order is family type, serif style,
 * weight, proportion, contrast, stroke variation, arm style, letterform, midline and x-height.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.Panose;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class TransformReader extends RecordReader
{
    public TransformReader() {}

    @Override
    public Panose read(BinaryStreamReader reader)
    {
        Panose panose = new Panose();

        // FontRecordReader calls this straight after its code page field and reads its flags next,
        // so exactly ten bytes must be consumed here.
        panose.setFamilyType(reader.readByte());
        panose.setSerifStyle(reader.readByte());
        panose.setWeight(reader.readByte());
        panose.setProportion(reader.readByte());
        panose.setContrast(reader.readByte());
        panose.setStrokeVariation(reader.readByte());
        panose.setArmStyle(reader.readByte());
        panose.setLetterform(reader.readByte());
        panose.setMidline(reader.readByte());
        panose.setXHeight(reader.readByte());

        return panose;
    }
}
