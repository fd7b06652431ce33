/*
 * Converts 16-bit gray samples into 16-bit RGB565 pixels from the first byte of each sample,
 * writing the packed value low byte first.
 */
package com.aspose.drawing.internal.pixelconvert;

/// <summary>
/// Converts data of <seealso cref="PixelFormat.Format16bppGrayScale"/> into <seealso cref="PixelFormat.Format16bppRgb565"/> pixel format.
/// </summary>
class GrayToRgb565Converter extends PixelConverter {
    private static final int bytesPerPixel = 2;

    @Override
    protected void convertLine( byte[] srcLine, int srcOffset, int bitOffset, int count, int lines, byte[] destLine,
                                int destOffset,
                                int stride ) {
        for ( int line = 0; line < lines; line++ ) {
            int linePos = srcOffset + srcLineSize * line;
            int p = line * stride + destOffset;
            int pos = linePos;
            for ( int i = 0; i < count; i++ ) {
                // Only the byte at the start of each 2-byte sample is read, and pos then advances
                // by 2.
                byte gray = srcLine[pos];
                int rgb565 = Rgb16Codec.packRgb565(gray, gray, gray);
                destLine[p++] = (byte) (rgb565 & 0xFF);
                destLine[p++] = (byte) ((rgb565 & 0xFF00) >> 8);
                pos += 2;
            }   
        }
    }
}
