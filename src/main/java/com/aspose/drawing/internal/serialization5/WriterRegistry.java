/*
 * Looks up the HeaderWriter for an integer record type: a static table built once at class load
 * maps 70 type numbers to one writer instance each, and any other number gets a single shared
 * FallbackRecordWriter. Callers receive the same instances on every lookup, so one writer serves
 * all records of its type and must not carry per-record state from one call to the next.
 */
package com.aspose.drawing.internal.serialization5;

import com.aspose.drawing.internal.recordwriters.AnimatePaletteWriter;
import com.aspose.drawing.internal.recordwriters.ArcWriter;
import com.aspose.drawing.internal.recordwriters.BitBltWriter;
import com.aspose.drawing.internal.recordwriters.ChordWriter;
import com.aspose.drawing.internal.recordwriters.CreateBrushIndirectWriter;
import com.aspose.drawing.internal.recordwriters.CreateFontIndirectWriter;
import com.aspose.drawing.internal.recordwriters.CreatePaletteWriter;
import com.aspose.drawing.internal.recordwriters.CreatePatternBrushWriter;
import com.aspose.drawing.internal.recordwriters.CreatePenIndirectWriter;
import com.aspose.drawing.internal.recordwriters.CreateRegionWriter;
import com.aspose.drawing.internal.recordwriters.DeleteObjectWriter;
import com.aspose.drawing.internal.recordwriters.DibBitBltWriter;
import com.aspose.drawing.internal.recordwriters.DibCreatePatternBrushWriter;
import com.aspose.drawing.internal.recordwriters.DibStretchBltWriter;
import com.aspose.drawing.internal.recordwriters.EllipseWriter;
import com.aspose.drawing.internal.recordwriters.EofWriter;
import com.aspose.drawing.internal.recordwriters.EscapeWriter;
import com.aspose.drawing.internal.recordwriters.ExcludeClipRectWriter;
import com.aspose.drawing.internal.recordwriters.ExtFloodFillWriter;
import com.aspose.drawing.internal.recordwriters.ExtTextOutWriter;
import com.aspose.drawing.internal.recordwriters.FallbackRecordWriter;
import com.aspose.drawing.internal.recordwriters.FillRegionWriter;
import com.aspose.drawing.internal.recordwriters.FloodFillWriter;
import com.aspose.drawing.internal.recordwriters.FrameRegionWriter;
import com.aspose.drawing.internal.recordwriters.IntersectClipRectWriter;
import com.aspose.drawing.internal.recordwriters.InvertRegionWriter;
import com.aspose.drawing.internal.recordwriters.LineToWriter;
import com.aspose.drawing.internal.recordwriters.MoveToWriter;
import com.aspose.drawing.internal.recordwriters.OffsetClipRgnWriter;
import com.aspose.drawing.internal.recordwriters.OffsetViewportOrgWriter;
import com.aspose.drawing.internal.recordwriters.OffsetWindowOrgWriter;
import com.aspose.drawing.internal.recordwriters.PaintRegionWriter;
import com.aspose.drawing.internal.recordwriters.PatBltWriter;
import com.aspose.drawing.internal.recordwriters.PieWriter;
import com.aspose.drawing.internal.recordwriters.PolyPolygonWriter;
import com.aspose.drawing.internal.recordwriters.PolygonWriter;
import com.aspose.drawing.internal.recordwriters.PolylineWriter;
import com.aspose.drawing.internal.recordwriters.RealizePaletteWriter;
import com.aspose.drawing.internal.recordwriters.RectangleWriter;
import com.aspose.drawing.internal.recordwriters.ResizePaletteWriter;
import com.aspose.drawing.internal.recordwriters.RestoreDcWriter;
import com.aspose.drawing.internal.recordwriters.RoundRectWriter;
import com.aspose.drawing.internal.recordwriters.SaveDcWriter;
import com.aspose.drawing.internal.recordwriters.ScaleViewportExtWriter;
import com.aspose.drawing.internal.recordwriters.ScaleWindowExtWriter;
import com.aspose.drawing.internal.recordwriters.SelectClipRegionWriter;
import com.aspose.drawing.internal.recordwriters.SelectObjectWriter;
import com.aspose.drawing.internal.recordwriters.SelectPaletteWriter;
import com.aspose.drawing.internal.recordwriters.SetBkColorWriter;
import com.aspose.drawing.internal.recordwriters.SetBkModeWriter;
import com.aspose.drawing.internal.recordwriters.SetDibToDevWriter;
import com.aspose.drawing.internal.recordwriters.SetLayoutWriter;
import com.aspose.drawing.internal.recordwriters.SetMapModeWriter;
import com.aspose.drawing.internal.recordwriters.SetMapperFlagsWriter;
import com.aspose.drawing.internal.recordwriters.SetPalEntriesWriter;
import com.aspose.drawing.internal.recordwriters.SetPixelWriter;
import com.aspose.drawing.internal.recordwriters.SetPolyFillModeWriter;
import com.aspose.drawing.internal.recordwriters.SetRelAbsWriter;
import com.aspose.drawing.internal.recordwriters.SetRop2Writer;
import com.aspose.drawing.internal.recordwriters.SetStretchBltModeWriter;
import com.aspose.drawing.internal.recordwriters.SetTextAlignWriter;
import com.aspose.drawing.internal.recordwriters.SetTextCharExtraWriter;
import com.aspose.drawing.internal.recordwriters.SetTextColorWriter;
import com.aspose.drawing.internal.recordwriters.SetTextJustificationWriter;
import com.aspose.drawing.internal.recordwriters.SetViewportExtWriter;
import com.aspose.drawing.internal.recordwriters.SetViewportOrgWriter;
import com.aspose.drawing.internal.recordwriters.SetWindowExtWriter;
import com.aspose.drawing.internal.recordwriters.SetWindowOrgWriter;
import com.aspose.drawing.internal.recordwriters.StretchBltWriter;
import com.aspose.drawing.internal.recordwriters.StretchDibWriter;
import com.aspose.drawing.internal.recordwriters.TextOutWriter;
import com.aspose.drawing.system.collections.Generic.Dictionary;

public final class WriterRegistry
{
	/**
	 * Keyed by record type; values are typed as HeaderWriter so callers can invoke writeBody on
	 * any entry without knowing its concrete class.
	 */
	private static final Dictionary<Integer, HeaderWriter> writers;
	/**
	 * Kept outside the table, so containsKey is false for unlisted types and the fallback is
	 * reached only through the default in getWriter.
	 */
	private static final FallbackRecordWriter defaultWriter;

	static
	{
		// The table is filled in this static block, which the JVM runs once before the class is
		// first used, so getWriter never sees a partly built map.
		writers = new Dictionary<Integer, HeaderWriter>();
		defaultWriter = new FallbackRecordWriter();

		// Insertion order has no effect on lookups; each key appears once in this block and is
		// matched by exact value.
		writers.addItem(2338, new BitBltWriter());
		writers.addItem(2368, new DibBitBltWriter());
		writers.addItem(2881, new DibStretchBltWriter());
		writers.addItem(3379, new SetDibToDevWriter());
		writers.addItem(2851, new StretchBltWriter());
		writers.addItem(3907, new StretchDibWriter());
		// Key 0 is a real entry, so getWriter(0) returns this EofWriter rather than the fallback;
		// a zero type is not treated as missing.
		writers.addItem(0, new EofWriter());
		writers.addItem(2071, new ArcWriter());
		writers.addItem(2096, new ChordWriter());
		writers.addItem(1048, new EllipseWriter());
		writers.addItem(1352, new ExtFloodFillWriter());
		writers.addItem(2610, new ExtTextOutWriter());
		writers.addItem(552, new FillRegionWriter());
		writers.addItem(1049, new FloodFillWriter());
		writers.addItem(1065, new FrameRegionWriter());
		writers.addItem(298, new InvertRegionWriter());
		writers.addItem(531, new LineToWriter());
		writers.addItem(299, new PaintRegionWriter());
		writers.addItem(1565, new PatBltWriter());
		writers.addItem(2074, new PieWriter());
		writers.addItem(805, new PolylineWriter());
		writers.addItem(804, new PolygonWriter());
		writers.addItem(1336, new PolyPolygonWriter());
		writers.addItem(1051, new RectangleWriter());
		writers.addItem(1564, new RoundRectWriter());
		writers.addItem(1055, new SetPixelWriter());
		writers.addItem(1313, new TextOutWriter());
		writers.addItem(764, new CreateBrushIndirectWriter());
		writers.addItem(763, new CreateFontIndirectWriter());
		// Keys are not sorted or grouped by value, with 247 sitting between 763 and 505, so scan
		// the whole block when checking whether a type is already registered.
		writers.addItem(247, new CreatePaletteWriter());
		writers.addItem(505, new CreatePatternBrushWriter());
		writers.addItem(762, new CreatePenIndirectWriter());
		writers.addItem(1791, new CreateRegionWriter());
		writers.addItem(496, new DeleteObjectWriter());
		writers.addItem(322, new DibCreatePatternBrushWriter());
		writers.addItem(300, new SelectClipRegionWriter());
		writers.addItem(301, new SelectObjectWriter());
		writers.addItem(564, new SelectPaletteWriter());
		writers.addItem(1078, new AnimatePaletteWriter());
		writers.addItem(1045, new ExcludeClipRectWriter());
		writers.addItem(1046, new IntersectClipRectWriter());
		writers.addItem(532, new MoveToWriter());
		writers.addItem(544, new OffsetClipRgnWriter());
		writers.addItem(529, new OffsetViewportOrgWriter());
		writers.addItem(527, new OffsetWindowOrgWriter());
		// Small keys such as 53 and 30 are matched exactly like large ones; recordType gets no
		// range check.
		writers.addItem(53, new RealizePaletteWriter());
		writers.addItem(313, new ResizePaletteWriter());
		writers.addItem(295, new RestoreDcWriter());
		writers.addItem(30, new SaveDcWriter());
		writers.addItem(1042, new ScaleViewportExtWriter());
		writers.addItem(1040, new ScaleWindowExtWriter());
		writers.addItem(513, new SetBkColorWriter());
		writers.addItem(258, new SetBkModeWriter());
		writers.addItem(329, new SetLayoutWriter());
		writers.addItem(259, new SetMapModeWriter());
		writers.addItem(561, new SetMapperFlagsWriter());
		writers.addItem(55, new SetPalEntriesWriter());
		writers.addItem(262, new SetPolyFillModeWriter());
		writers.addItem(261, new SetRelAbsWriter());
		writers.addItem(260, new SetRop2Writer());
		writers.addItem(263, new SetStretchBltModeWriter());
		writers.addItem(302, new SetTextAlignWriter());
		writers.addItem(264, new SetTextCharExtraWriter());
		writers.addItem(521, new SetTextColorWriter());
		writers.addItem(522, new SetTextJustificationWriter());
		writers.addItem(526, new SetViewportExtWriter());
		writers.addItem(525, new SetViewportOrgWriter());
		writers.addItem(524, new SetWindowExtWriter());
		writers.addItem(523, new SetWindowOrgWriter());
		// Adding a type means one more addItem here with a key not used above; a type left out is
		// still written, by the fallback writer.
		writers.addItem(1574, new EscapeWriter());
	}

	/**
	 * Two lookups, containsKey then get_Item, choose between the table entry and the fallback;
	 * type 2338 yields the BitBltWriter, and type 1, which is not listed, yields the
	 * FallbackRecordWriter.
	 */
	public static HeaderWriter getWriter(int recordType)
	{
		HeaderWriter writer = defaultWriter;
		if (writers.containsKey(recordType))
		{
			// get_Item runs only after containsKey has succeeded, so its missing-key path is never
			// reached here.
			writer = writers.get_Item(recordType);
		}

		return writer;
	}
}
