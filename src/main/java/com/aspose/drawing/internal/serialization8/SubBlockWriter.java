/*
 * Writes a TransformedImageData inside a block of known length: an optional transform, then the
 * image object, sized to whatever length the transform leaves.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TransformedImageData;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class SubBlockWriter extends Serializer {
    private final long flags;
    private final int blockLength;

    public SubBlockWriter(long j, int i) {
        flags = j;
        blockLength = i;
    }

    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        // The position before the transform is kept so its byte count can be subtracted. For a
        // block of 100, a transform that takes 24 bytes leaves 76 for the image.
        long pos = writer.getStream().getPosition();
        TransformedImageData data = (TransformedImageData) record;
        if ((flags & 0x2l) > 0l)
            new HeaderRecordWriter().write(data.getTransform(), writer);
        int size = blockLength - (int) (writer.getStream().getPosition() - pos);
        // A null image object writes nothing after the transform.
        if (data.getImageObject() != null)
            new ImageTypeWriter(null, size, size).write(data.getImageObject(), writer);
    }
}
