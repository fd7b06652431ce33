/*
 * Decodes pixels through a TileCodec instead of reading raw bytes. For each pixel the codec's
 * encodeTile takes the buffer and a one-element offset array, returns the decoded bytes and moves
 * the offset on. The first four of those bytes are packed as they stand when a color profile was
 * given; without one they become three colour bytes under a fixed 255 top byte. onRowStart resets
 * the codec and fillRows hands a run of rows to the codec's writeTile, so the codec's state
 * carries between calls within a row.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.TileCodec;
import com.aspose.drawing.system.io.MemoryStream;

public class ConvertedRowReader extends PixelRowConverter
{
    /**
     * Shared by every call; its state is cleared only by onRowStart.
     */
    private final TileCodec pixelConverter;
    /**
     * Stays null with the first constructor, which sends every row through the converting branch.
     */
    private MemoryStream colorProfile = null;

    public ConvertedRowReader(int bitsPerPixel, int scanLineLength, int scanLinePadding, RectangleInt clipBounds, TileCodec pixelConverter)
    {
        super(bitsPerPixel, scanLineLength, scanLinePadding, clipBounds);
        this.pixelConverter = pixelConverter;
    }

    public ConvertedRowReader(MemoryStream cp, int bitsPerPixel, int scanLineLength, int scanLinePadding, RectangleInt clipBounds, TileCodec pixelConverter)
    {
        super(bitsPerPixel, scanLineLength, scanLinePadding, clipBounds);
        this.pixelConverter = pixelConverter;
        this.colorProfile = cp;
    }

    /**
     * Converts pixelCount pixels of the row and writes them to the passed int array.
     */
    @Override
    protected void convertRow(Object target, int[] destOffset, ByteStreamCollection buffer, int bufferStartIndex, int bitOffset, int pixelCount)
    {
        int[] rgbArray = TypeHelper.castTo(target, int[].class);

        int endPixel = pixelCount;
        int srcOffset = bufferStartIndex;

        byte[] decodedColors;

        // Without conversion
        if (colorProfile != null)
        {
            for (int i = 0; i < endPixel; i++)
            {
                // the codec advances the offset it is given
                int[] offsetRef = { srcOffset };
                decodedColors = pixelConverter.encodeTile(buffer, offsetRef);
                // The advanced offset is copied back so the next pixel starts where the codec
                // stopped; without this every pixel would decode from the same position.
                srcOffset = offsetRef[0];

                // Bytes 0 to 3 of the decoded pixel fill the int from the top byte down.
                int a = (decodedColors[0] & 0xff) << 24;
                int r = (decodedColors[1] & 0xff) << 16;
                int g = (decodedColors[2] & 0xff) << 8;
                int b = (decodedColors[3] & 0xff);

                int color = (a | r | g | b);
                rgbArray[destOffset[0]++] = color;
            }
        }
        else
        {
            // Converting

            for (int i = 0; i < endPixel; i++)
            {
                int[] offsetRef = { srcOffset };
                decodedColors = pixelConverter.encodeTile(buffer, offsetRef);
                srcOffset = offsetRef[0];

                byte a = decodedColors[0];
                byte r = decodedColors[1];
                byte g = decodedColors[2];
                byte b = decodedColors[3];

                // This is the CmykRowReader formula applied to the decoded bytes: (255 - x) * (255
                // - byte 3) / 255 for bytes 0, 1 and 2. Byte 3 at 0 leaves each field as 255 - x.
                int color = (255 << 24 | (255 - (a & 0xFF)) * (255 - (b & 0xFF)) / 255 << 16 | (255 - (r & 0xFF)) * (255 - (b & 0xFF)) / 255 << 8 | (255 - (g & 0xFF)) * (255 - (b & 0xFF)) / 255);

                rgbArray[destOffset[0]++] = color;
            }
        }
    }

    @Override protected void onRowStart()
    {
        // A codec that keeps state within a row must start each row clean.
        pixelConverter.reset();
    }

    @Override protected void fillRows(ByteStreamCollection buffer, int bufferStartIndex, int bitOffset, int numRows)
    {
        // Rows are handed to the codec as they are; nothing is written to the output here.
        pixelConverter.writeTile(buffer, bufferStartIndex, bitOffset, numRows);
    }
}
