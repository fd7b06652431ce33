/*
 * Reads the optional tail of a texture brush. A transform is read when flag bit 0x2 is set, and an
 * image object is read only when enough of the given size remains.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.ImageObjectData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TransformedImageData;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class BrushDataReader extends AbstractReader
{
    public BrushDataReader(long flags, int remainingSize)
    {
        this.flags = flags;
        this.remainingSize = remainingSize;
    }

    private final long flags;
    private final int remainingSize;

    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final long streamPos = reader.getBaseStream().getPosition();

        final TransformedImageData record = new TransformedImageData();
        if ((flags & (long)0x2) > 0)
        {
            record.setTransform((TransformMatrixData) new SixIntReader().parse(reader));
        }

        // The bytes consumed since streamPos are taken off remainingSize. For example, 84 with a
        // transform of 24 bytes leaves 60, which is above 24, so the image is read. A result of 24
        // or less leaves the image object unset.
        if (remainingSize - (int)(reader.getBaseStream().getPosition() - streamPos) > 24) {
            record.setImageObject((ImageObjectData) new ImageTypeReader().parse(reader));
        }

        return record;
    }
}
