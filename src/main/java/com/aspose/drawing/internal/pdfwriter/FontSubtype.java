/*
 * Integer constants for the four font kinds the PDF writer handles, registered in the SimpleEnum
 * table under readable names. PdfFont.create maps the three Type 0 values to CompositeFont and
 * SIMPLE_TRUE_TYPE to TrueTypeFontWriter. FontDescriptorWriter uses the same value to choose the
 * embedded font stream.
 */
package com.aspose.drawing.internal.pdfwriter;

public final class FontSubtype extends com.aspose.drawing.system.Enum
{
    public static final int TYPE0_TOP_DICT = 0; //Type 0: Composite/CIDFont/CIDFontType0/TopDICT
    public static final int TYPE0_OPEN_TYPE = 1; //Type 0: Composite/CIDFont/CIDFontType0/OpenType
    public static final int TYPE0_TYPE2 = 2; //Type 0: Composite/CIDFont/CIDFontType2
    public static final int SIMPLE_TRUE_TYPE = 3; //Simple/TrueType

    private FontSubtype()
    {
    }

    private static final class FontSubtypeInfo extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        FontSubtypeInfo()
        {
            super(FontSubtype.class, Integer.class);
            addConstant("Type0_CompositeCID_FontType0_TopDICT", TYPE0_TOP_DICT);
            addConstant("Type0_CompositeCID_FontType0_OpenType", TYPE0_OPEN_TYPE);
            addConstant("Type0_CompositeCID_FontType2", TYPE0_TYPE2);
            addConstant("SimpleTrueType", SIMPLE_TRUE_TYPE);
        }
    }

    static
    {
        com.aspose.drawing.system.Enum.register(new FontSubtypeInfo());
    }
}
