/*
 * Writes an image object record and dispatches its content by image type. Type 0 writes no content
 * and only moves the stream, type 1 goes to BitmapDataWriter, type 2 goes to ImageBlockWriter, and
 * any other type throws WmfDataException naming the type. The two offsets given at construction
 * are passed on to the content writers. A preset image, if one is given, takes the place of the
 * record passed to write. SubBlockWriter uses this class with no preset and with both offsets set
 * to the space left in its block.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.EmfPlusBitmapData;
import com.aspose.drawing.internal.emfplus.ImageData;
import com.aspose.drawing.internal.emfplus.ImageObjectData;
import com.aspose.drawing.internal.emfplus.MetafileData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.gdiplus.ImageDataType;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.internal.serialization7.ArrayWriters;

public class ImageTypeWriter extends Serializer {
    final private ImageObjectData image;
    private final int startOffset;
    private final int endOffset;

    public ImageTypeWriter(ImageObjectData image, int i, int j) {
        this.image = image;
        this.startOffset = i;
        this.endOffset = j;
    }

    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        ImageObjectData data = (ImageObjectData) record;
        ImageData imageData;
        int ii;
        int jj;
        // Without a preset, the version key and type are written here first and 8 is subtracted
        // from both offsets, so 100 becomes 92.
        if (image == null) {
            ArrayWriters.writeKey(data.getVersion(), writer);
            writer.write(data.getType() & 0xFFFFFFFFl);
            // With no preset, the content writers receive null as their own preset.
            imageData = null;
            ii = startOffset - 8;
            jj = endOffset - 8;
        } else {
            // A preset image replaces the passed record, and the offsets are taken as given.
            data = image;
            imageData = image.getImageContent();
            ii = startOffset;
            jj = endOffset;
        }
        // The type is cast to int, so only its low 32 bits choose the case.
        switch ((int) data.getType()) {
        case 0:
            // No bytes are written for this type; only the stream position changes.
            writer.getStream().seek(ii, 1);
            break;
        case 1:
            // Casting a null preset content succeeds. A non-null preset content that is not bitmap
            // data fails with ClassCastException.
            new BitmapDataWriter((EmfPlusBitmapData) imageData, ii, jj).write(data.getImageContent(), writer);
            break;
        case 2:
            new ImageBlockWriter((MetafileData) imageData, ii, jj).write(data.getImageContent(), writer);
            break;
        default:
            throw new WmfDataException(StringFormatter.concat(new String[]{"Unknown image type: ",
                    EnumExtensions.toString(ImageDataType.class, data.getType())}));
        }
    }
}
