package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.sources2.StreamSource;

/**
 * The default RGB (sRGB) and CMYK ICC profiles as stream sources, for the JPEG options that take
 * a colour profile.
 */
public final class DefaultColorProfiles
{
    private DefaultColorProfiles()
    {
    }

    public static StreamSource getRgbProfile()
    {
        return new StreamSource(IccProfiles.getRgbProfile().getData());
    }

    public static StreamSource getCmykProfile()
    {
        return new StreamSource(IccProfiles.getCmykProfile().getData());
    }
}
