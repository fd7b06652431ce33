package com.aspose.drawing.internal.geometry2;

/**
 * The profiles the colour converters fall back to when a given profile cannot be read: the RGB
 * (sRGB) profile on the source side and the CMYK profile on the destination side of an RGB to
 * CMYK conversion.
 */
public final class DefaultProfiles
{
    private DefaultProfiles()
    {
    }

    public static IccProfiles.Profile getSourceProfile()
    {
        return IccProfiles.getRgbProfile();
    }

    public static IccProfiles.Profile getDestinationProfile()
    {
        return IccProfiles.getCmykProfile();
    }
}
