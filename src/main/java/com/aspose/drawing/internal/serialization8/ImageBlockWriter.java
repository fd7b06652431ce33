/*
 * Writes a MetafileData record as its type, its declared data size and then the raw metafile
 * bytes. ImageTypeWriter constructs it for image type 2.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.MetafileData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ImageBlockWriter extends Serializer {
    final private MetafileData image;
    private final int startOffset;
    private final int endOffset;

    public ImageBlockWriter(MetafileData image, int i, int j) {
        this.image = image;
        this.startOffset = i;
        this.endOffset = j;
    }

    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        MetafileData data = (MetafileData) record;
        writer.write(data.getType() & 0xFFFFFFFFl);
        // The size is taken from the getter, independent of the byte array written next.
        writer.write(data.getMetafileDataSize() & 0xFFFFFFFFl);
        writer.write(data.getMetafileData());
    }
}
