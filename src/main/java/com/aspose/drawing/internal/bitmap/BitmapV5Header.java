package com.aspose.drawing.internal.bitmap;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.uri.ByteConverter;

/**
 * The 124-byte version 5 info header: the version 4 header followed by the rendering intent, the
 * offset and size of an ICC profile and a reserved value.
 */
public class BitmapV5Header extends BitmapV4Info
{
    /** Size of this header in bytes. */
    public static final int V5_SIZE = 124;

    private int intent;
    private long profileData;
    private long profileSize;
    private int reserved;

    /**
     * A 124-byte header for 32-bit ARGB pixels in the sRGB colour space.
     */
    public BitmapV5Header()
    {
        super(V5_SIZE);
        initMasks();
    }

    public BitmapV5Header(byte[] data)
    {
        super(data);
        intent = ByteConverter.toInt32(data, 108);
        profileData = ByteConverter.toUInt32(data, 112);
        profileSize = ByteConverter.toUInt32(data, 116);
        reserved = ByteConverter.toInt32(data, 120);
    }

    /**
     * Copies the fields that the version 4 and 5 headers add to the info header.
     */
    public static void copyFields(BitmapV5Header source, BitmapV5Header destination)
    {
        BitmapV4Info.copyFields(source, destination);
        destination.intent = source.intent;
        destination.profileData = source.profileData;
        destination.profileSize = source.profileSize;
        destination.reserved = source.reserved;
    }

    /**
     * Writes the 124 bytes of the header at the stream's position.
     */
    @Override
    public void writeTo(OffsetStream stream)
    {
        super.writeTo(stream);
        stream.writeBytes(ByteConverter.getBytesInt32(intent));
        stream.writeBytes(ByteConverter.getBytesUInt32(profileData));
        stream.writeBytes(ByteConverter.getBytesUInt32(profileSize));
        stream.writeBytes(ByteConverter.getBytesInt32(reserved));
    }
}
