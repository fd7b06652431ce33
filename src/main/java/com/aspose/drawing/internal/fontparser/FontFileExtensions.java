/*
 * Supplies four lowercase font file extensions, without leading dots, through static getters that
 * each return a fixed string.
 */
package com.aspose.drawing.internal.fontparser;

public class FontFileExtensions
{
    public static String getPfbExtension()
    {
        return "pfb";
    }

    public static String getPfaExtension()
    {
        return "pfa";
    }

    public static String getAfmExtension()
    {
        return "afm";
    }

    public static String getPfmExtension()
    {
        return "pfm";
    }
}
