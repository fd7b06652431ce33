/*
 * Converts 3-byte YCbCr pixels to 3-byte RGB using lookupTable from YCbCrTableConverter, which is
 * read as consecutive 256-entry sections. Each output byte adds three entries indexed by Cr, Cb
 * and Y and shifts the sum right by 16.
 */
package com.aspose.drawing.internal.pixelconvert;

class YCbCrToRgb24 extends YCbCrTableConverter
{
    @Override protected void convertLine(byte[] source, int sourceOffset, int stride, int width, int height, byte[] dest, int destOffset, int destinationStride)
    {
        int dx;
        for (int y = 0; y < height; y++)
        {
            int sx = sourceOffset + srcLineSize * y;
            dx = destOffset + destinationStride * y;
            for (int x = 0; x < width; x++)
            {
                int y1 = source[sx++] & 0xff;
                int cb = source[sx++] & 0xff;
                int cr = source[sx++] & 0xff;

                // The first byte reads sections starting at 0, 256 and 512; because + binds
                // tighter than >>, the whole sum is shifted before the byte cast.
                dest[dx++] = (byte)(lookupTable[cr + 0]
                                    + lookupTable[cb + 256]
                                    + lookupTable[y1 + 512] >> 16);
                // The second byte reads sections starting at 768, 1024 and 1280.
                dest[dx++] = (byte)(lookupTable[cr + 768]
                                    + lookupTable[cb + 1024]
                                    + lookupTable[y1 + 1280] >> 16);
                // The third byte reads sections starting at 1280, 1536 and 1792.
                dest[dx++] = (byte)(lookupTable[cr + 1280]
                                    + lookupTable[cb + 1536]
                                    + lookupTable[y1 + 1792] >>
                                    16);
            }
        }
    }
}
