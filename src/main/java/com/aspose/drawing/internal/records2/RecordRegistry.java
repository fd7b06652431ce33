/*
 * Maps numeric record types to the RecordHeaderReader that handles them. The static initializer
 * fills one shared Dictionary once, when the class is first used, with a single reader instance
 * per type, so every lookup of a type returns the same object. getHandler is the only lookup, and
 * a type without an entry falls back to one shared WmfSkipRecord. readHeader accepts types by the
 * WmfRecordType enum, which this table does not consult, so an accepted type can still get the
 * skip reader.
 */
package com.aspose.drawing.internal.records2;

import com.aspose.drawing.internal.wmf.WmfAnimatePalette;
import com.aspose.drawing.internal.wmf.WmfArc;
import com.aspose.drawing.internal.wmf.WmfBitBlt;
import com.aspose.drawing.internal.wmf.WmfChord;
import com.aspose.drawing.internal.wmf.WmfCreateBrushIndirect;
import com.aspose.drawing.internal.wmf.WmfCreateFontIndirect;
import com.aspose.drawing.internal.wmf.WmfCreatePalette;
import com.aspose.drawing.internal.wmf.WmfCreatePatternBrush;
import com.aspose.drawing.internal.wmf.WmfCreatePenIndirect;
import com.aspose.drawing.internal.wmf.WmfCreateRegion;
import com.aspose.drawing.internal.wmf.WmfDeleteObject;
import com.aspose.drawing.internal.wmf.WmfDibBitBlt;
import com.aspose.drawing.internal.wmf.WmfDibCreatePatternBrush;
import com.aspose.drawing.internal.wmf.WmfDibStretchBlt;
import com.aspose.drawing.internal.wmf.WmfEllipse;
import com.aspose.drawing.internal.wmf.WmfEof;
import com.aspose.drawing.internal.wmf.EscapeRecordReader;
import com.aspose.drawing.internal.wmf.WmfExcludeClipRect;
import com.aspose.drawing.internal.wmf.WmfExtFloodFill;
import com.aspose.drawing.internal.wmf.WmfExtTextOut;
import com.aspose.drawing.internal.wmf.WmfFillRegion;
import com.aspose.drawing.internal.wmf.WmfFloodFill;
import com.aspose.drawing.internal.wmf.WmfFrameRegion;
import com.aspose.drawing.internal.wmf.WmfIntersectClipRect;
import com.aspose.drawing.internal.wmf.WmfInvertRegion;
import com.aspose.drawing.internal.wmf.WmfLineTo;
import com.aspose.drawing.internal.wmf.WmfMoveTo;
import com.aspose.drawing.internal.wmf.WmfOffsetClipRgn;
import com.aspose.drawing.internal.wmf.WmfOffsetViewportOrg;
import com.aspose.drawing.internal.wmf.WmfOffsetWindowOrg;
import com.aspose.drawing.internal.wmf.WmfPaintRegion;
import com.aspose.drawing.internal.wmf.WmfPatBlt;
import com.aspose.drawing.internal.wmf.WmfPie;
import com.aspose.drawing.internal.wmf.WmfPolyPolygon;
import com.aspose.drawing.internal.wmf.WmfPolygon;
import com.aspose.drawing.internal.wmf.WmfPolyline;
import com.aspose.drawing.internal.wmf.WmfRealizePalette;
import com.aspose.drawing.internal.wmf.WmfRectangle;
import com.aspose.drawing.internal.wmf.WmfResizePalette;
import com.aspose.drawing.internal.wmf.WmfRestoreDc;
import com.aspose.drawing.internal.wmf.WmfRoundRect;
import com.aspose.drawing.internal.wmf.WmfSaveDc;
import com.aspose.drawing.internal.wmf.WmfScaleViewportExt;
import com.aspose.drawing.internal.wmf.WmfScaleWindowExt;
import com.aspose.drawing.internal.wmf.WmfSelectClipRegion;
import com.aspose.drawing.internal.wmf.WmfSelectObject;
import com.aspose.drawing.internal.wmf.WmfSelectPalette;
import com.aspose.drawing.internal.wmf.WmfSetBkColor;
import com.aspose.drawing.internal.wmf.WmfSetBkMode;
import com.aspose.drawing.internal.wmf.WmfSetDibToDev;
import com.aspose.drawing.internal.wmf.WmfSetLayout;
import com.aspose.drawing.internal.wmf.WmfSetMapMode;
import com.aspose.drawing.internal.wmf.WmfSetMapperFlags;
import com.aspose.drawing.internal.wmf.WmfSetPalEntries;
import com.aspose.drawing.internal.wmf.WmfSetPixel;
import com.aspose.drawing.internal.wmf.WmfSetPolyFillMode;
import com.aspose.drawing.internal.wmf.WmfSetRelAbs;
import com.aspose.drawing.internal.wmf.WmfSetRop2;
import com.aspose.drawing.internal.wmf.WmfSetStretchBltMode;
import com.aspose.drawing.internal.wmf.WmfSetTextAlign;
import com.aspose.drawing.internal.wmf.WmfSetTextCharExtra;
import com.aspose.drawing.internal.wmf.WmfSetTextColor;
import com.aspose.drawing.internal.wmf.WmfSetTextJustification;
import com.aspose.drawing.internal.wmf.WmfSetViewportExt;
import com.aspose.drawing.internal.wmf.WmfSetViewportOrg;
import com.aspose.drawing.internal.wmf.WmfSetWindowExt;
import com.aspose.drawing.internal.wmf.WmfSetWindowOrg;
import com.aspose.drawing.internal.wmf.WmfSkipRecord;
import com.aspose.drawing.internal.wmf.WmfStretchBlt;
import com.aspose.drawing.internal.wmf.WmfStretchDib;
import com.aspose.drawing.internal.wmf.WmfTextOut;
import com.aspose.drawing.system.collections.Generic.Dictionary;

final public class RecordRegistry
{
	// record type -> reader for that record
	private final static Dictionary<Integer, RecordHeaderReader> handlers = new Dictionary<Integer, RecordHeaderReader>();

	// used for record types that have no registered reader
	private final static WmfSkipRecord defaultHandler = new WmfSkipRecord();

	/**
	 * lookups match keys exactly as written here, so a reader for another record type needs its
	 * numeric type added to this block.
	 */
	static
	{
		// block transfers come first: 2338 and 2851 go to the BitBlt and StretchBlt readers, 2368
		// and 2881 to their DIB forms, and 3379 and 3907 to SetDibToDev and StretchDib.
		handlers.addItem(2338, new WmfBitBlt());
		handlers.addItem(2368, new WmfDibBitBlt());
		handlers.addItem(2881, new WmfDibStretchBlt());
		handlers.addItem(3379, new WmfSetDibToDev());
		handlers.addItem(2851, new WmfStretchBlt());
		handlers.addItem(3907, new WmfStretchDib());
		// type 0 goes to the end-of-file reader.
		handlers.addItem(0, new WmfEof());
		// mostly drawing records through 1313: arcs, flood fills, region painting, lines,
		// polygons, shapes, pixels and text, with ExcludeClipRect among them.
		handlers.addItem(2071, new WmfChord());
		handlers.addItem(2096, new WmfArc());
		handlers.addItem(1048, new WmfExcludeClipRect());
		handlers.addItem(1352, new WmfExtFloodFill());
		handlers.addItem(2610, new WmfExtTextOut());
		handlers.addItem(552, new WmfFillRegion());
		handlers.addItem(1049, new WmfFloodFill());
		handlers.addItem(1065, new WmfFrameRegion());
		handlers.addItem(298, new WmfInvertRegion());
		handlers.addItem(531, new WmfLineTo());
		handlers.addItem(299, new WmfPaintRegion());
		handlers.addItem(1565, new WmfPatBlt());
		handlers.addItem(2074, new WmfPie());
		handlers.addItem(805, new WmfPolyline());
		handlers.addItem(804, new WmfPolygon());
		handlers.addItem(1336, new WmfPolyPolygon());
		handlers.addItem(1051, new WmfRectangle());
		handlers.addItem(1564, new WmfRoundRect());
		handlers.addItem(1055, new WmfSetPixel());
		handlers.addItem(1313, new WmfTextOut());
		// object creation and deletion through 322: regions, fonts, palettes, pattern brushes,
		// pens and brushes.
		handlers.addItem(764, new WmfCreateRegion());
		handlers.addItem(763, new WmfCreateFontIndirect());
		handlers.addItem(247, new WmfCreatePalette());
		handlers.addItem(505, new WmfCreatePatternBrush());
		handlers.addItem(762, new WmfCreatePenIndirect());
		handlers.addItem(1791, new WmfCreateBrushIndirect());
		handlers.addItem(496, new WmfDeleteObject());
		handlers.addItem(322, new WmfDibCreatePatternBrush());
		handlers.addItem(300, new WmfResizePalette());
		handlers.addItem(301, new WmfSelectClipRegion());
		handlers.addItem(564, new WmfRestoreDc());
		handlers.addItem(1078, new WmfSetPalEntries());
		handlers.addItem(1045, new WmfEllipse());
		handlers.addItem(1046, new WmfIntersectClipRect());
		handlers.addItem(532, new WmfMoveTo());
		handlers.addItem(544, new WmfOffsetClipRgn());
		handlers.addItem(529, new WmfOffsetWindowOrg());
		handlers.addItem(527, new WmfOffsetViewportOrg());
		handlers.addItem(53, new WmfRealizePalette());
		handlers.addItem(313, new WmfSelectPalette());
		handlers.addItem(295, new WmfSelectObject());
		// 30 saves the device context, matching 564 for restoring it above.
		handlers.addItem(30, new WmfSaveDc());
		handlers.addItem(1042, new WmfScaleViewportExt());
		// state setters follow: text justification, color, spacing and alignment, background mode
		// and color, layout, map mode, fill mode, mapper flags, raster operation, stretch mode and
		// relative mode.
		handlers.addItem(1040, new WmfSetTextJustification());
		handlers.addItem(513, new WmfSetTextColor());
		handlers.addItem(258, new WmfSetBkMode());
		handlers.addItem(329, new WmfSetLayout());
		handlers.addItem(259, new WmfSetMapMode());
		handlers.addItem(561, new WmfSetTextCharExtra());
		handlers.addItem(55, new WmfAnimatePalette());
		handlers.addItem(262, new WmfSetPolyFillMode());
		handlers.addItem(261, new WmfSetMapperFlags());
		handlers.addItem(260, new WmfSetRop2());
		handlers.addItem(263, new WmfSetStretchBltMode());
		handlers.addItem(302, new WmfSetTextAlign());
		handlers.addItem(264, new WmfSetRelAbs());
		handlers.addItem(521, new WmfSetBkColor());
		// 522 and 524 set the viewport origin and extent, 526 and 525 the window origin and
		// extent, and 523 scales the window extent.
		handlers.addItem(522, new WmfSetViewportOrg());
		handlers.addItem(526, new WmfSetWindowOrg());
		handlers.addItem(525, new WmfSetWindowExt());
		handlers.addItem(524, new WmfSetViewportExt());
		handlers.addItem(523, new WmfScaleWindowExt());
		// 1574 is handled by EscapeRecordReader.
		handlers.addItem(1574, new EscapeRecordReader());
	}

	/**
	 * 1313 gives the shared WmfTextOut instance and an unregistered value such as 1 gives
	 * defaultHandler; every stored value is non-null, so the result is never null.
	 */
	public static RecordHeaderReader getHandler(int type)
	{
		RecordHeaderReader handler = defaultHandler;

		// containsKey is checked first so get_Item is only called for a key that is present.
		if (handlers.containsKey(type))
		{
			handler = handlers.get_Item(type);
		}

		return handler;
	}
}
