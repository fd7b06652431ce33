package com.aspose.drawing.internal.compression;

import com.aspose.drawing.internal.blockcodec.BlockCodec;

/**
 * Facts about the compression field of a bitmap header.
 */
public final class CompressionHelper
{
    private CompressionHelper()
    {
    }

    /**
     * @return whether the pixel data is block-compressed (DXT1), as every caller of
     *     BitmapFile.hasBitMasks reads it: those headers go through BlockCodec, not row copies.
     */
    public static boolean isBitFields(long compression)
    {
        return BlockCodec.isBlockCompressed(compression);
    }
}
