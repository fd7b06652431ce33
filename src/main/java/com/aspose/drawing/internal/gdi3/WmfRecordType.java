/*
 * Lists the record type codes that the metafile player understands as int constants, and registers
 * the same names and values with the shared Enum registry so that a code can be turned back into a
 * name. The renderer looks up a handler by the code each record reports through getLength. When a
 * code has no handler, it names that code with EnumExtensions.toString on this class. It stops its
 * record loop after wmfEof or wmfEmbeddedEmf. The class is never instantiated; its values live
 * only in the public fields and the registered table.
 */
package com.aspose.drawing.internal.gdi3;

/**
 * The WmfRecordType enumerator defines the records of WMF file.
 */
public final class WmfRecordType extends com.aspose.drawing.system.Enum {
    /**
     * End of Metafile
     */
    public static final int wmfEof = 0;
    /**
     * Realize Palette
     */
    public static final int wmfRealizePalette = 53;
    /**
     * Set PalEntries
     */
    public static final int wmfSetPalEntries = 55;
    /**
     * Set Background Mode
     */
    public static final int wmfSetBkMode = 258;
    /**
     * Set Map Mode
     */
    public static final int wmfSetMapMode = 259;
    /**
     * Set ROP2
     */
    public static final int wmfSetRop2 = 260;
    /**
     * Set Relabs
     */
    public static final int wmfSetRelabs = 261;
    /**
     * Set Polyfill Mode
     */
    public static final int wmfSetPolyfillMode = 262;
    /**
     * Set Stretch Blt Mode
     */
    public static final int wmfSetStretchBltMode = 263;
    /**
     * Set Text Char Extra
     */
    public static final int wmfSetTextCharExtra = 264;
    /**
     * Restore DC
     */
    public static final int wmfRestoreDc = 295;
    /**
     * Resize Palette
     */
    public static final int wmfResizePalette = 313;
    /**
     * Dib Create Pattern Brush
     */
    public static final int wmfDibCreatePatternBrush = 322;
    /**
     * Set Layout
     */
    public static final int wmfSetLayout = 329;
    /**
     * Set Bk Color
     */
    public static final int wmfSetBkColor = 513;
    /**
     * Set Text Color
     */
    public static final int wmfSetTextColor = 521;
    /**
     * Offset ViewportOrg
     */
    public static final int wmfOffsetViewportOrg = 529;
    /**
     * Line To
     */
    public static final int wmfLineTo = 531;
    /**
     * Move To
     */
    public static final int wmfMoveTo = 532;
    /**
     * Offset ClipRgn
     */
    public static final int wmfOffsetClipRgn = 544;
    /**
     * Fill Region
     */
    public static final int wmfFillRegion = 552;
    /**
     * Set Mapper Flags
     */
    public static final int wmfSetMapperFlags = 561;
    /**
     * Select Palette
     */
    public static final int wmfSelectPalette = 564;
    /**
     * Polygon
     */
    public static final int wmfPolygon = 804;
    /**
     * Polyline
     */
    public static final int wmfPolyline = 805;
    /**
     * Set Text Justification
     */
    public static final int wmfSetTextJustification = 522;
    /**
     * Set Window Org
     */
    public static final int wmfSetWindowOrg = 523;
    /**
     * Set Window Ext
     */
    public static final int wmfSetWindowExt = 524;
    /**
     * Set Viewport Org
     */
    public static final int wmfSetViewportOrg = 525;
    /**
     * Set Viewport Ext
     */
    public static final int wmfSetViewportExt = 526;
    /**
     * Offset WindowOrg
     */
    public static final int wmfOffsetWindowOrg = 527;
    /**
     * Scale Window Ext
     */
    public static final int wmfScaleWindowExt = 1040;
    /**
     * Scale ViewportExt
     */
    public static final int wmfScaleViewportExt = 1042;
    /**
     * Exclude Clip Rectangle
     */
    public static final int wmfExcludeClipRect = 1045;
    /**
     * Intersect Clip Rectangle
     */
    public static final int wmfIntersectClipRect = 1046;
    /**
     * Ellipse
     */
    public static final int wmfEllipse = 1048;
    /**
     * FloodFill
     */
    public static final int wmfFloodFill = 1049;
    /**
     * Frame Region
     */
    public static final int wmfFrameRegion = 1065;
    /**
     * Animate Palette
     */
    public static final int wmfAnimatePalette = 1078;
    /**
     * Text Out
     */
    public static final int wmfTextOut = 1313;
    /**
     * Poly Polygon
     */
    public static final int wmfPolyPolygon = 1336;
    /**
     * Extended Flood Fill
     */
    public static final int wmfExtFloodFill = 1352;
    /**
     * Rectangle
     */
    public static final int wmfRectangle = 1051;
    /**
     * SetPixel
     */
    public static final int wmfSetPixel = 1055;
    /**
     * Round Rect
     */
    public static final int wmfRoundRect = 1564;
    /**
     * Pat Blt
     */
    public static final int wmfPatBlt = 1565;
    /**
     * Save Dc
     */
    public static final int wmfSaveDc = 30;
    /**
     * Pie
     */
    public static final int wmfPie = 2074;
    /**
     * Stretch Blt
     */
    public static final int wmfStretchBlt = 2851;
    /**
     * Escape
     */
    public static final int wmfEscape = 1574;
    /**
     * Invert Region
     */
    public static final int wmfInvertRegion = 298;
    /**
     * Paint Region
     */
    public static final int wmfPaintRegion = 299;
    /**
     * Select Clip Region
     */
    public static final int wmfSelectClipRegion = 300;
    /**
     * Select Object
     */
    public static final int wmfSelectObject = 301;
    /**
     * Set Text Align
     */
    public static final int wmfSetTextAlign = 302;
    /**
     * Arc
     */
    public static final int wmfArc = 2071;
    /**
     * Chord
     */
    public static final int wmfChord = 2096;
    /**
     * Bit Blt
     */
    public static final int wmfBitBlt = 2338;
    /**
     * Extended Text Out
     */
    public static final int wmfExtTextOut = 2610;
    /**
     * Set Dib To Device
     */
    public static final int wmfSetDibToDev = 3379;
    /**
     * Dib Bit Blt
     */
    public static final int wmfDibBitBlt = 2368;
    /**
     * Dib Stretch Blt
     */
    public static final int wmfDibStretchBlt = 2881;
    /**
     * Stretch Dib
     */
    public static final int wmfStretchDib = 3907;
    /**
     * Delete Object
     */
    public static final int wmfDeleteObject = 496;
    /**
     * Create Palette
     */
    public static final int wmfCreatePalette = 247;
    /**
     * Create PatternBrush
     */
    public static final int wmfCreatePatternBrush = 505;
    /**
     * Create Pen Indirect
     */
    public static final int wmfCreatePenIndirect = 762;
    /**
     * Create Font Indirect
     */
    public static final int wmfCreateFontIndirect = 763;
    /**
     * Create Brush Indirect
     */
    public static final int wmfCreateBrushIndirect = 764;
    /**
     * Create Region
     */
    public static final int wmfCreateRegion = 1791;
    /**
     * Embedded Emf
     */
    public static final int wmfEmbeddedEmf = 65535;

    static {
        // Runs once, when the class itself is initialized. Reading one of the public fields does
        // not run it, because constant int fields are inlined by the Java compiler wherever they
        // are used.
        com.aspose.drawing.system.Enum.register(new WmfRecordTypeValues());
    }

    /**
     * The private constructor keeps the type from being instantiated. The registry works from the
     * nested values object, not from instances of this class.
     */
    private WmfRecordType() {
    }

    /**
     * Describes this enum to the registry: the class it names, Integer as the underlying type, and
     * one named constant per public field. Each name is the field name with its first letter
     * capitalized. Each value must equal its field, because a code read from a record is named
     * through this table while handlers compare it against the fields.
     */
    private static final class WmfRecordTypeValues extends com.aspose.drawing.system.Enum.SimpleEnum {
        WmfRecordTypeValues() {
            // Binds the table to WmfRecordType with Integer as the underlying type, while each
            // constant below is passed as a long; every value here, from 0 to 65535, fits in an
            // int, so nothing is lost.
            super(WmfRecordType.class, Integer.class);
            // Code 0 ends the renderer's record loop right after its handler runs, so any records
            // that follow it are never drawn.
            addConstant("WmfEof", 0L);
            addConstant("WmfRealizePalette", 53L);
            addConstant("WmfSetPalEntries", 55L);
            // The entries follow the order of the public fields above, not numeric order; keeping
            // both lists in the same order makes a missing or mismatched pair easy to spot when a
            // code is added.
            addConstant("WmfSetBkMode", 258L);
            addConstant("WmfSetMapMode", 259L);
            addConstant("WmfSetRop2", 260L);
            addConstant("WmfSetRelabs", 261L);
            addConstant("WmfSetPolyfillMode", 262L);
            addConstant("WmfSetStretchBltMode", 263L);
            addConstant("WmfSetTextCharExtra", 264L);
            addConstant("WmfRestoreDc", 295L);
            addConstant("WmfResizePalette", 313L);
            addConstant("WmfDibCreatePatternBrush", 322L);
            addConstant("WmfSetLayout", 329L);
            addConstant("WmfSetBkColor", 513L);
            addConstant("WmfSetTextColor", 521L);
            addConstant("WmfOffsetViewportOrg", 529L);
            addConstant("WmfLineTo", 531L);
            addConstant("WmfMoveTo", 532L);
            addConstant("WmfOffsetClipRgn", 544L);
            addConstant("WmfFillRegion", 552L);
            addConstant("WmfSetMapperFlags", 561L);
            addConstant("WmfSelectPalette", 564L);
            addConstant("WmfPolygon", 804L);
            addConstant("WmfPolyline", 805L);
            // Values 522 to 527 come after 805 here, just as their fields follow wmfPolyline
            // above; wmfSetWindowOrg, for example, is 523 in both places and must stay so, or a
            // record coded 523 would be named differently from how handlers compare it.
            addConstant("WmfSetTextJustification", 522L);
            addConstant("WmfSetWindowOrg", 523L);
            addConstant("WmfSetWindowExt", 524L);
            addConstant("WmfSetViewportOrg", 525L);
            addConstant("WmfSetViewportExt", 526L);
            addConstant("WmfOffsetWindowOrg", 527L);
            addConstant("WmfScaleWindowExt", 1040L);
            addConstant("WmfScaleViewportExt", 1042L);
            addConstant("WmfExcludeClipRect", 1045L);
            addConstant("WmfIntersectClipRect", 1046L);
            addConstant("WmfEllipse", 1048L);
            addConstant("WmfFloodFill", 1049L);
            addConstant("WmfFrameRegion", 1065L);
            addConstant("WmfAnimatePalette", 1078L);
            addConstant("WmfTextOut", 1313L);
            addConstant("WmfPolyPolygon", 1336L);
            addConstant("WmfExtFloodFill", 1352L);
            // Every value in this table is distinct, so each code maps to exactly one name;
            // Rectangle at 1051 and SetPixel at 1055 sit after 1352 only because of the field
            // order.
            addConstant("WmfRectangle", 1051L);
            addConstant("WmfSetPixel", 1055L);
            addConstant("WmfRoundRect", 1564L);
            addConstant("WmfPatBlt", 1565L);
            // SaveDc has the small code 30 even though it is listed among codes above 1500; its
            // counterpart RestoreDc is 295 near the top.
            addConstant("WmfSaveDc", 30L);
            addConstant("WmfPie", 2074L);
            addConstant("WmfStretchBlt", 2851L);
            addConstant("WmfEscape", 1574L);
            addConstant("WmfInvertRegion", 298L);
            addConstant("WmfPaintRegion", 299L);
            addConstant("WmfSelectClipRegion", 300L);
            addConstant("WmfSelectObject", 301L);
            addConstant("WmfSetTextAlign", 302L);
            addConstant("WmfArc", 2071L);
            addConstant("WmfChord", 2096L);
            addConstant("WmfBitBlt", 2338L);
            addConstant("WmfExtTextOut", 2610L);
            // SetDibToDev at 3379 and StretchDib at 3907 are the two largest codes below the 65535
            // sentinel.
            addConstant("WmfSetDibToDev", 3379L);
            addConstant("WmfDibBitBlt", 2368L);
            addConstant("WmfDibStretchBlt", 2881L);
            addConstant("WmfStretchDib", 3907L);
            addConstant("WmfDeleteObject", 496L);
            addConstant("WmfCreatePalette", 247L);
            addConstant("WmfCreatePatternBrush", 505L);
            addConstant("WmfCreatePenIndirect", 762L);
            addConstant("WmfCreateFontIndirect", 763L);
            addConstant("WmfCreateBrushIndirect", 764L);
            addConstant("WmfCreateRegion", 1791L);
            // 65535 is the largest 16-bit value and, like 0, stops the renderer's record loop
            // after its handler has run.
            addConstant("WmfEmbeddedEmf", 65535L);
        }
    }
}
