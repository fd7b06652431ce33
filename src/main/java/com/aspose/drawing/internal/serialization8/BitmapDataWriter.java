/*
 * Serializes a bitmap record, and takes one of two paths chosen at construction. With no preset
 * bitmap, the record passed in is the bitmap, and its width, height, stride, pixel format and type
 * are written first as a 20-byte header. With a preset bitmap, no header is written. Either way,
 * the image body is then written by PixelDataWriter or DataBlockWriter, chosen by the bitmap type.
 * The stream position before the body is compared with the position after it, so the size given at
 * construction must match exactly what the body writer produces.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.EmfPlusBitmapData;
import com.aspose.drawing.internal.emfplus.ImageData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.gdiplus.BitmapDataType;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.system.EnumExtensions;

public class BitmapDataWriter extends Serializer
{
    /**
     * Bitmap supplied at construction; when it is null, write() treats its data argument as the
     * bitmap and emits the header itself.
     */
    private final EmfPlusBitmapData bitmap;
    /**
     * Expected byte count; when the header is written here it includes the header, so the body
     * alone must be objectSize minus 20.
     */
    private final int objectSize;
    private final int headerSize;


    public BitmapDataWriter(EmfPlusBitmapData bitmap, int objectSize, int headerSize)
    {
       this.bitmap = bitmap;
       this.objectSize = objectSize;
       this.headerSize = headerSize;
    }
    
    
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        EmfPlusBitmapData bitmapData = null;
        ImageData imageData = null;
        int effectiveObjectSize;
        int effectiveHeaderSize;
        // No preset bitmap: the record itself is the bitmap, so its header fields go out before
        // the body.
        if (this.bitmap == null)
        {
            bitmapData = (EmfPlusBitmapData) data;
            writer.writeInt32(bitmapData.getWidth());
            writer.writeInt32(bitmapData.getHeight());
            writer.writeInt32(bitmapData.getStride());
            writer.writeUInt32(bitmapData.getPixelFormat());
            writer.writeUInt32(bitmapData.getType());
            imageData = null;
            // The header just written is five 4-byte fields, so e.g. objectSize 120 leaves 100
            // bytes expected for the body.
            effectiveObjectSize = this.objectSize - 20;
            // update dynamic parameters
            effectiveHeaderSize = this.headerSize - 20;
        }
        else
        {
            // Preset bitmap: no header is written on this path, so the sizes are used unchanged.
            bitmapData = this.bitmap;
            imageData = this.bitmap.getSource();
            effectiveObjectSize = this.objectSize;
            effectiveHeaderSize = this.headerSize;
        }
        
        // Write image data.
        imageData = bitmapData.getSource();
        // Position before the body, compared after the switch with initial plus
        // effectiveObjectSize.
        long initial = writer.getStream().getPosition();
        
        // The type is cast to int; any value other than 0 or 1 aborts with an exception naming the
        // type.
        switch ((int) bitmapData.getType())
        {
            case 0:
                // Pixel data.
                new PixelDataWriter(bitmapData).write(imageData, writer);
                break;
            case 1:
                // Compressed image data.
                new DataBlockWriter().write(imageData, writer);
                break;
            default:
                throw new WmfDataException(StringFormatter.concat(new String[]{"Unknown bitmap data type: ", EnumExtensions.toString(BitmapDataType.class, bitmapData.getType())}));
        }
        
        // Validate that the written size matches the object size.
        if (initial + effectiveObjectSize != writer.getStream().getPosition())
        {
            // Raised on any mismatch, whether the body came out longer or shorter; e.g. initial
            // 500 and size 100 require the stream to end exactly at 600.
            throw new WmfDataException("Writeed more bytes than the object size.");
        }

    }
}
