/*
 * Copies pixel bytes unchanged from source lines to destination lines, either as one block or line
 * by line.
 */
package com.aspose.drawing.internal.pixelconvert;

public final class DirectCopyConverter extends PixelConverter {
    private boolean sameStride;

    @Override
    protected void onInitialize() {
        sameStride = destLineSize == srcLineSize;
    }

    @Override
    protected void convertLine( byte[] srcLine, int srcOffset, int bitOffset, int count, int lines, byte[] destLine,
                                int destOffset,
                                int stride ) {
        // last is the index of the final byte holding the pixels. bitOffset 4 with three 4-bit
        // pixels gives (4 + 12 - 1) / 8 = 1, so two bytes per line.
        int last = ( bitOffset + count * dstBitsPerPixel - 1 ) / 8;
        int start = bitOffset / 8;
        // A single copy of stride * lines bytes applies only when both line sizes match and each
        // line runs from its first byte to srcLastByte.
        boolean fastCopy = sameStride && lines > 1 && start == 0 && last == srcLastByte;
        if ( fastCopy ) {
            System.arraycopy( srcLine, srcOffset, destLine, destOffset, stride * lines );
        } else {
            int length = last - start + 1;
            int pos = srcOffset;
            for ( int line = 0; line < lines; line++ ) {
                System.arraycopy( srcLine, pos, destLine, line * stride + destOffset, length );
                pos += srcLineSize;
            }
        }
    }
}
