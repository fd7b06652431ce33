package com.aspose.drawing.internal.bitmap;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.uri.ByteConverter;

/**
 * The 108-byte version 4 info header: the info header followed by the red, green, blue and alpha
 * masks, the colour space type, the CIE endpoints of the colour space (nine values) and the red,
 * green and blue gamma.
 */
public class BitmapV4Info extends InfoHeader
{
    /** Size of this header in bytes. */
    public static final int V4_SIZE = 108;
    /** The colour space type "sRGB". */
    private static final int SRGB = 0x73524742;

    private int redMask;
    private int greenMask;
    private int blueMask;
    private int alphaMask;
    private int colorSpaceType;
    private final int[] endpoints = new int[9];
    private int gammaRed;
    private int gammaGreen;
    private int gammaBlue;

    protected BitmapV4Info(long headerSize)
    {
        super(headerSize);
    }

    protected BitmapV4Info(byte[] data)
    {
        super(data);
        redMask = ByteConverter.toInt32(data, 40);
        greenMask = ByteConverter.toInt32(data, 44);
        blueMask = ByteConverter.toInt32(data, 48);
        alphaMask = ByteConverter.toInt32(data, 52);
        colorSpaceType = ByteConverter.toInt32(data, 56);
        for (int i = 0; i < endpoints.length; i++)
        {
            endpoints[i] = ByteConverter.toInt32(data, 60 + 4 * i);
        }
        gammaRed = ByteConverter.toInt32(data, 96);
        gammaGreen = ByteConverter.toInt32(data, 100);
        gammaBlue = ByteConverter.toInt32(data, 104);
    }

    /**
     * A 108-byte header for 32-bit ARGB pixels: one plane, the masks of 8-bit alpha, red, green
     * and blue channels and the sRGB colour space.
     */
    public static BitmapV4Info createDefault()
    {
        BitmapV4Info header = new BitmapV4Info(V4_SIZE);
        header.initMasks();
        return header;
    }

    public static BitmapV4Info fromBytes(byte[] data)
    {
        return new BitmapV4Info(data);
    }

    /**
     * Copies the fields that the version 4 header adds to the info header.
     */
    public static void copyFields(BitmapV4Info source, BitmapV4Info destination)
    {
        destination.redMask = source.redMask;
        destination.greenMask = source.greenMask;
        destination.blueMask = source.blueMask;
        destination.alphaMask = source.alphaMask;
        destination.colorSpaceType = source.colorSpaceType;
        System.arraycopy(source.endpoints, 0, destination.endpoints, 0, source.endpoints.length);
        destination.gammaRed = source.gammaRed;
        destination.gammaGreen = source.gammaGreen;
        destination.gammaBlue = source.gammaBlue;
    }

    protected final void initMasks()
    {
        redMask = 0x00FF0000;
        greenMask = 0x0000FF00;
        blueMask = 0x000000FF;
        alphaMask = 0xFF000000;
        colorSpaceType = SRGB;
    }

    /**
     * Writes the 108 bytes of the header at the stream's position.
     */
    @Override
    public void writeTo(OffsetStream stream)
    {
        super.writeTo(stream);
        stream.writeBytes(ByteConverter.getBytesInt32(redMask));
        stream.writeBytes(ByteConverter.getBytesInt32(greenMask));
        stream.writeBytes(ByteConverter.getBytesInt32(blueMask));
        stream.writeBytes(ByteConverter.getBytesInt32(alphaMask));
        stream.writeBytes(ByteConverter.getBytesInt32(colorSpaceType));
        for (int endpoint : endpoints)
        {
            stream.writeBytes(ByteConverter.getBytesInt32(endpoint));
        }
        stream.writeBytes(ByteConverter.getBytesInt32(gammaRed));
        stream.writeBytes(ByteConverter.getBytesInt32(gammaGreen));
        stream.writeBytes(ByteConverter.getBytesInt32(gammaBlue));
    }

    public int getRedMask()
    {
        return redMask;
    }

    public int getGreenMask()
    {
        return greenMask;
    }

    public int getBlueMask()
    {
        return blueMask;
    }
}
