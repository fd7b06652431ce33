/*
 * Writes a DibImage's header, palette and pixel data through a BinaryWriter in one of two ways.
 * writeWithOffset works inside a region described by the constructor's offsets: it seeks to each
 * part's position and picks the header layout by the header's runtime type. writeBitmap ignores
 * the fields and writes the three parts back to back from the current position, picking the layout
 * by the header's size field.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bmp2.BitmapCoreHeader;
import com.aspose.drawing.internal.bmp2.BitmapInfoHeader;
import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.buffers.IntByteCopier;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class DibWriter {
    /**
     * Offsets are relative to startOffset; relativeOffset, dataSize and paletteOffset are read as
     * unsigned 32-bit values through the 0xFFFFFFFFL mask wherever they are used.
     */
    private long startOffset;
    private int headerLength;
    private long relativeOffset;
    private long dataSize;
    private long paletteOffset;
    private long imageOffset;
    private int colorDepth;

    public DibWriter(long startOffset, int headerLength, long relativeOffset, long dataSize, long paletteOffset, long imageOffset, int colorDepth) {
        this.startOffset = startOffset;
        this.headerLength = headerLength;
        this.relativeOffset = relativeOffset;
        this.dataSize = dataSize;
        this.paletteOffset = paletteOffset;
        this.imageOffset = imageOffset;
        this.colorDepth = colorDepth;
    }

    /**
     * Leaves every field zero; writeBitmap reads none of them, and writeWithOffset then writes
     * nothing whenever the stream position is zero or more.
     */
    public DibWriter() {
    }

    /**
     * Acts only while the stream position is before startOffset + headerLength. beenWritten is the
     * distance left to that end, taken before any seek; the zero-dataSize branch seeks with it.
     * Example: startOffset 100, headerLength 50, position 120 give 30.
     */
    public final void writeWithOffset(BinaryWriter writer, Record record) {
        int beenWritten = (int) (startOffset + headerLength - writer.getBaseStream().getPosition());
        if (headerLength > writer.getBaseStream().getPosition() - startOffset) {
            DibImage image = (DibImage) record;
            if ((dataSize & (0xFFFFFFFFL)) > 0) {
                // The header goes at startOffset + relativeOffset, not at the current position.
                writer.getBaseStream().seek(startOffset + (relativeOffset & (0xFFFFFFFFL)), 0);

                // These field orders repeat BitmapCoreHeaderWriter and BitmapInfoHeaderWriter, so
                // a layout change must be made in both places.
                if (TypeHelper.is(image.getHeader(), BitmapCoreHeader.class)) {
                    BitmapCoreHeader bitmapCoreHeader = TypeHelper.as(image.getHeader(), BitmapCoreHeader.class);
                    writer.write((bitmapCoreHeader.getSize() & (0xFFFFFFFFL)));
                    writer.write((bitmapCoreHeader.getWidth() & (0xFFFF)));
                    writer.write((bitmapCoreHeader.getHeight() & (0xFFFF)));
                    writer.write((bitmapCoreHeader.getPlanes() & (0xFFFF)));
                    writer.write((bitmapCoreHeader.getBitCount() & (0xFFFF)));
                } else {
                    BitmapInfoHeader bitmapInfoHeader = TypeHelper.as(image.getHeader(), BitmapInfoHeader.class);
                    if (bitmapInfoHeader == null) {
                        throw new InvalidOperationException("Unexpected DeviceIndependentBitmap Header");
                    }
                    writer.write(bitmapInfoHeader.getSize() & (0xFFFFFFFFL));
                    writer.writeInt32(bitmapInfoHeader.getWidth());
                    writer.writeInt32(bitmapInfoHeader.getHeight());
                    writer.write((bitmapInfoHeader.getPlanes() & (0xFFFF)));
                    writer.write((bitmapInfoHeader.getBitCount() & (0xFFFF)));
                    writer.write(bitmapInfoHeader.getCompression() & (0xFFFFFFFFL));
                    writer.write(bitmapInfoHeader.getImageSize() & (0xFFFFFFFFL));
                    writer.writeInt32(bitmapInfoHeader.getXPelsPerMeter());
                    writer.writeInt32(bitmapInfoHeader.getYPelsPerMeter());
                    writer.write(bitmapInfoHeader.getColorsUsed() & (0xFFFFFFFFL));
                    writer.write(bitmapInfoHeader.getColorsImportant() & (0xFFFFFFFFL));
                }
                // The palette is written only when more than 3 bytes of the data remain after the header
                if ((int) ((dataSize & (0xFFFFFFFFL)) - (writer.getBaseStream().getPosition() - (startOffset + (relativeOffset & (0xFFFFFFFFL))) & (0xFFFFFFFFL))) > 3) {
                    // Reached when dataSize minus the header's span from the seek point exceeds 3:
                    // a 40-byte header with dataSize 1064 leaves 1024 and the palette is written,
                    // with dataSize 42 it is not. Each palette int becomes four bytes.
                    byte[] paletteBytes = new byte[image.getPalette().length * 4];
                    IntByteCopier.ArrayCopy.blockCopy(image.getPalette(), 0, paletteBytes, 0, paletteBytes.length);
                    writer.write(paletteBytes);
                }
                // Pixel data lands at startOffset + paletteOffset, however long the palette was or
                // whether it was written.
                writer.getBaseStream().seek(startOffset + (paletteOffset & (0xFFFFFFFFL)), 0);
                writer.write(image.getPixelData());
            } else
                // No bitmap data: skip to the end of the record
                writer.getBaseStream().seek(beenWritten, 1);
        }
    }

    public final void writeBitmap(BinaryWriter writer, DibImage image) {

        // The size field is read as unsigned: exactly 12 selects the core layout, and any other
        // value selects the info layout.
        if ((image.getHeader().getSize() & (0xFFFFFFFFL)) == 12) {
            BitmapCoreHeaderWriter headerWriter = new BitmapCoreHeaderWriter();

            headerWriter.write(writer, image.getHeader());
        } else {
            BitmapInfoHeaderWriter headerWriter = new BitmapInfoHeaderWriter();
            headerWriter.write(writer, image.getHeader());
        }

        // A null palette is skipped; no seeking happens here, so pixel data follows directly after
        // whatever was written before.
        if (image.getPalette() != null) {
            byte[] paletteBytes = new byte[image.getPalette().length * 4];
            IntByteCopier.ArrayCopy.blockCopy(image.getPalette(), 0, paletteBytes, 0, paletteBytes.length);
            writer.write(paletteBytes);
        }

        writer.write(image.getPixelData());
    }
}
