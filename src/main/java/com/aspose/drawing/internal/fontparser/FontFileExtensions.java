package com.aspose.drawing.internal.fontparser;

/**
 * Extensions are lower case and have no leading dot.
 */
public class FontFileExtensions
{
    public static String getPfbExtension()
    {
        String tempVar = "pfb";
        return tempVar;
    }

    public static String getPfaExtension()
    {
        String tempVar = "pfa";
        return tempVar;
    }

    public static String getAfmExtension()
    {
        String tempVar = "afm";
        return tempVar;
    }

    public static String getPfmExtension()
    {
        String tempVar = "pfm";
        return tempVar;
    }
}
