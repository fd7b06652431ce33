package com.aspose.drawing.imaging;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.UUID;

/**
 * Specifies a set of globally unique identifiers (GUIDs) that represent dimensions of a frame of a multi-frame image.
 * FrameDimension class is used when working with images in various image formats, to determine the type and other attributes of the image being
 * handled.<para>An animated GIF file is made up of a series of image frames. Two common frame dimensions for animated GIF files
 * are time and page.</para>
 * 
 */
public final class FrameDimension
{
    // Dimension of each frame is one unit of time.
    private static final FrameDimension time = new FrameDimension(
            new GuidFormatter("{6aedbd6d-3fb5-418a-83a6-7f45229dc872}")); // time 
    // Dimension of each frame is one resolution.
    private static final FrameDimension resolution = new FrameDimension(
            new GuidFormatter("{84236f7b-3bd3-428f-8dab-4ea1439ca315}"));
    // Dimension of each frame is one page.
    private static final FrameDimension page = new FrameDimension(new GuidFormatter("{7462dc86-6180-4c7e-8e3f-ee7333a7a483}"));

    /**
     * Each instance owns its own formatter; the constructors fill it through copyTo instead of
     * keeping the argument they receive.
     */
    private final GuidFormatter guid = new GuidFormatter();

    /**
     * Initializes a new instance of the {@code FrameDimension} class using the specified GUID.
     * 
     * @param guid The {@link java.util.UUID} for this {@code FrameDimension}.
     */
    public FrameDimension(UUID guid)
    {
        this(GuidFormatter.fromUuid(guid));
    }

    /**
     * Package-private so the three shared dimensions can be built directly from GUID text without
     * going through UUID.
     */
    FrameDimension(GuidFormatter value)
    {
        value.copyTo(this.guid);
    }

    /**
     * Gets a {@code FrameDimension} that represents the time dimension.
     * @return A {@code FrameDimension} that represents the time dimension.
     */
    public static FrameDimension getTime()
    {
        return time;
    }

    /**
     * Gets a {@code FrameDimension} that represents the resolution dimension.
     * @return A {@code FrameDimension} that represents the resolution dimension.
     */
    public static FrameDimension getResolution()
    {
        return resolution;
    }

    /**
     * Gets a {@code FrameDimension} that represents the page dimension.
     * @return A {@code FrameDimension} that represents the page dimension.
     */
    public static FrameDimension getPage()
    {
        return page;
    }

    /**
     * Gets the {@link java.util.UUID} of this {@code FrameDimension} object.
     * @return The {@link java.util.UUID} of this {@code FrameDimension} object.
     */
    public UUID getGuid()
    {
        return GuidFormatter.toUuid(getGuidData());
    }

    /**
     * Gets the {@link GuidFormatter} object for this {@code FrameDimension}.
     * @return The {@link GuidFormatter} object for this {@code FrameDimension}.
     */
    public GuidFormatter getGuidData()
    {
        // Returns the held field itself, so any change made through it alters this dimension's
        // equality and hash code, including for the shared instances.
        return guid;
    }

    /**
     * Determines whether the specified object is a {@code FrameDimension} and has the same values as this {@code FrameDimension}.
     *
     * @param o The object to test.
     * @return {@code true} if the specified object is a {@code FrameDimension} and has the same values as this {@code FrameDimension}; otherwise, {@code false}.
     */
    @Override
    public boolean equals(Object o)
    {
        FrameDimension dimension = TypeHelper.tryCast(o, FrameDimension.class);
        // Equality compares GUIDs only, so a dimension built from the same UUID as getTime()
        // equals it. Any argument that tryCast does not turn into a FrameDimension gives false.
        return dimension != null && GuidFormatter.areEqual(guid, dimension.guid);
    }

    /**
     * Returns a hash code for this {@code FrameDimension}.
     * 
     * @return A hash value for an instance of this class.
     */
    @Override
    public int hashCode()
    {
        // The hash follows the GUID, which keeps it consistent with equals.
        return guid.hashCode();
    }

    /**
     * Converts this {@code FrameDimension} to a human-readable string.
     * @return A string that represents this {@code FrameDimension}.
     */
    @Override
    public String toString()
    {
        // Names are chosen by identity, not equality. An equal dimension created through the
        // public constructor still prints in the bracketed GUID form.
        if (this == time)
        {
            return "Time";
        }
        if (this == resolution)
        {
            return "Resolution";
        }
        if (this == page)
        {
            return "Page";
        }

        return StringFormatter.format(new Object[]{"[FrameDimension: ", guid, "]"});
    }
}
