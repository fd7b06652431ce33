/*
 * Defines the integer codes of three families of record types as public int constants: Emf codes 1
 * to 122, EMF+ codes 16384 (0x4000) to 16439, and Wmf codes 65536 (0x10000) to 69443. The nested
 * SimpleEnum subclass repeats every name and value, and the static initializer passes an instance
 * of it to Enum.register. The three ranges do not overlap, so one int names one family's record
 * without a separate tag. The static initializer runs only when the class is initialized, and
 * reading one of these compile-time int constants does not trigger that, because Java copies such
 * values into the caller. A name added or changed in one list has to be matched in the other.
 */
package com.aspose.drawing.imaging;

import com.aspose.drawing.system.Enum;

/** 
 
EMF+ record types.*/
public final class EmfPlusRecordType extends Enum
{
	static { Enum.register(new EmfPlusRecordTypeSimpleEnum()); }

	/**
	 * Private and empty, so no code outside this class can create an instance. Callers work with
	 * the int fields, and the class object is what the nested table passes to its base
	 * constructor.
	 */
	private EmfPlusRecordType()
	{
		//Do Nothing.
	}

	/** 
	 EmfHeader
	 */
	public static final int EmfHeader = 0x00000001;
	/** 
	 EmfMin
	 */
	public static final int EmfMin = 0x00000001;
	/** 
	 EmfPolyBezier
	 */
	public static final int EmfPolyBezier = 0x00000002;
	/** 
	 EmfPolygon
	 */
	public static final int EmfPolygon = 0x00000003;
	/** 
	 EmfPolyline
	 */
	public static final int EmfPolyline = 0x00000004;
	/** 
	 EmfPolyBezierTo
	 */
	public static final int EmfPolyBezierTo = 0x00000005;
	/** 
	 EmfPolyLineTo
	 */
	public static final int EmfPolyLineTo = 0x00000006;
	/** 
	 EmfPolyPolyline
	 */
	public static final int EmfPolyPolyline = 0x00000007;
	/** 
	 EmfPolyPolygon
	 */
	public static final int EmfPolyPolygon = 0x00000008;
	/** 
	 EmfSetWindowExtEx
	 */
	public static final int EmfSetWindowExtEx = 0x00000009;
	/** 
	 EmfSetWindowOrgEx
	 */
	public static final int EmfSetWindowOrgEx = 0x0000000A;
	/** 
	 EmfSetViewportExtEx
	 */
	public static final int EmfSetViewportExtEx = 0x0000000B;
	/** 
	 EmfSetViewportOrgEx
	 */
	public static final int EmfSetViewportOrgEx = 0x0000000C;
	/** 
	 EmfSetBrushOrgEx
	 */
	public static final int EmfSetBrushOrgEx = 0x0000000D;
	/** 
	 EmfEof
	 */
	public static final int EmfEof = 0x0000000E;
	/** 
	 EmfSetPixelV
	 */
	public static final int EmfSetPixelV = 0x0000000F;
	/** 
	 EmfSetMapperFlags
	 */
	public static final int EmfSetMapperFlags = 0x00000010;
	/** 
	 EmfSetMapMode
	 */
	public static final int EmfSetMapMode = 0x00000011;
	/** 
	 EmfSetBkMode
	 */
	public static final int EmfSetBkMode = 0x00000012;
	/** 
	 EmfSetPolyFillMode
	 */
	public static final int EmfSetPolyFillMode = 0x00000013;
	/** 
	 EmfSetROP2
	 */
	public static final int EmfSetROP2 = 0x00000014;
	/** 
	 EmfSetStretchBltMode
	 */
	public static final int EmfSetStretchBltMode = 0x00000015;
	/** 
	 EmfSetTextAlign
	 */
	public static final int EmfSetTextAlign = 0x00000016;
	/** 
	 EmfSetColorAdjustment
	 */
	public static final int EmfSetColorAdjustment = 0x00000017;
	/** 
	 EmfSetTextColor
	 */
	public static final int EmfSetTextColor = 0x00000018;
	/** 
	 EmfSetBkColor
	 */
	public static final int EmfSetBkColor = 0x00000019;
	/** 
	 EmfOffsetClipRgn
	 */
	public static final int EmfOffsetClipRgn = 0x0000001A;
	/** 
	 EmfMoveToEx
	 */
	public static final int EmfMoveToEx = 0x0000001B;
	/** 
	 EmfSetMetaRgn
	 */
	public static final int EmfSetMetaRgn = 0x0000001C;
	/** 
	 EmfExcludeClipRect
	 */
	public static final int EmfExcludeClipRect = 0x0000001D;
	/** 
	 EmfIntersectClipRect
	 */
	public static final int EmfIntersectClipRect = 0x0000001E;
	/** 
	 EmfScaleViewportExtEx
	 */
	public static final int EmfScaleViewportExtEx = 0x0000001F;
	/** 
	 EmfScaleWindowExtEx
	 */
	public static final int EmfScaleWindowExtEx = 0x00000020;
	/** 
	 EmfSaveDC
	 */
	public static final int EmfSaveDC = 0x00000021;
	/** 
	 EmfRestoreDC
	 */
	public static final int EmfRestoreDC = 0x00000022;
	/** 
	 EmfSetWorldTransform
	 */
	public static final int EmfSetWorldTransform = 0x00000023;
	/** 
	 EmfModifyWorldTransform
	 */
	public static final int EmfModifyWorldTransform = 0x00000024;
	/** 
	 EmfSelectObject
	 */
	public static final int EmfSelectObject = 0x00000025;
	/** 
	 EmfCreatePen
	 */
	public static final int EmfCreatePen = 0x00000026;
	/** 
	 EmfCreateBrushIndirect
	 */
	public static final int EmfCreateBrushIndirect = 0x00000027;
	/** 
	 EmfDeleteObject
	 */
	public static final int EmfDeleteObject = 0x00000028;
	/** 
	 EmfAngleArc
	 */
	public static final int EmfAngleArc = 0x00000029;
	/** 
	 EmfEllipse
	 */
	public static final int EmfEllipse = 0x0000002A;
	/** 
	 EmfRectangle
	 */
	public static final int EmfRectangle = 0x0000002B;
	/** 
	 EmfRoundRect
	 */
	public static final int EmfRoundRect = 0x0000002C;
	/** 
	 EmfRoundArc
	 */
	public static final int EmfRoundArc = 0x0000002D;
	/** 
	 EmfChord
	 */
	public static final int EmfChord = 0x0000002E;
	/** 
	 EmfPie
	 */
	public static final int EmfPie = 0x0000002F;
	/** 
	 EmfSelectPalette
	 */
	public static final int EmfSelectPalette = 0x00000030;
	/** 
	 EmfCreatePalette
	 */
	public static final int EmfCreatePalette = 0x00000031;
	/** 
	 EmfSetPaletteEntries
	 */
	public static final int EmfSetPaletteEntries = 0x00000032;
	/** 
	 EmfResizePalette
	 */
	public static final int EmfResizePalette = 0x00000033;
	/** 
	 EmfRealizePalette
	 */
	public static final int EmfRealizePalette = 0x00000034;
	/** 
	 EmfExtFloodFill
	 */
	public static final int EmfExtFloodFill = 0x00000035;
	/** 
	 EmfLineTo
	 */
	public static final int EmfLineTo = 0x00000036;
	/** 
	 EmfArcTo
	 */
	public static final int EmfArcTo = 0x00000037;
	/** 
	 EmfPolyDraw
	 */
	public static final int EmfPolyDraw = 0x00000038;
	/** 
	 EmfSetArcDirection
	 */
	public static final int EmfSetArcDirection = 0x00000039;
	/** 
	 EmfSetMiterLimit
	 */
	public static final int EmfSetMiterLimit = 0x0000003A;
	/** 
	 EmfBeginPath
	 */
	public static final int EmfBeginPath = 0x0000003B;
	/** 
	 EmfEndPath
	 */
	public static final int EmfEndPath = 0x0000003C;
	/** 
	 EmfCloseFigure
	 */
	public static final int EmfCloseFigure = 0x0000003D;
	/** 
	 EmfFillPath
	 */
	public static final int EmfFillPath = 0x0000003E;
	/** 
	 EmfStrokeAndFillPath
	 */
	public static final int EmfStrokeAndFillPath = 0x0000003F;
	/** 
	 EmfStrokePath
	 */
	public static final int EmfStrokePath = 0x00000040;
	/** 
	 EmfFlattenPath
	 */
	public static final int EmfFlattenPath = 0x00000041;
	/** 
	 EmfWidenPath
	 */
	public static final int EmfWidenPath = 0x00000042;
	/** 
	 EmfSelectClipPath
	 */
	public static final int EmfSelectClipPath = 0x00000043;
	/** 
	 EmfAbortPath
	 */
	public static final int EmfAbortPath = 0x00000044;
	/** 
	 EmfReserved069
	 */
	public static final int EmfReserved069 = 0x00000045;
	/** 
	 EmfGdiComment
	 */
	public static final int EmfGdiComment = 0x00000046;
	/** 
	 EmfFillRgn
	 */
	public static final int EmfFillRgn = 0x00000047;
	/** 
	 EmfFrameRgn
	 */
	public static final int EmfFrameRgn = 0x00000048;
	/** 
	 EmfInvertRgn
	 */
	public static final int EmfInvertRgn = 0x00000049;
	/** 
	 EmfPaintRgn
	 */
	public static final int EmfPaintRgn = 0x0000004A;
	/** 
	 EmfExtSelectClipRgn
	 */
	public static final int EmfExtSelectClipRgn = 0x0000004B;
	/** 
	 EmfBitBlt
	 */
	public static final int EmfBitBlt = 0x0000004C;
	/** 
	 EmfStretchBlt
	 */
	public static final int EmfStretchBlt = 0x0000004D;
	/** 
	 EmfMaskBlt
	 */
	public static final int EmfMaskBlt = 0x0000004E;
	/** 
	 EmfPlgBlt
	 */
	public static final int EmfPlgBlt = 0x0000004F;
	/** 
	 EmfSetDIBitsToDevice
	 */
	public static final int EmfSetDIBitsToDevice = 0x00000050;
	/** 
	 EmfStretchDIBits
	 */
	public static final int EmfStretchDIBits = 0x00000051;
	/** 
	 EmfExtCreateFontIndirect
	 */
	public static final int EmfExtCreateFontIndirect = 0x00000052;
	/** 
	 EmfExtTextOutA
	 */
	public static final int EmfExtTextOutA = 0x00000053;
	/** 
	 EmfExtTextOutW
	 */
	public static final int EmfExtTextOutW = 0x00000054;
	/** 
	 EmfPolyBezier16
	 */
	public static final int EmfPolyBezier16 = 0x00000055;
	/** 
	 EmfPolygon16
	 */
	public static final int EmfPolygon16 = 0x00000056;
	/** 
	 EmfPolyline16
	 */
	public static final int EmfPolyline16 = 0x00000057;
	/** 
	 EmfPolyBezierTo16
	 */
	public static final int EmfPolyBezierTo16 = 0x00000058;
	/** 
	 EmfPolylineTo16
	 */
	public static final int EmfPolylineTo16 = 0x00000059;
	/** 
	 EmfPolyPolyline16
	 */
	public static final int EmfPolyPolyline16 = 0x0000005A;
	/** 
	 EmfPolyPolygon16
	 */
	public static final int EmfPolyPolygon16 = 0x0000005B;
	/** 
	 EmfPolyDraw16
	 */
	public static final int EmfPolyDraw16 = 0x0000005C;
	/** 
	 EmfCreateMonoBrush
	 */
	public static final int EmfCreateMonoBrush = 0x0000005D;
	/** 
	 EmfCreateDibPatternBrushPt
	 */
	public static final int EmfCreateDibPatternBrushPt = 0x0000005E;
	/** 
	 EmfExtCreatePen
	 */
	public static final int EmfExtCreatePen = 0x0000005F;
	/** 
	 EmfPolyTextOutA
	 */
	public static final int EmfPolyTextOutA = 0x00000060;
	/** 
	 EmfPolyTextOutW
	 */
	public static final int EmfPolyTextOutW = 0x00000061;
	/** 
	 EmfSetIcmMode
	 */
	public static final int EmfSetIcmMode = 0x00000062;
	/** 
	 EmfCreateColorSpace
	 */
	public static final int EmfCreateColorSpace = 0x00000063;
	/** 
	 EmfSetColorSpace
	 */
	public static final int EmfSetColorSpace = 0x00000064;
	/** 
	 EmfDeleteColorSpace
	 */
	public static final int EmfDeleteColorSpace = 0x00000065;
	/** 
	 EmfGlsRecord
	 */
	public static final int EmfGlsRecord = 0x00000066;
	/** 
	 EmfGlsBoundedRecord
	 */
	public static final int EmfGlsBoundedRecord = 0x00000067;
	/** 
	 EmfPixelFormat
	 */
	public static final int EmfPixelFormat = 0x00000068;
	/** 
	 EmfDrawEscape
	 */
	public static final int EmfDrawEscape = 0x00000069;
	/** 
	 EmfExtEscape
	 */
	public static final int EmfExtEscape = 0x0000006A;
	/** 
	 EmfStartDoc
	 */
	public static final int EmfStartDoc = 0x0000006B;
	/** 
	 EmfSmallTextOut
	 */
	public static final int EmfSmallTextOut = 0x0000006C;
	/** 
	 EmfForceUfiMapping
	 */
	public static final int EmfForceUfiMapping = 0x0000006D;
	/** 
	 EmfNamedEscpae
	 */
	public static final int EmfNamedEscpae = 0x0000006E;
	/** 
	 EmfColorCorrectPalette
	 */
	public static final int EmfColorCorrectPalette = 0x0000006F;
	/** 
	 EmfSetIcmProfileA
	 */
	public static final int EmfSetIcmProfileA = 0x00000070;
	/** 
	 EmfSetIcmProfileW
	 */
	public static final int EmfSetIcmProfileW = 0x00000071;
	/** 
	 EmfAlphaBlend
	 */
	public static final int EmfAlphaBlend = 0x00000072;
	/** 
	 EmfSetLayout
	 */
	public static final int EmfSetLayout = 0x00000073;
	/** 
	 EmfTransparentBlt
	 */
	public static final int EmfTransparentBlt = 0x00000074;
	/** 
	 EmfReserved117
	 */
	public static final int EmfReserved117 = 0x00000075;
	/** 
	 EmfGradientFill
	 */
	public static final int EmfGradientFill = 0x00000076;
	/** 
	 EmfSetLinkedUfis
	 */
	public static final int EmfSetLinkedUfis = 0x00000077;
	/** 
	 EmfSetTextJustification
	 */
	public static final int EmfSetTextJustification = 0x00000078;
	/** 
	 EmfColorMatchToTargetW
	 */
	public static final int EmfColorMatchToTargetW = 0x00000079;
	/** 
	 EmfCreateColorSpaceW
	 */
	public static final int EmfCreateColorSpaceW = 0x0000007A;
	/** 
	 EmfMax
	 */
	public static final int EmfMax = 0x0000007A;
	/** 
	 EmfPlusRecordBase
	 */
	public static final int EmfPlusRecordBase = 0x00004000;
	/** 
	 Invalid
	 */
	public static final int Invalid = 0x00004000;
	/** 
	 Header
	 */
	public static final int Header = 0x00004001;
	/** 
	 Min
	 */
	public static final int Min = 0x00004001;
	/** 
	 EndOfFile
	 */
	public static final int EndOfFile = 0x00004002;
	/** 
	 Comment
	 */
	public static final int Comment = 0x00004003;
	/** 
	 GetDC
	 */
	public static final int GetDC = 0x00004004;
	/** 
	 MultiFormatStart
	 */
	public static final int MultiFormatStart = 0x00004005;
	/** 
	 MultiFormatSection
	 */
	public static final int MultiFormatSection = 0x00004006;
	/** 
	 MultiFormatEnd
	 */
	public static final int MultiFormatEnd = 0x00004007;
	/** 
	 Object
	 */
	public static final int Object = 0x00004008;
	/** 
	 Clear
	 */
	public static final int Clear = 0x00004009;
	/** 
	 FillRects
	 */
	public static final int FillRects = 0x0000400A;
	/** 
	 DrawRects
	 */
	public static final int DrawRects = 0x0000400B;
	/** 
	 FillPolygon
	 */
	public static final int FillPolygon = 0x0000400C;
	/** 
	 DrawLines
	 */
	public static final int DrawLines = 0x0000400D;
	/** 
	 FillEllipse
	 */
	public static final int FillEllipse = 0x0000400E;
	/** 
	 DrawEllipse
	 */
	public static final int DrawEllipse = 0x0000400F;
	/** 
	 FillPie
	 */
	public static final int FillPie = 0x00004010;
	/** 
	 DrawPie
	 */
	public static final int DrawPie = 0x00004011;
	/** 
	 DrawArc
	 */
	public static final int DrawArc = 0x00004012;
	/** 
	 FillRegion
	 */
	public static final int FillRegion = 0x00004013;
	/** 
	 FillPath
	 */
	public static final int FillPath = 0x00004014;
	/** 
	 DrawPath
	 */
	public static final int DrawPath = 0x00004015;
	/** 
	 FillClosedCurve
	 */
	public static final int FillClosedCurve = 0x00004016;
	/** 
	 DrawClosedCurve
	 */
	public static final int DrawClosedCurve = 0x00004017;
	/** 
	 DrawCurve
	 */
	public static final int DrawCurve = 0x00004018;
	/** 
	 DrawBeziers
	 */
	public static final int DrawBeziers = 0x00004019;
	/** 
	 DrawImage
	 */
	public static final int DrawImage = 0x0000401A;
	/** 
	 DrawImagePoints
	 */
	public static final int DrawImagePoints = 0x0000401B;
	/** 
	 DrawString
	 */
	public static final int DrawString = 0x0000401C;
	/** 
	 SetRenderingOrigin
	 */
	public static final int SetRenderingOrigin = 0x0000401D;
	/** 
	 SetAntiAliasMode
	 */
	public static final int SetAntiAliasMode = 0x0000401E;
	/** 
	 SetTextRenderingHint
	 */
	public static final int SetTextRenderingHint = 0x0000401F;
	/** 
	 SetTextContrast
	 */
	public static final int SetTextContrast = 0x00004020;
	/** 
	 SetInterpolationMode
	 */
	public static final int SetInterpolationMode = 0x00004021;
	/** 
	 SetPixelOffsetMode
	 */
	public static final int SetPixelOffsetMode = 0x00004022;
	/** 
	 SetCompositingMode
	 */
	public static final int SetCompositingMode = 0x00004023;
	/** 
	 SetCompositingQuality
	 */
	public static final int SetCompositingQuality = 0x00004024;
	/** 
	 Save
	 */
	public static final int Save = 0x00004025;
	/** 
	 Restore
	 */
	public static final int Restore = 0x00004026;
	/** 
	 BeginContainer
	 */
	public static final int BeginContainer = 0x00004027;
	/** 
	 BeginContainerNoParams
	 */
	public static final int BeginContainerNoParams = 0x00004028;
	/** 
	 EndContainer
	 */
	public static final int EndContainer = 0x00004029;
	/** 
	 SetWorldTransform
	 */
	public static final int SetWorldTransform = 0x0000402A;
	/** 
	 ResetWorldTransform
	 */
	public static final int ResetWorldTransform = 0x0000402B;
	/** 
	 MultiplyWorldTransform
	 */
	public static final int MultiplyWorldTransform = 0x0000402C;
	/** 
	 TranslateWorldTransform
	 */
	public static final int TranslateWorldTransform = 0x0000402D;
	/** 
	 ScaleWorldTransform
	 */
	public static final int ScaleWorldTransform = 0x0000402E;
	/** 
	 RotateWorldTransform
	 */
	public static final int RotateWorldTransform = 0x0000402F;
	/** 
	 SetPageTransform
	 */
	public static final int SetPageTransform = 0x00004030;
	/** 
	 ResetClip
	 */
	public static final int ResetClip = 0x00004031;
	/** 
	 SetClipRect
	 */
	public static final int SetClipRect = 0x00004032;
	/** 
	 SetClipPath
	 */
	public static final int SetClipPath = 0x00004033;
	/** 
	 SetClipRegion
	 */
	public static final int SetClipRegion = 0x00004034;
	/** 
	 OffsetClip
	 */
	public static final int OffsetClip = 0x00004035;
	/** 
	 DrawDriverString
	 */
	public static final int DrawDriverString = 0x00004036;
	/** 
	 Max
	 */
	public static final int Max = 0x00004036;
	/** 
	 Total
	 */
	public static final int Total = 0x00004037;
	/** 
	 WmfRecordBase
	 */
	public static final int WmfRecordBase = 0x00010000;
	/** 
	 WmfSaveDC
	 */
	public static final int WmfSaveDC = 0x0001001E;
	/** 
	 WmfRealizePalette
	 */
	public static final int WmfRealizePalette = 0x00010035;
	/** 
	 WmfSetPalEntries
	 */
	public static final int WmfSetPalEntries = 0x00010037;
	/** 
	 WmfCreatePalette
	 */
	public static final int WmfCreatePalette = 0x000100F7;
	/** 
	 WmfSetBkMode
	 */
	public static final int WmfSetBkMode = 0x00010102;
	/** 
	 WmfSetMapMode
	 */
	public static final int WmfSetMapMode = 0x00010103;
	/** 
	 WmfSetROP2
	 */
	public static final int WmfSetROP2 = 0x00010104;
	/** 
	 WmfSetRelAbs
	 */
	public static final int WmfSetRelAbs = 0x00010105;
	/** 
	 WmfSetPolyFillMode
	 */
	public static final int WmfSetPolyFillMode = 0x00010106;
	/** 
	 WmfSetStretchBltMode
	 */
	public static final int WmfSetStretchBltMode = 0x00010107;
	/** 
	 WmfSetTextCharExtra
	 */
	public static final int WmfSetTextCharExtra = 0x00010108;
	/** 
	 WmfRestoreDC
	 */
	public static final int WmfRestoreDC = 0x00010127;
	/** 
	 WmfInvertRegion
	 */
	public static final int WmfInvertRegion = 0x0001012A;
	/** 
	 WmfPaintRegion
	 */
	public static final int WmfPaintRegion = 0x0001012B;
	/** 
	 WmfSelectClipRegion
	 */
	public static final int WmfSelectClipRegion = 0x0001012C;
	/** 
	 WmfSelectObject
	 */
	public static final int WmfSelectObject = 0x0001012D;
	/** 
	 WmfSetTextAlign
	 */
	public static final int WmfSetTextAlign = 0x0001012E;
	/** 
	 WmfResizePalette
	 */
	public static final int WmfResizePalette = 0x00010139;
	/** 
	 WmfDibCreatePatternBrush
	 */
	public static final int WmfDibCreatePatternBrush = 0x00010142;
	/** 
	 WmfSetLayout
	 */
	public static final int WmfSetLayout = 0x00010149;
	/** 
	 WmfDeleteObject
	 */
	public static final int WmfDeleteObject = 0x000101F0;
	/** 
	 WmfCreatePatternBrush
	 */
	public static final int WmfCreatePatternBrush = 0x000101F9;
	/** 
	 WmfSetBkColor
	 */
	public static final int WmfSetBkColor = 0x00010201;
	/** 
	 WmfSetTextColor
	 */
	public static final int WmfSetTextColor = 0x00010209;
	/** 
	 WmfSetTextJustification
	 */
	public static final int WmfSetTextJustification = 0x0001020A;
	/** 
	 WmfSetWindowOrg
	 */
	public static final int WmfSetWindowOrg = 0x0001020B;
	/** 
	 WmfSetWindowExt
	 */
	public static final int WmfSetWindowExt = 0x0001020C;
	/** 
	 WmfSetViewportOrg
	 */
	public static final int WmfSetViewportOrg = 0x0001020D;
	/** 
	 WmfSetViewportExt
	 */
	public static final int WmfSetViewportExt = 0x0001020E;
	/** 
	 WmfOffsetWindowOrg
	 */
	public static final int WmfOffsetWindowOrg = 0x0001020F;
	/** 
	 WmfOffsetViewportOrg
	 */
	public static final int WmfOffsetViewportOrg = 0x00010211;
	/** 
	 WmfLineTo
	 */
	public static final int WmfLineTo = 0x00010213;
	/** 
	 WmfMoveTo
	 */
	public static final int WmfMoveTo = 0x00010214;
	/** 
	 WmfOffsetCilpRgn
	 */
	public static final int WmfOffsetCilpRgn = 0x00010220;
	/** 
	 WmfFillRegion
	 */
	public static final int WmfFillRegion = 0x00010228;
	/** 
	 WmfSetMapperFlags
	 */
	public static final int WmfSetMapperFlags = 0x00010231;
	/** 
	 WmfSelectPalette
	 */
	public static final int WmfSelectPalette = 0x00010234;
	/** 
	 WmfCreatePenIndirect
	 */
	public static final int WmfCreatePenIndirect = 0x000102FA;
	/** 
	 WmfCreateFontIndirect
	 */
	public static final int WmfCreateFontIndirect = 0x000102FB;
	/** 
	 WmfCreateBrushIndirect
	 */
	public static final int WmfCreateBrushIndirect = 0x000102FC;
	/** 
	 WmfPolygon
	 */
	public static final int WmfPolygon = 0x00010324;
	/** 
	 WmfPolyline
	 */
	public static final int WmfPolyline = 0x00010325;
	/** 
	 WmfScaleWindowExt
	 */
	public static final int WmfScaleWindowExt = 0x00010410;
	/** 
	 WmfScaleViewportExt
	 */
	public static final int WmfScaleViewportExt = 0x00010412;
	/** 
	 WmfExcludeClipRect
	 */
	public static final int WmfExcludeClipRect = 0x00010415;
	/** 
	 WmfIntersectClipRect
	 */
	public static final int WmfIntersectClipRect = 0x00010416;
	/** 
	 WmfEllipse
	 */
	public static final int WmfEllipse = 0x00010418;
	/** 
	 WmfFloodFill
	 */
	public static final int WmfFloodFill = 0x00010419;
	/** 
	 WmfRectangle
	 */
	public static final int WmfRectangle = 0x0001041B;
	/** 
	 WmfSetPixel
	 */
	public static final int WmfSetPixel = 0x0001041F;
	/** 
	 WmfFrameRegion
	 */
	public static final int WmfFrameRegion = 0x00010429;
	/** 
	 WmfAnimatePalette
	 */
	public static final int WmfAnimatePalette = 0x00010436;
	/** 
	 WmfTextOut
	 */
	public static final int WmfTextOut = 0x00010521;
	/** 
	 WmfPolyPolygon
	 */
	public static final int WmfPolyPolygon = 0x00010538;
	/** 
	 WmfExtFloodFill
	 */
	public static final int WmfExtFloodFill = 0x00010548;
	/** 
	 WmfRoundRect
	 */
	public static final int WmfRoundRect = 0x0001061C;
	/** 
	 WmfPatBlt
	 */
	public static final int WmfPatBlt = 0x0001061D;
	/** 
	 WmfEscape
	 */
	public static final int WmfEscape = 0x00010626;
	/** 
	 WmfCreateRegion
	 */
	public static final int WmfCreateRegion = 0x000106FF;
	/** 
	 WmfArc
	 */
	public static final int WmfArc = 0x00010817;
	/** 
	 WmfPie
	 */
	public static final int WmfPie = 0x0001081A;
	/** 
	 WmfChord
	 */
	public static final int WmfChord = 0x00010830;
	/** 
	 WmfBitBlt
	 */
	public static final int WmfBitBlt = 0x00010922;
	/** 
	 WmfDibBitBlt
	 */
	public static final int WmfDibBitBlt = 0x00010940;
	/** 
	 WmfExtTextOut
	 */
	public static final int WmfExtTextOut = 0x00010A32;
	/** 
	 WmfStretchBlt
	 */
	public static final int WmfStretchBlt = 0x00010B23;
	/** 
	 WmfDibStretchBlt
	 */
	public static final int WmfDibStretchBlt = 0x00010B41;
	/** 
	 WmfSetDibToDev
	 */
	public static final int WmfSetDibToDev = 0x00010D33;
	/** 
	 WmfStretchDib
	 */
	public static final int WmfStretchDib = 0x00010F43;

	/**
	 Registers the names and values of the record types.
	 */
	private static final class EmfPlusRecordTypeSimpleEnum extends Enum.SimpleEnum
	{
		/**
		 * Runs once, when the enclosing class's static initializer creates the single instance
		 * handed to Enum.register. It lists every public constant of the outer class in the same
		 * order as the fields, with each value written in decimal where the field uses hex. For
		 * example, EmfStretchDIBits is 0x51 there and 81L here. If a field is added without a
		 * matching addConstant line, the int still compiles and works, but its name is missing
		 * from this table.
		 */
		EmfPlusRecordTypeSimpleEnum()
		{
			// Passes the described class and Integer as the value type, matching the int fields.
			// The values below are long literals, but the largest, 69443 for WmfStretchDib, is far
			// inside int range, so none loses bits when seen as Integer.
			super(EmfPlusRecordType.class, Integer.class);
			// EmfHeader and EmfMin both map to 1, so two names share one value. Anything that
			// turns the value 1 back into a name has two candidates here. The same pairing occurs
			// at 122, 16384, 16385 and 16438.
			addConstant("EmfHeader", 1L);
			addConstant("EmfMin", 1L);
			// From here to EmfCreateColorSpaceW the Emf values rise by exactly one per entry with
			// no gaps, from 2 to 122. Each value therefore equals its position in this run plus
			// one.
			addConstant("EmfPolyBezier", 2L);
			addConstant("EmfPolygon", 3L);
			addConstant("EmfPolyline", 4L);
			addConstant("EmfPolyBezierTo", 5L);
			addConstant("EmfPolyLineTo", 6L);
			addConstant("EmfPolyPolyline", 7L);
			addConstant("EmfPolyPolygon", 8L);
			addConstant("EmfSetWindowExtEx", 9L);
			addConstant("EmfSetWindowOrgEx", 10L);
			addConstant("EmfSetViewportExtEx", 11L);
			addConstant("EmfSetViewportOrgEx", 12L);
			addConstant("EmfSetBrushOrgEx", 13L);
			// EmfEof is 14, the decimal form of the field's 0x0E. Every value in this block
			// matches its field when the hex is read as an ordinary base-16 number.
			addConstant("EmfEof", 14L);
			addConstant("EmfSetPixelV", 15L);
			addConstant("EmfSetMapperFlags", 16L);
			addConstant("EmfSetMapMode", 17L);
			addConstant("EmfSetBkMode", 18L);
			addConstant("EmfSetPolyFillMode", 19L);
			addConstant("EmfSetROP2", 20L);
			addConstant("EmfSetStretchBltMode", 21L);
			addConstant("EmfSetTextAlign", 22L);
			addConstant("EmfSetColorAdjustment", 23L);
			addConstant("EmfSetTextColor", 24L);
			addConstant("EmfSetBkColor", 25L);
			// 26 here is 0x1A in the field, since 1×16 + 10 = 26. Use the same check when editing
			// any entry, because a slip between the two notations breaks the match silently.
			addConstant("EmfOffsetClipRgn", 26L);
			addConstant("EmfMoveToEx", 27L);
			addConstant("EmfSetMetaRgn", 28L);
			addConstant("EmfExcludeClipRect", 29L);
			addConstant("EmfIntersectClipRect", 30L);
			addConstant("EmfScaleViewportExtEx", 31L);
			addConstant("EmfScaleWindowExtEx", 32L);
			addConstant("EmfSaveDC", 33L);
			addConstant("EmfRestoreDC", 34L);
			addConstant("EmfSetWorldTransform", 35L);
			addConstant("EmfModifyWorldTransform", 36L);
			addConstant("EmfSelectObject", 37L);
			addConstant("EmfCreatePen", 38L);
			addConstant("EmfCreateBrushIndirect", 39L);
			addConstant("EmfDeleteObject", 40L);
			addConstant("EmfAngleArc", 41L);
			addConstant("EmfEllipse", 42L);
			addConstant("EmfRectangle", 43L);
			addConstant("EmfRoundRect", 44L);
			addConstant("EmfRoundArc", 45L);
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
			// The digits in EmfReserved069 equal its decimal value, 69, which is the field's 0x45
			// (4×16 + 5).
			addConstant("EmfReserved069", 69L);
			addConstant("EmfGdiComment", 70L);
			addConstant("EmfFillRgn", 71L);
			addConstant("EmfFrameRgn", 72L);
			addConstant("EmfInvertRgn", 73L);
			addConstant("EmfPaintRgn", 74L);
			addConstant("EmfExtSelectClipRgn", 75L);
			// EmfBitBlt is 76, from 0x4C = 4×16 + 12.
			addConstant("EmfBitBlt", 76L);
			addConstant("EmfStretchBlt", 77L);
			addConstant("EmfMaskBlt", 78L);
			addConstant("EmfPlgBlt", 79L);
			addConstant("EmfSetDIBitsToDevice", 80L);
			addConstant("EmfStretchDIBits", 81L);
			addConstant("EmfExtCreateFontIndirect", 82L);
			addConstant("EmfExtTextOutA", 83L);
			addConstant("EmfExtTextOutW", 84L);
			addConstant("EmfPolyBezier16", 85L);
			addConstant("EmfPolygon16", 86L);
			addConstant("EmfPolyline16", 87L);
			addConstant("EmfPolyBezierTo16", 88L);
			addConstant("EmfPolylineTo16", 89L);
			addConstant("EmfPolyPolyline16", 90L);
			addConstant("EmfPolyPolygon16", 91L);
			addConstant("EmfPolyDraw16", 92L);
			// EmfCreateMonoBrush is 93, from 0x5D = 5×16 + 13.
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
			addConstant("EmfStartDoc", 107L);
			addConstant("EmfSmallTextOut", 108L);
			addConstant("EmfForceUfiMapping", 109L);
			addConstant("EmfNamedEscpae", 110L);
			addConstant("EmfColorCorrectPalette", 111L);
			addConstant("EmfSetIcmProfileA", 112L);
			addConstant("EmfSetIcmProfileW", 113L);
			addConstant("EmfAlphaBlend", 114L);
			addConstant("EmfSetLayout", 115L);
			addConstant("EmfTransparentBlt", 116L);
			// As with EmfReserved069, the digits in EmfReserved117 equal its decimal value, 117,
			// which is the field's 0x75.
			addConstant("EmfReserved117", 117L);
			addConstant("EmfGradientFill", 118L);
			addConstant("EmfSetLinkedUfis", 119L);
			addConstant("EmfSetTextJustification", 120L);
			addConstant("EmfColorMatchToTargetW", 121L);
			// EmfCreateColorSpaceW is the last distinct Emf code, 122 (0x7A). EmfMax on the next
			// line repeats it, so it marks the inclusive top of the Emf range rather than a value
			// past it.
			addConstant("EmfCreateColorSpaceW", 122L);
			addConstant("EmfMax", 122L);
			// EMF+ codes start at 16384, which is 0x4000 or 2 to the 14th. EmfPlusRecordBase and
			// Invalid both take this value, so the first real EMF+ record sits one above the base.
			addConstant("EmfPlusRecordBase", 16384L);
			addConstant("Invalid", 16384L);
			// Header and Min share 16385 = 16384 + 1. From here to DrawDriverString each distinct
			// code is the base plus a running offset that rises by one per entry.
			addConstant("Header", 16385L);
			addConstant("Min", 16385L);
			// EndOfFile is 16386 = 16384 + 2, the field's 0x4002.
			addConstant("EndOfFile", 16386L);
			addConstant("Comment", 16387L);
			addConstant("GetDC", 16388L);
			addConstant("MultiFormatStart", 16389L);
			addConstant("MultiFormatSection", 16390L);
			addConstant("MultiFormatEnd", 16391L);
			addConstant("Object", 16392L);
			addConstant("Clear", 16393L);
			addConstant("FillRects", 16394L);
			addConstant("DrawRects", 16395L);
			addConstant("FillPolygon", 16396L);
			addConstant("DrawLines", 16397L);
			addConstant("FillEllipse", 16398L);
			addConstant("DrawEllipse", 16399L);
			addConstant("FillPie", 16400L);
			addConstant("DrawPie", 16401L);
			addConstant("DrawArc", 16402L);
			addConstant("FillRegion", 16403L);
			addConstant("FillPath", 16404L);
			addConstant("DrawPath", 16405L);
			addConstant("FillClosedCurve", 16406L);
			addConstant("DrawClosedCurve", 16407L);
			addConstant("DrawCurve", 16408L);
			addConstant("DrawBeziers", 16409L);
			addConstant("DrawImage", 16410L);
			addConstant("DrawImagePoints", 16411L);
			// DrawString is 16412, which is 0x401C: the base 16384 plus 0x1C = 28.
			addConstant("DrawString", 16412L);
			addConstant("SetRenderingOrigin", 16413L);
			addConstant("SetAntiAliasMode", 16414L);
			addConstant("SetTextRenderingHint", 16415L);
			addConstant("SetTextContrast", 16416L);
			addConstant("SetInterpolationMode", 16417L);
			addConstant("SetPixelOffsetMode", 16418L);
			addConstant("SetCompositingMode", 16419L);
			addConstant("SetCompositingQuality", 16420L);
			addConstant("Save", 16421L);
			addConstant("Restore", 16422L);
			addConstant("BeginContainer", 16423L);
			addConstant("BeginContainerNoParams", 16424L);
			addConstant("EndContainer", 16425L);
			// SetWorldTransform is 16426 = 16384 + 42, the field's 0x402A. It is a different code
			// from EmfSetWorldTransform (35), because the two families sit in separate ranges.
			addConstant("SetWorldTransform", 16426L);
			addConstant("ResetWorldTransform", 16427L);
			addConstant("MultiplyWorldTransform", 16428L);
			addConstant("TranslateWorldTransform", 16429L);
			addConstant("ScaleWorldTransform", 16430L);
			addConstant("RotateWorldTransform", 16431L);
			addConstant("SetPageTransform", 16432L);
			addConstant("ResetClip", 16433L);
			addConstant("SetClipRect", 16434L);
			addConstant("SetClipPath", 16435L);
			addConstant("SetClipRegion", 16436L);
			addConstant("OffsetClip", 16437L);
			// DrawDriverString and Max share 16438 = 16384 + 54 (0x4036), so Max is the inclusive
			// top of the EMF+ range.
			addConstant("DrawDriverString", 16438L);
			addConstant("Max", 16438L);
			// Total is 16439, one above Max (0x4037). It is not a record of its own and no other
			// entry shares its value.
			addConstant("Total", 16439L);
			// Wmf codes are built on 65536, which is 0x10000 or 2 to the 16th. Each Wmf entry
			// below equals this base plus the low 16 bits of its hex field, and no other entry
			// uses the base value itself.
			addConstant("WmfRecordBase", 65536L);
			// WmfSaveDC is 65566 = 65536 + 30, which is the field's 0x1001E with 0x1E = 30.
			addConstant("WmfSaveDC", 65566L);
			addConstant("WmfRealizePalette", 65589L);
			addConstant("WmfSetPalEntries", 65591L);
			// Unlike the Emf and EMF+ runs, Wmf values are not consecutive. WmfCreatePalette jumps
			// to 65783 = 65536 + 0xF7 (247), well past the previous 65591.
			addConstant("WmfCreatePalette", 65783L);
			addConstant("WmfSetBkMode", 65794L);
			addConstant("WmfSetMapMode", 65795L);
			addConstant("WmfSetROP2", 65796L);
			addConstant("WmfSetRelAbs", 65797L);
			addConstant("WmfSetPolyFillMode", 65798L);
			addConstant("WmfSetStretchBltMode", 65799L);
			addConstant("WmfSetTextCharExtra", 65800L);
			addConstant("WmfRestoreDC", 65831L);
			addConstant("WmfInvertRegion", 65834L);
			addConstant("WmfPaintRegion", 65835L);
			addConstant("WmfSelectClipRegion", 65836L);
			addConstant("WmfSelectObject", 65837L);
			addConstant("WmfSetTextAlign", 65838L);
			addConstant("WmfResizePalette", 65849L);
			addConstant("WmfDibCreatePatternBrush", 65858L);
			addConstant("WmfSetLayout", 65865L);
			// WmfDeleteObject is 66032, from 0x101F0: 0x1F0 = 496, and 65536 + 496 = 66032.
			addConstant("WmfDeleteObject", 66032L);
			addConstant("WmfCreatePatternBrush", 66041L);
			addConstant("WmfSetBkColor", 66049L);
			addConstant("WmfSetTextColor", 66057L);
			addConstant("WmfSetTextJustification", 66058L);
			addConstant("WmfSetWindowOrg", 66059L);
			addConstant("WmfSetWindowExt", 66060L);
			addConstant("WmfSetViewportOrg", 66061L);
			addConstant("WmfSetViewportExt", 66062L);
			addConstant("WmfOffsetWindowOrg", 66063L);
			// WmfOffsetViewportOrg is 66065 (0x10211), two above WmfOffsetWindowOrg's 66063. The
			// value 66064 is not used, which shows that gaps are normal in this block.
			addConstant("WmfOffsetViewportOrg", 66065L);
			addConstant("WmfLineTo", 66067L);
			addConstant("WmfMoveTo", 66068L);
			// WmfOffsetCilpRgn is 66080, from 0x10220: 0x220 = 544, and 65536 + 544 = 66080. The
			// name is kept exactly as the field spells it so the table and the field match.
			addConstant("WmfOffsetCilpRgn", 66080L);
			addConstant("WmfFillRegion", 66088L);
			addConstant("WmfSetMapperFlags", 66097L);
			addConstant("WmfSelectPalette", 66100L);
			addConstant("WmfCreatePenIndirect", 66298L);
			addConstant("WmfCreateFontIndirect", 66299L);
			addConstant("WmfCreateBrushIndirect", 66300L);
			// WmfPolygon is 66340 = 65536 + 0x324 (804).
			addConstant("WmfPolygon", 66340L);
			addConstant("WmfPolyline", 66341L);
			addConstant("WmfScaleWindowExt", 66576L);
			addConstant("WmfScaleViewportExt", 66578L);
			addConstant("WmfExcludeClipRect", 66581L);
			addConstant("WmfIntersectClipRect", 66582L);
			addConstant("WmfEllipse", 66584L);
			addConstant("WmfFloodFill", 66585L);
			addConstant("WmfRectangle", 66587L);
			addConstant("WmfSetPixel", 66591L);
			addConstant("WmfFrameRegion", 66601L);
			addConstant("WmfAnimatePalette", 66614L);
			addConstant("WmfTextOut", 66849L);
			addConstant("WmfPolyPolygon", 66872L);
			addConstant("WmfExtFloodFill", 66888L);
			addConstant("WmfRoundRect", 67100L);
			addConstant("WmfPatBlt", 67101L);
			addConstant("WmfEscape", 67110L);
			// WmfCreateRegion is 67327, from 0x106FF: 0x6FF = 1791, and 65536 + 1791 = 67327.
			addConstant("WmfCreateRegion", 67327L);
			addConstant("WmfArc", 67607L);
			addConstant("WmfPie", 67610L);
			addConstant("WmfChord", 67632L);
			addConstant("WmfBitBlt", 67874L);
			addConstant("WmfDibBitBlt", 67904L);
			// WmfExtTextOut is 68146, from 0x10A32: 0xA32 = 2610, and 65536 + 2610 = 68146.
			addConstant("WmfExtTextOut", 68146L);
			addConstant("WmfStretchBlt", 68387L);
			addConstant("WmfDibStretchBlt", 68417L);
			addConstant("WmfSetDibToDev", 68915L);
			// WmfStretchDib, 69443 (0x10F43 = 65536 + 3907), is the largest value in the table and
			// the last entry. The Wmf values rise through the list, so a new Wmf code would fit
			// into this ascending order.
			addConstant("WmfStretchDib", 69443L);
		}
	}
}
