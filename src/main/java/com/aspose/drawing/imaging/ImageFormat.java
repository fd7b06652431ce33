package com.aspose.drawing.imaging;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.UUID;

/**
 * Specifies the file format of the image.
 * 
 */
public final class ImageFormat
{
    private static final ImageFormat memoryBmp = new ImageFormat(new GuidFormatter("{b96b3caa-0728-11d3-9d7b-0000f81ef32e}"));
    private static final ImageFormat bmp = new ImageFormat(new GuidFormatter("{b96b3cab-0728-11d3-9d7b-0000f81ef32e}"));
    private static final ImageFormat emf = new ImageFormat(new GuidFormatter("{b96b3cac-0728-11d3-9d7b-0000f81ef32e}"));
    private static final ImageFormat wmf = new ImageFormat(new GuidFormatter("{b96b3cad-0728-11d3-9d7b-0000f81ef32e}"));
    private static final ImageFormat jpeg = new ImageFormat(new GuidFormatter("{b96b3cae-0728-11d3-9d7b-0000f81ef32e}"));
    private static final ImageFormat png = new ImageFormat(new GuidFormatter("{b96b3caf-0728-11d3-9d7b-0000f81ef32e}"));
    private static final ImageFormat gif = new ImageFormat(new GuidFormatter("{b96b3cb0-0728-11d3-9d7b-0000f81ef32e}"));
    private static final ImageFormat tiff = new ImageFormat(new GuidFormatter("{b96b3cb1-0728-11d3-9d7b-0000f81ef32e}"));
    private static final ImageFormat exif = new ImageFormat(new GuidFormatter("{b96b3cb2-0728-11d3-9d7b-0000f81ef32e}"));
    private static final ImageFormat extraFormat1 = new ImageFormat(new GuidFormatter("{b96b3cb3-0728-11d3-9d7b-0000f81ef32e}"));
    private static final ImageFormat extraFormat2 = new ImageFormat(new GuidFormatter("{b96b3cb4-0728-11d3-9d7b-0000f81ef32e}"));
    private static final ImageFormat icon = new ImageFormat(new GuidFormatter("{b96b3cb5-0728-11d3-9d7b-0000f81ef32e}"));

    /**
     * Each instance owns its own formatter, which the constructors fill through copyTo.
     */
    private final GuidFormatter guid = new GuidFormatter();

    /**
     * Initializes a new instance of the {@code ImageFormat} class with the specified guid.
     * 
     * @param guid A {@link java.util.UUID} object that specifies the format for this {@code ImageFormat} object.
     */
    public ImageFormat(UUID guid)
    {
        this(GuidFormatter.fromUuid(guid));
    }

    /**
     * Package-private so the shared formats can be built directly from GUID text.
     */
    ImageFormat(GuidFormatter value)
    {
        value.copyTo(this.guid);
    }

    /**
     * Gets the memory bitmap image format.
     * @return An {@code ImageFormat} object that indicates the memory bitmap image format.
     */
    public static ImageFormat getMemoryBmp()
    {
        return memoryBmp;
    }

    /**
     * Gets the BMP image format.
     * @return An {@code ImageFormat} object that indicates the BMP image format.
     */
    public static ImageFormat getBmp()
    {
        return bmp;
    }

    /**
     * Gets the enhanced Windows metafile image format.
     * @return An {@code ImageFormat} object that indicates the enhanced Windows metafile
     * image format.
     */
    public static ImageFormat getEmf()
    {
        return emf;
    }

    /**
     * Gets the Windows metafile image format.
     * @return An {@code ImageFormat} object that indicates the Windows metafile image format.
     */
    public static ImageFormat getWmf()
    {
        return wmf;
    }

    /**
     * Gets the GIF image format.
     * @return An {@code ImageFormat} object that indicates the GIF image format.
     */
    public static ImageFormat getGif()
    {
        return gif;
    }

    /**
     * Gets the JPEG image format.
     * @return An {@code ImageFormat} object that indicates the JPEG image format.
     */
    public static ImageFormat getJpeg()
    {
        return jpeg;
    }

    /**
     * Gets the W3C Portable Network Graphics (PNG) image format.
     * @return An {@code ImageFormat} object that indicates the PNG image format.
     */
    public static ImageFormat getPng()
    {
        return png;
    }

    /**
     * Always 3, because it asks the shared png instance for its type code.
     */
    public static int getPngTypeCode()
    {
        return png.getTypeCode();
    }

    /**
     * Gets the tagged image file format (TIFF) image format.
     * @return An {@code ImageFormat} object that indicates the TIFF image format.
     */
    public static ImageFormat getTiff()
    {
        return tiff;
    }

    /**
     * Gets a memory EXIF image format.
     * @return An {@code ImageFormat} object that indicates an EXIF image format.
     */
    public static ImageFormat getExif()
    {
        return exif;
    }

    /**
     * Gets the Windows icon image format.
     * @return An {@code ImageFormat} object that indicates the Windows icon image format.
     */
    public static ImageFormat getIcon()
    {
        return icon;
    }

    /**
     * Gets a {@link java.util.UUID} structure that represents this {@code ImageFormat} object.
     * 
     * @return The {@link java.util.UUID} structure that represents this {@code ImageFormat} object.
     */
    public UUID getGuid()
    {
        return GuidFormatter.toUuid(getGuidData());
    }

    /**
     * Gets a {@link GuidFormatter} structure that represents this {@code ImageFormat} object.
     * @return The {@link GuidFormatter} structure that represents this {@code ImageFormat} object.
     */
    public GuidFormatter getGuidData()
    {
        return guid;
    }

    /**
     * Returns a value indicating whether the specified object is an {@code ImageFormat} object that is equivalent to this {@code ImageFormat} object.
     *
     * @param o The object to test.
     * @return {@code true} if the specified object is an {@code ImageFormat} object that is equivalent to this {@code ImageFormat} object; otherwise, {@code false}.
     */
    @Override
    public boolean equals(Object o)
    {
        ImageFormat format = TypeHelper.tryCast(o, ImageFormat.class);
        // Equality compares GUIDs only, so a format created through the public constructor with
        // the PNG UUID equals getPng().
        return format != null && GuidFormatter.areEqual(guid, format.guid);
    }

    /**
     * Returns a hash code for this {@code ImageFormat} object.
     * 
     * @return A hash value for an instance of this class.
     */
    @Override
    public int hashCode()
    {
        return guid.hashCode();
    }

    /**
     * Converts this {@code ImageFormat} object to a human-readable string.
     * @return A string that represents this {@code ImageFormat} object.
     */
    @Override
    public String toString()
    {
        // Names are chosen by identity, not equality. An equal format built through the public
        // constructor prints in the bracketed GUID form.
        if (this == memoryBmp)
        {
            return "MemoryBMP";
        }
        if (this == bmp)
        {
            return "Bmp";
        }
        if (this == emf)
        {
            return "Emf";
        }
        if (this == wmf)
        {
            return "Wmf";
        }
        if (this == gif)
        {
            return "Gif";
        }
        if (this == jpeg)
        {
            return "Jpeg";
        }
        if (this == png)
        {
            return "Png";
        }
        if (this == tiff)
        {
            return "Tiff";
        }
        if (this == exif)
        {
            return "Exif";
        }
        if (this == icon)
        {
            return "Icon";
        }

        return StringFormatter.format(new Object[]{"[ImageFormat: ", guid, "]"});
    }

    /**
     * Finds the built-in encoder whose format matches this format.
     * @return The matching encoder, or {@code null} if there is none.
     */
    public ImageCodecInfo findEncoder()
    {
        // A new codec list is built on each call, and the first entry in list order with a
        // matching format id is returned. Because no built-in codec carries the EMF, WMF, icon or
        // EXIF id, those formats give null.
        ImageCodecInfo[] encoders = ImageCodecInfo.getImageEncoders();
        for (int i = 0; i < encoders.length; i++)
        {
            ImageCodecInfo info = encoders[i];
            if (info.getFormatIdRaw().equals(this.guid))
            {
                return info;
            }
        }
        return null;
    }

    /**
     * Gets the numeric image type code of this format; 0 for formats without one.
     */
    public int getTypeCode()
    {
        // Codes are chosen by identity, so an equal format created through the public constructor
        // returns 0. memoryBmp and bmp share code 1.
        if (this == memoryBmp)
        {
            return 1;
        }
        if (this == bmp)
        {
            return 1;
        }
        if (this == gif)
        {
            return 4;
        }
        if (this == jpeg)
        {
            return 2;
        }
        if (this == png)
        {
            return 3;
        }
        if (this == tiff)
        {
            return 5;
        }
        return 0;
    }

}
