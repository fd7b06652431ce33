package com.aspose.drawing.internal.pdf.appearance;

import com.aspose.drawing.internal.util2.RasterImage;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Encodes images for the image parts of the export. JPEG (raw format 4) stays JPEG; every other
 * image becomes PNG (raw format 5), as the tiling patterns do.
 */
public final class ImageSerializer
{
    private static final int JPEG = 4;
    private static final int PNG = 5;

    private ImageSerializer()
    {
    }

    /**
     * @param image the image to encode; it is not disposed.
     * @return the encoded bytes.
     */
    public static byte[] serialize(RasterImage image)
    {
        MemoryStream stream = new MemoryStream();
        try
        {
            image.saveInFormat(stream, image.getRawFormat() == JPEG ? JPEG : PNG);
            return stream.toArray();
        }
        finally
        {
            stream.dispose();
        }
    }

    /**
     * @param data an encoded image in any format that the library reads.
     * @return the data itself when it is JPEG, else the image encoded as PNG.
     */
    public static byte[] serialize(byte[] data)
    {
        RasterImage image = new RasterImage(data);
        try
        {
            return image.getRawFormat() == JPEG ? data : serialize(image);
        }
        finally
        {
            image.dispose();
        }
    }
}
