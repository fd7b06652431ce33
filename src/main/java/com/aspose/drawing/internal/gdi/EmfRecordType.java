/*
 * Gives each EMF record kind a numeric type code as a long constant and registers every name and
 * value pair with the Enum registry in the static initializer. Code that reads or writes records
 * can compare a record's type number against these fields, and the registry can map a number back
 * to its name. The fields and the addConstant calls repeat the same pairs, so a constant that is
 * added or renumbered must change in both places. The codes run from 1 to 122 but are not
 * contiguous: no constant takes 69, 107 or 117.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/**
 * With only a private constructor no instances exist, so callers use the static long fields
 * directly and the registry for name and value lookups.
 */
public final class EmfRecordType extends Enum {

	// region static constants
	public static final long EmfHeader = 1;

	public static final long EmfPolyBezier = 2;

	public static final long EmfPolygon = 3;

	public static final long EmfPolyLine = 4;

	public static final long EmfPolyBezierTo = 5;

	public static final long EmfPolyLineTo = 6;

	public static final long EmfPolyPolyLine = 7;

	public static final long EmfPolyPolygon = 8;

	public static final long EmfSetWindowExtEx = 9;

	public static final long EmfSetWindowOrgEx = 10;

	public static final long EmfSetViewportExtEx = 11;

	public static final long EmfSetViewportOrgEx = 12;

	public static final long EmfSetBrushOrgEx = 13;

	public static final long EmfEof = 14;

	public static final long EmfSetPixelV = 15;

	public static final long EmfSetMapperFlags = 16;

	/**
	 * EmfMapMode lacks the Set prefix its neighbours use, and the registered string repeats the
	 * name exactly as written here.
	 */
	public static final long EmfMapMode = 17;

	public static final long EmfSetBkMode = 18;

	public static final long EmfSetPolyFillMode = 19;

	public static final long EmfSetRop2 = 20;

	/**
	 * The registered string repeats this field's spelling exactly, so any lookup by name must use
	 * it as written.
	 */
	public static final long EmfSetStrechBltMode = 21;

	public static final long EmfSetTextAlign = 22;

	public static final long EmfSetColorAdjustment = 23;

	public static final long EmfSetTextColor = 24;

	public static final long EmfSetBkColor = 25;

	public static final long EmfOffsetClipRgn = 26;

	public static final long EmfMoveToEx = 27;

	public static final long EmfSetMetaRgn = 28;

	public static final long EmfExcludeClipRect = 29;

	public static final long EmfIntersectClipRect = 30;

	public static final long EmfScaleViewportExtEx = 31;

	public static final long EmfScaleWindowExtEx = 32;

	public static final long EmfSaveDc = 33;

	public static final long EmfRestoreDc = 34;

	public static final long EmfSetWorldTransform = 35;

	public static final long EmfModifyWorldTransform = 36;

	public static final long EmfSelectObject = 37;

	public static final long EmfCreatePen = 38;

	public static final long EmfCreateBrushInDirect = 39;

	public static final long EmfDeleteObject = 40;

	public static final long EmfAngleArc = 41;

	public static final long EmfEllipse = 42;

	public static final long EmfRectangle = 43;

	public static final long EmfRoundRect = 44;

	public static final long EmfArc = 45;

	public static final long EmfChord = 46;

	public static final long EmfPie = 47;

	public static final long EmfSelectPalette = 48;

	public static final long EmfCreatePalette = 49;

	public static final long EmfSetPaletteEntries = 50;

	public static final long EmfResizePalette = 51;

	public static final long EmfRealizePalette = 52;

	public static final long EmfExtFloodFill = 53;

	public static final long EmfLineTo = 54;

	public static final long EmfArcTo = 55;

	public static final long EmfPolyDraw = 56;

	public static final long EmfSetArcDirection = 57;

	public static final long EmfSetMiterLimit = 58;

	public static final long EmfBeginPath = 59;

	public static final long EmfEndPath = 60;

	public static final long EmfCloseFigure = 61;

	public static final long EmfFillPath = 62;

	public static final long EmfStrokeAndFillPath = 63;

	public static final long EmfStrokePath = 64;

	public static final long EmfFlattenPath = 65;

	public static final long EmfWidenPath = 66;

	public static final long EmfSelectClipPath = 67;

	/**
	 * EmfAbortPath is 68 and the next constant, EmfComment, is 70; no constant takes 69.
	 */
	public static final long EmfAbortPath = 68;

	public static final long EmfComment = 70;

	public static final long EmfFillRgn = 71;

	public static final long EmfFrameRgn = 72;

	public static final long EmfInvertRgn = 73;

	public static final long EmfPaintRgn = 74;

	public static final long EmfExtSelectClipRgn = 75;

	public static final long EmfBitBlt = 76;

	public static final long EmfStretchBlt = 77;

	public static final long EmfMaskBlt = 78;

	public static final long EmfPlgBlt = 79;

	public static final long EmfSetDiBitsToDevice = 80;

	public static final long EmfStretchDiBits = 81;

	public static final long EmfExtCreateFontInDirectW = 82;

	public static final long EmfExtTextOutA = 83;

	public static final long EmfExtTextOutW = 84;

	/**
	 * The 16-suffixed codes from 85 to 91 follow the same order as the codes from 2 to 8, each 83
	 * higher: EmfPolyBezier 2 becomes 85, EmfPolygon 3 becomes 86, and EmfPolyPolygon 8 becomes
	 * 91.
	 */
	public static final long EmfPolyBezier16 = 85;

	public static final long EmfPolygon16 = 86;

	public static final long EmfPolyLine16 = 87;

	public static final long EmfPolyBezierTo16 = 88;

	public static final long EmfPolyLineTo16 = 89;

	public static final long EmfPolyPolyLine16 = 90;

	public static final long EmfPolyPolygon16 = 91;

	/**
	 * EmfPolyDraw16 is 92, which is EmfPolyDraw's 56 plus 36, so the plus-83 offset of the other
	 * 16-suffixed codes does not hold for it.
	 */
	public static final long EmfPolyDraw16 = 92;

	public static final long EmfCreateMonoBrush = 93;

	public static final long EmfCreateDibPatternBrushPt = 94;

	public static final long EmfExtCreatePen = 95;

	public static final long EmfPolyTextOutA = 96;

	public static final long EmfPolyTextOutW = 97;

	public static final long EmfSetIcmMode = 98;

	public static final long EmfCreateColorSpace = 99;

	public static final long EmfSetColorSpace = 100;

	public static final long EmfDeleteColorSpace = 101;

	public static final long EmfGlsRecord = 102;

	public static final long EmfGlsBoundedRecord = 103;

	public static final long EmfPixelFormat = 104;

	public static final long EmfDrawEscape = 105;

	public static final long EmfExtEscape = 106;

	/**
	 * EmfExtEscape is 106 and EmfSmallTextOut is 108; no constant takes 107.
	 */
	public static final long EmfSmallTextOut = 108;

	public static final long EmfForceUfiMapping = 109;

	public static final long EmfNamedEscape = 110;

	public static final long EmfColorCorrectPalette = 111;

	public static final long EmfSetIcmProfileA = 112;

	public static final long EmfSetIcmProfileW = 113;

	public static final long EmfAlphaBlend = 114;

	public static final long EmfSetLayout = 115;

	public static final long EmfTransparentBlt = 116;

	/**
	 * EmfGradientFill is 118, directly after EmfTransparentBlt at 116; no constant takes 117.
	 */
	public static final long EmfGradientFill = 118;

	public static final long EmfSetLinkedUfis = 119;

	public static final long EmfSetTextJustification = 120;

	public static final long EmfColorMatchToTargetW = 121;

	/**
	 * EmfCreateColorSpaceW holds 122, the highest code, and is separate from EmfCreateColorSpace
	 * at 99, so code handling either must check for both values.
	 */
	public static final long EmfCreateColorSpaceW = 122;

	static {
		// The registration runs once, when the class is initialized; because every field is a
		// static final primitive with a constant initializer, reading a field alone does not
		// initialize the class.
		Enum.register(new SimpleEnum(EmfRecordType.class, Long.class) {
			{
				// Each call repeats a field name as a string and that field's value, so the
				// registered names line up one for one with the constants above.
				addConstant("EmfHeader", 1L);
				addConstant("EmfPolyBezier", 2L);
				addConstant("EmfPolygon", 3L);
				addConstant("EmfPolyLine", 4L);
				addConstant("EmfPolyBezierTo", 5L);
				addConstant("EmfPolyLineTo", 6L);
				addConstant("EmfPolyPolyLine", 7L);
				addConstant("EmfPolyPolygon", 8L);
				addConstant("EmfSetWindowExtEx", 9L);
				addConstant("EmfSetWindowOrgEx", 10L);
				addConstant("EmfSetViewportExtEx", 11L);
				addConstant("EmfSetViewportOrgEx", 12L);
				addConstant("EmfSetBrushOrgEx", 13L);
				addConstant("EmfEof", 14L);
				addConstant("EmfSetPixelV", 15L);
				addConstant("EmfSetMapperFlags", 16L);
				addConstant("EmfMapMode", 17L);
				addConstant("EmfSetBkMode", 18L);
				addConstant("EmfSetPolyFillMode", 19L);
				addConstant("EmfSetRop2", 20L);
				addConstant("EmfSetStrechBltMode", 21L);
				addConstant("EmfSetTextAlign", 22L);
				addConstant("EmfSetColorAdjustment", 23L);
				addConstant("EmfSetTextColor", 24L);
				addConstant("EmfSetBkColor", 25L);
				addConstant("EmfOffsetClipRgn", 26L);
				addConstant("EmfMoveToEx", 27L);
				addConstant("EmfSetMetaRgn", 28L);
				addConstant("EmfExcludeClipRect", 29L);
				addConstant("EmfIntersectClipRect", 30L);
				addConstant("EmfScaleViewportExtEx", 31L);
				addConstant("EmfScaleWindowExtEx", 32L);
				addConstant("EmfSaveDc", 33L);
				addConstant("EmfRestoreDc", 34L);
				addConstant("EmfSetWorldTransform", 35L);
				addConstant("EmfModifyWorldTransform", 36L);
				addConstant("EmfSelectObject", 37L);
				addConstant("EmfCreatePen", 38L);
				addConstant("EmfCreateBrushInDirect", 39L);
				addConstant("EmfDeleteObject", 40L);
				addConstant("EmfAngleArc", 41L);
				addConstant("EmfEllipse", 42L);
				addConstant("EmfRectangle", 43L);
				addConstant("EmfRoundRect", 44L);
				addConstant("EmfArc", 45L);
				addConstant("EmfChord", 46L);
				addConstant("EmfPie", 47L);
				addConstant("EmfSelectPalette", 48L);
				addConstant("EmfCreatePalette", 49L);
				addConstant("EmfSetPaletteEntries", 50L);
				addConstant("EmfResizePalette", 51L);
				addConstant("EmfRealizePalette", 52L);
				addConstant("EmfExtFloodFill", 53L);
				addConstant("EmfLineTo", 54L);
				addConstant("EmfArcTo", 55L);
				addConstant("EmfPolyDraw", 56L);
				addConstant("EmfSetArcDirection", 57L);
				addConstant("EmfSetMiterLimit", 58L);
				addConstant("EmfBeginPath", 59L);
				addConstant("EmfEndPath", 60L);
				addConstant("EmfCloseFigure", 61L);
				addConstant("EmfFillPath", 62L);
				addConstant("EmfStrokeAndFillPath", 63L);
				addConstant("EmfStrokePath", 64L);
				addConstant("EmfFlattenPath", 65L);
				addConstant("EmfWidenPath", 66L);
				addConstant("EmfSelectClipPath", 67L);
				addConstant("EmfAbortPath", 68L);
				// Registered as 70 to match its field; the registry, like the fields, holds
				// nothing for 69, 107 or 117.
				addConstant("EmfComment", 70L);
				addConstant("EmfFillRgn", 71L);
				addConstant("EmfFrameRgn", 72L);
				addConstant("EmfInvertRgn", 73L);
				addConstant("EmfPaintRgn", 74L);
				addConstant("EmfExtSelectClipRgn", 75L);
				addConstant("EmfBitBlt", 76L);
				addConstant("EmfStretchBlt", 77L);
				addConstant("EmfMaskBlt", 78L);
				addConstant("EmfPlgBlt", 79L);
				addConstant("EmfSetDiBitsToDevice", 80L);
				addConstant("EmfStretchDiBits", 81L);
				addConstant("EmfExtCreateFontInDirectW", 82L);
				addConstant("EmfExtTextOutA", 83L);
				addConstant("EmfExtTextOutW", 84L);
				addConstant("EmfPolyBezier16", 85L);
				addConstant("EmfPolygon16", 86L);
				addConstant("EmfPolyLine16", 87L);
				addConstant("EmfPolyBezierTo16", 88L);
				addConstant("EmfPolyLineTo16", 89L);
				addConstant("EmfPolyPolyLine16", 90L);
				addConstant("EmfPolyPolygon16", 91L);
				addConstant("EmfPolyDraw16", 92L);
				addConstant("EmfCreateMonoBrush", 93L);
				addConstant("EmfCreateDibPatternBrushPt", 94L);
				addConstant("EmfExtCreatePen", 95L);
				addConstant("EmfPolyTextOutA", 96L);
				addConstant("EmfPolyTextOutW", 97L);
				addConstant("EmfSetIcmMode", 98L);
				addConstant("EmfCreateColorSpace", 99L);
				addConstant("EmfSetColorSpace", 100L);
				addConstant("EmfDeleteColorSpace", 101L);
				addConstant("EmfGlsRecord", 102L);
				addConstant("EmfGlsBoundedRecord", 103L);
				addConstant("EmfPixelFormat", 104L);
				addConstant("EmfDrawEscape", 105L);
				addConstant("EmfExtEscape", 106L);
				addConstant("EmfSmallTextOut", 108L);
				addConstant("EmfForceUfiMapping", 109L);
				addConstant("EmfNamedEscape", 110L);
				addConstant("EmfColorCorrectPalette", 111L);
				addConstant("EmfSetIcmProfileA", 112L);
				addConstant("EmfSetIcmProfileW", 113L);
				addConstant("EmfAlphaBlend", 114L);
				addConstant("EmfSetLayout", 115L);
				addConstant("EmfTransparentBlt", 116L);
				addConstant("EmfGradientFill", 118L);
				addConstant("EmfSetLinkedUfis", 119L);
				addConstant("EmfSetTextJustification", 120L);
				addConstant("EmfColorMatchToTargetW", 121L);
				// The last call registers 122, matching the highest field, and the calls register
				// the same 119 name and value pairs that the fields declare.
				addConstant("EmfCreateColorSpaceW", 122L);
			}
		});
	}
	// endregion

	// region instance
	private EmfRecordType() {
	}
	// endregion
}
