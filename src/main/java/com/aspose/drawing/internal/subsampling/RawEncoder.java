/*
 * Returns pixel data as given and sizes buffers as width*height full pixels, using the image size
 * from the tag set.
 */
package com.aspose.drawing.internal.subsampling;

import com.aspose.drawing.internal.tiff6.TiffTagSet;

// passthrough
class RawEncoder extends SubsamplingBase implements PixelEncoder
{
    public RawEncoder(TiffTagSet options)
    {
        super(options);
    }

    public byte[] encode(byte[] data)
    {
        return data;
    }

    public int getBlockSize()
    {
        return 1 + extraSamples + 2; // samples + lums + (Cr, Cb)
    }

    public long getBufferSize()
    {
        return (long)width * height * getBlockSize();
    }
}
