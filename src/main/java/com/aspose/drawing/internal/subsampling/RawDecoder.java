/*
 * Passes pixel data through unchanged, only wrapping a byte array as a collection. Buffers are
 * sized as one full sample set per pixel, using the image size from the tag set.
 */
package com.aspose.drawing.internal.subsampling;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

class RawDecoder extends SubsamplingBase implements PixelDecoder
{
    public RawDecoder(TiffTagSet options)
    {
        super(options);
    }

    public final ByteStreamCollection decode(byte[] data)
    {
        return decode(new ByteFlatArray(data));
    }

    public final ByteStreamCollection decode(ByteStreamCollection data)
    {
        return data;
    }

    public int getBlockSize()
    {
        return 1 + extraSamples + 2;
    }

    public long getBufferSize()
    {
        return (long)width * height * getBlockSize();
    }
}
