/*
 * Lists the Windows Metafile record types as int constants and registers the same names and values
 * through Enum.register, so callers can work with plain ints. Each constant is declared twice,
 * once as a field and once as an addConstant call in the nested class, and the two lists must
 * agree in name and value. The values are ordered by their low byte, which differs for every
 * entry, and None marks the absence of a record type.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class MetafileRecordType extends Enum {
    /**
     * Zero belongs to no named record here, which lets it serve as an empty value.
     */
    public static final int None = 0;
    /**
     * Background, mapping and text settings. The high byte is 0x01 or 0x02 here, while the low
     * byte counts up from 0x01.
     */
    public static final int WmfSetBkColor = 0x0201;
    public static final int WmfSetBkMode = 0x0102;
    public static final int WmfSetMapMode = 0x0103;
    public static final int WmfSETROP2 = 0x0104;
    public static final int WmfSETRELABS = 0x0105;
    public static final int WmfSetPolyFillMode = 0x0106;
    public static final int WmfSetStretchBltMode = 0x0107;
    public static final int WmfSetTextCharExtra = 0x0108;
    public static final int WmfSetTextColor = 0x0209;
    public static final int WmfSetTextJustification = 0x020A;
    public static final int WmfSetWindowOrg = 0x020B;
    public static final int WmfSetWindowExt = 0x020C;
    public static final int WmfSetViewportOrg = 0x020D;
    public static final int WmfSetViewportExt = 0x020E;
    public static final int WmfOffsetWindowOrg = 0x020F;
    /**
     * The low byte keeps rising without gaps through 0x2E, while the high bytes of the shape
     * records differ, for example 0x08 for WmfArc and 0x04 for WmfEllipse.
     */
    public static final int WmfScaleWindowExt = 0x0410;
    public static final int WmfOffsetViewportOrg = 0x0211;
    public static final int WmfScaleViewportExt = 0x0412;
    public static final int WmfLineTo = 0x0213;
    public static final int WmfMoveTo = 0x0214;
    public static final int WmfExcludeClipRect = 0x0415;
    public static final int WmfIntersectClipRect = 0x0416;
    public static final int WmfArc = 0x0817;
    public static final int WmfEllipse = 0x0418;
    public static final int WmfFloodFill = 0x0419;
    public static final int WmfPie = 0x081A;
    public static final int WmfRectangle = 0x041B;
    public static final int WmfRoundRect = 0x061C;
    public static final int WmfPATBLT = 0x061D;
    /**
     * WmfSaveDC has a zero high byte, as do WmfRealizePalette, WmfSetPalEntries and
     * WmfCreatePalette.
     */
    public static final int WmfSaveDC = 0x001E;
    public static final int WmfSetPixel = 0x041F;
    public static final int WmfOffsetClipRgn = 0x0220;
    public static final int WmfTextOut = 0x0521;
    public static final int WmfBITBLT = 0x0922;
    public static final int WmfSTRETCHBLT = 0x0B23;
    public static final int WmfPolygon = 0x0324;
    public static final int WmfPolyline = 0x0325;
    public static final int WmfEscape = 0x0626;
    public static final int WmfRestoreDC = 0x0127;
    public static final int WmfFillRegion = 0x0228;
    public static final int WmfFrameRegion = 0x0429;
    public static final int WmfInvertRegion = 0x012A;
    public static final int WmfPaintRegion = 0x012B;
    public static final int WmfSelectClipRegion = 0x012C;
    public static final int WmfSelectObject = 0x012D;
    public static final int WmfSetTextAlign = 0x012E;
    /**
     * Low byte 0x2F is skipped; the sequence resumes at 0x30 and runs without gaps to 0x39.
     */
    public static final int WmfChord = 0x0830;
    public static final int WmfSetMapperFlags = 0x0231;
    public static final int WmfExtTextOut = 0x0A32;
    public static final int WmfSetDibToDev = 0x0D33;
    public static final int WmfSelectPalette = 0x0234;
    public static final int WmfRealizePalette = 0x0035;
    public static final int WmfAnimatePalette = 0x0436;
    public static final int WmfSetPalEntries = 0x0037;
    public static final int WmfPolyPolygon = 0x0538;
    public static final int WmfResizePalette = 0x0139;
    /**
     * A further group takes low bytes 0x40 to 0x43, followed by 0x48 and 0x49.
     */
    public static final int WmfDibBitBlt = 0x0940;
    public static final int WmfDibStretchBlt = 0x0B41;
    public static final int WmfDibCreatePatternBrush = 0x0142;
    public static final int WmfStretchDib = 0x0F43;
    public static final int WmfExtFloodFill = 0x0548;
    public static final int WmfSETLAYOUT = 0x0149;
    /**
     * Object deletion and creation records sit at low bytes 0xF0 and above.
     */
    public static final int WmfDeleteObject = 0x01F0;
    public static final int WmfCreatePalette = 0x00F7;
    public static final int WmfCreatePatternBrush = 0x01F9;
    public static final int WmfCreatePenIndirect = 0x02FA;
    public static final int WmfCreateFontIndirect = 0x02FB;
    public static final int WmfCreateBrushIndirect = 0x02FC;
    public static final int WmfCreateRegion = 0x06FF;

    /**
     * Private, so no instance is made; the type serves only as a holder of the constants.
     */
    private MetafileRecordType() {
    }

    static {
        // Runs when the class is initialised. Reading one of the int fields does not by itself
        // trigger this, because such fields are compile-time constants that the compiler inlines.
        Enum.register(new MetafileRecordTypeValues());
    }

    /**
     * Describes the type to the registry: the owner class, Integer as the underlying type, then
     * each name with its value.
     */
    private static final class MetafileRecordTypeValues extends Enum.SimpleEnum {
        MetafileRecordTypeValues() {
            super(MetafileRecordType.class, Integer.class);
            // The name strings repeat the field names letter for letter, including upper-case
            // spellings such as WmfSETROP2. The values are the same numbers widened to long.
            addConstant("None", 0L);
            addConstant("WmfSetBkColor", 0x0201L);
            addConstant("WmfSetBkMode", 0x0102L);
            addConstant("WmfSetMapMode", 0x0103L);
            addConstant("WmfSETROP2", 0x0104L);
            addConstant("WmfSETRELABS", 0x0105L);
            addConstant("WmfSetPolyFillMode", 0x0106L);
            addConstant("WmfSetStretchBltMode", 0x0107L);
            addConstant("WmfSetTextCharExtra", 0x0108L);
            addConstant("WmfSetTextColor", 0x0209L);
            addConstant("WmfSetTextJustification", 0x020AL);
            addConstant("WmfSetWindowOrg", 0x020BL);
            addConstant("WmfSetWindowExt", 0x020CL);
            addConstant("WmfSetViewportOrg", 0x020DL);
            addConstant("WmfSetViewportExt", 0x020EL);
            addConstant("WmfOffsetWindowOrg", 0x020FL);
            addConstant("WmfScaleWindowExt", 0x0410L);
            addConstant("WmfOffsetViewportOrg", 0x0211L);
            addConstant("WmfScaleViewportExt", 0x0412L);
            addConstant("WmfLineTo", 0x0213L);
            addConstant("WmfMoveTo", 0x0214L);
            addConstant("WmfExcludeClipRect", 0x0415L);
            addConstant("WmfIntersectClipRect", 0x0416L);
            addConstant("WmfArc", 0x0817L);
            addConstant("WmfEllipse", 0x0418L);
            addConstant("WmfFloodFill", 0x0419L);
            addConstant("WmfPie", 0x081AL);
            addConstant("WmfRectangle", 0x041BL);
            addConstant("WmfRoundRect", 0x061CL);
            addConstant("WmfPATBLT", 0x061DL);
            addConstant("WmfSaveDC", 0x001EL);
            addConstant("WmfSetPixel", 0x041FL);
            addConstant("WmfOffsetClipRgn", 0x0220L);
            addConstant("WmfTextOut", 0x0521L);
            addConstant("WmfBITBLT", 0x0922L);
            addConstant("WmfSTRETCHBLT", 0x0B23L);
            addConstant("WmfPolygon", 0x0324L);
            addConstant("WmfPolyline", 0x0325L);
            addConstant("WmfEscape", 0x0626L);
            addConstant("WmfRestoreDC", 0x0127L);
            addConstant("WmfFillRegion", 0x0228L);
            addConstant("WmfFrameRegion", 0x0429L);
            addConstant("WmfInvertRegion", 0x012AL);
            addConstant("WmfPaintRegion", 0x012BL);
            addConstant("WmfSelectClipRegion", 0x012CL);
            addConstant("WmfSelectObject", 0x012DL);
            addConstant("WmfSetTextAlign", 0x012EL);
            addConstant("WmfChord", 0x0830L);
            addConstant("WmfSetMapperFlags", 0x0231L);
            addConstant("WmfExtTextOut", 0x0A32L);
            addConstant("WmfSetDibToDev", 0x0D33L);
            addConstant("WmfSelectPalette", 0x0234L);
            addConstant("WmfRealizePalette", 0x0035L);
            addConstant("WmfAnimatePalette", 0x0436L);
            addConstant("WmfSetPalEntries", 0x0037L);
            addConstant("WmfPolyPolygon", 0x0538L);
            addConstant("WmfResizePalette", 0x0139L);
            addConstant("WmfDibBitBlt", 0x0940L);
            addConstant("WmfDibStretchBlt", 0x0B41L);
            addConstant("WmfDibCreatePatternBrush", 0x0142L);
            addConstant("WmfStretchDib", 0x0F43L);
            addConstant("WmfExtFloodFill", 0x0548L);
            addConstant("WmfSETLAYOUT", 0x0149L);
            addConstant("WmfDeleteObject", 0x01F0L);
            addConstant("WmfCreatePalette", 0x00F7L);
            addConstant("WmfCreatePatternBrush", 0x01F9L);
            addConstant("WmfCreatePenIndirect", 0x02FAL);
            addConstant("WmfCreateFontIndirect", 0x02FBL);
            addConstant("WmfCreateBrushIndirect", 0x02FCL);
            // Last entry; a new record type needs a field above and a matching addConstant here.
            addConstant("WmfCreateRegion", 0x06FFL);
        }
    }
}
