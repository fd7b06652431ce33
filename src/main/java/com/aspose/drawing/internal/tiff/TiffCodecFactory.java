/*
 * Builds the tile reader for a TIFF image from the numeric compression code in its tag set. Each
 * supported code, or group of codes, maps to one reader class. Two branches also configure their
 * reader from tag values before it is returned. Every reader is then given the caller's memory
 * scope and request state. An unsupported code throws instead of returning a reader.
 */
package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.ccitt.CcittCodec;
import com.aspose.drawing.internal.ccitt.CcittEncoderFilter;
import com.aspose.drawing.internal.ccitt.CcittStreamFilter;
import com.aspose.drawing.internal.ccitt.PackBitsEncoder;
import com.aspose.drawing.internal.ccitt.PassthroughEncoder;
import com.aspose.drawing.internal.ccitt.StripEncoder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.tiff4.Compression;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.plugin.RequestState;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class TiffCodecFactory
{
    private TiffCodecFactory()
    {
    }

    /**
     * Width and height go to every reader's constructor and take no part in choosing the branch,
     * which depends only on tags.getCompression().
     */
    public static TiffTileReader createCodec(TiffTagSet tags, int width, int height, MemoryScope memoryManager, RequestState processor)
    {
        TiffTileReader codec;

        switch (tags.getCompression())
        {
        case 1: 
            codec = new PassthroughEncoder(tags, width, height);
            break;

        case 2:
        case 3:
        case 4:
            codec = new CcittCodec(tags, width, height);
            break;

        // With 3 samples per pixel and width 100, color channels gets 3 × 100 = 300. Masking with
        // 0xFFFF reads each 16-bit tag value as unsigned, and bytes per row is fixed at 8.
        case 5:
            StripEncoder lzw = new StripEncoder(tags, width, height);
            lzw.setPredictor(tags.getPredictor());
            lzw.setBitsPerComponent(tags.getSamplesPerPixel() & 0xFFFF);
            lzw.setRowsPerStrip(tags.getBitsPerSample()[0] & 0xFFFF);
            lzw.setColorChannels(width * (tags.getSamplesPerPixel() & 0xFFFF));
            lzw.setBytesPerRow(8);
            codec = lzw;
            break;

        case 6:
        case 7:
            codec = new PackBitsEncoder(tags, width, height);
            break;

        // Both codes share one filter built with the flag true and given the same three derived
        // values as the code-5 branch. For example, 4 samples per pixel and width 50 give 200
        // rows.
        case 8:
        case 32946:
            CcittStreamFilter flate = new CcittStreamFilter(tags, width, height, true);
            flate.setCompressionK(tags.getSamplesPerPixel() & 0xFFFF);
            flate.setColumns(tags.getBitsPerSample()[0] & 0xFFFF);
            flate.setRows(width * (tags.getSamplesPerPixel() & 0xFFFF));
            codec = flate;
            break;

        case 32773:
            codec = new CcittEncoderFilter(tags, width, height);
            break;

        // The message names the code through Compression.toString, so no reader is created for an
        // unsupported code.
        default:
            throw new ArgumentOutOfRangeException(
                StringFormatter.concat("Compression codec is not supported: ", Compression.toString(Compression.class, tags.getCompression())));
        }

        // Every case either assigns codec or throws, so codec is never null here.
        codec.setContext(memoryManager);
        codec.setProcessor(processor);
        return codec;
    }
}
