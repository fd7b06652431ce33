/*
 * Supplies eight stFnt font names, each built once at class initialization from the stFnt prefix
 * and a camel-case local name such as ":fontFamily".
 */
package com.aspose.drawing.internal.stfont;

import com.aspose.drawing.internal.system.StringExtensions;

/**
 * Final with a private constructor. Its static fields are not compile-time constants, so callers
 * read them at run time rather than having them inlined.
 */
public final class StFontProperties {
    /**
     * The local names in this class match the field names exactly, including case.
     */
    public static final String childFontFiles = StringExtensions.concat(new String[]{StFontNamespace.prefix, ":childFontFiles"});
    public static final String composite = StringExtensions.concat(new String[]{StFontNamespace.prefix, ":composite"});
    public static final String fontFace = StringExtensions.concat(new String[]{StFontNamespace.prefix, ":fontFace"});
    public static final String fontFamily = StringExtensions.concat(new String[]{StFontNamespace.prefix, ":fontFamily"});
    public static final String fontFileName = StringExtensions.concat(new String[]{StFontNamespace.prefix, ":fontFileName"});
    public static final String fontName = StringExtensions.concat(new String[]{StFontNamespace.prefix, ":fontName"});
    public static final String fontType = StringExtensions.concat(new String[]{StFontNamespace.prefix, ":fontType"});
    public static final String versionString = StringExtensions.concat(new String[]{StFontNamespace.prefix, ":versionString"});

    private StFontProperties() {
        //not called
    }
}
