/*
 * Keeps an image as its encoded bytes and decodes them on demand. getBitmap parses the bytes
 * through a MemoryStream on every call, and getData wraps such a freshly decoded bitmap. getBytes
 * and byteSize work straight from the stored array, and equality and hashing compare its byte
 * content.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Image;
import com.aspose.drawing.internal.graphics.ImageSource;
import com.aspose.drawing.internal.graphics.ImageWrapper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.system.io.MemoryStream;

public final class CompressedImageData extends ImageData
{
    private byte[] compressedData;

    public byte[] getCompressedData()
    {
        return compressedData;
    }

    public void setCompressedData(byte[] value)
    {
        compressedData = value;
    }

    @Override
    public Bitmap getBitmap()
    {
        // Each call decodes again and returns a new object. If the decoded image is not a Bitmap,
        // the cast throws ClassCastException.
        return (Bitmap) Image.loadFromStream(new MemoryStream(getCompressedData()));
    }

    @Override
    public ImageSource getData()
    {
        return new ImageWrapper(getBitmap());
    }

    @Override
    public byte[] getBytes()
    {
        // Hands out the stored array itself, so a caller that edits it changes this record.
        return getCompressedData();
    }

    private boolean valueEquals(CompressedImageData other)
    {
        return GraphicsUtils.equalsBytes(getCompressedData(), other.getCompressedData());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;
        if (ObjectUtils.referenceEquals(this, obj))
            return true;
        return TypeHelper.isInstanceOf(obj, CompressedImageData.class) && valueEquals((CompressedImageData) obj);
    }

    @Override
    public int hashCode()
    {
        int result = getCompressedData() != null ? java.util.Arrays.hashCode(getCompressedData()) : 0;
        return result;
    }

    @Override
    public int byteSize()
    {
        // A null array counts as zero bytes; otherwise the size is exactly the length of the
        // encoded data.
        return getCompressedData() != null ? getCompressedData().length : 0;
    }

    @Override
    public String toString()
    {
        return StringFormatter.format("CompressedImageData: {0}", new Object[]{getCompressedData()});
    }
}
