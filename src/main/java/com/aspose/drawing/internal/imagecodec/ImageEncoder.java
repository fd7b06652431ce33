package com.aspose.drawing.internal.imagecodec;

import com.aspose.drawing.internal.ccitt.CcittCodec;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.system.io.Stream;

/**
 * CCITT fax encoder for 1-bit images: packed rows in, the bare fax code stream out, as a PDF
 * CCITTFaxDecode filter reads it. The coding is CcittCodec's, run over the image as one strip.
 */
public class ImageEncoder
{
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    /**
     * Encodes one whole image.
     * @param packedRows rows of 1-bit pixels, most significant bit first, each row padded to a
     *        whole byte; a set bit is white
     * @param compression the TIFF compression: 3 for T.4 one-dimensional coding, 4 for T.6
     *        (Group 4)
     * @param dpi the resolution recorded for the image, in dots per inch
     * @param width the pixel width of a row
     * @param output receives the coded bytes
     */
    public void encode(byte[] packedRows, int compression, float dpi, int width, final Stream output)
    {
        int stride = (width + 7) / 8;
        int height = stride == 0 ? 0 : packedRows.length / stride;
        if (height == 0)
        {
            return;
        }

        // Tag set type 5 is T.4 and 6 is T.6; T4Options 0 keeps every T.4 row one-dimensional.
        TiffTagSet tags = new TiffTagSet(compression == 3 ? 5 : 6);
        tags.setBitsPerSample(new int[] {1});
        tags.setImageWidth(width);
        tags.setImageLength(height);
        tags.setRowsPerStrip(height);
        tags.setT4Options(0);
        tags.setXResolution(Rational64.approximateFloat(dpi));
        tags.setYResolution(Rational64.approximateFloat(dpi));

        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                int bit = (packedRows[y * stride + (x >> 3)] >> (7 - (x & 7))) & 1;
                pixels[y * width + x] = bit != 0 ? WHITE : BLACK;
            }
        }

        CcittCodec codec = new CcittCodec(tags, width, height);
        try
        {
            codec.decodeLine(pixels, new RectangleInt(0, 0, width, height), new DataSink()
            {
                @Override
                public void write(byte[] buffer, int count)
                {
                    output.write(buffer, 0, count);
                }

                @Override
                public void skip(int rows)
                {
                    // Strip boundaries have no meaning in a bare code stream.
                }

                @Override
                public void flush()
                {
                    output.flush();
                }
            });
        }
        finally
        {
            codec.dispose();
        }
    }
}
