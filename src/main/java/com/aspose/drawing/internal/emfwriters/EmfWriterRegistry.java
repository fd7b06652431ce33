/*
 * Maps EMF record type ids to the writer object that handles records of that type. A static block
 * fills one shared table once, at class initialization, with a separate writer instance per id.
 * getWriter looks the id up and falls back to a single SeekingRecordWriter for any id without an
 * entry. Every call for a given id returns the same instance, so writers are shared process-wide.
 */
package com.aspose.drawing.internal.emfwriters;

import com.aspose.drawing.internal.recordwriters.AlphaBlendRecordWriter;
import com.aspose.drawing.internal.recordwriters.BitBltRecordWriter;
import com.aspose.drawing.internal.recordwriters.MaskBltRecordWriter;
import com.aspose.drawing.internal.recordwriters.PlgBltRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetDiBitsToDeviceRecordWriter;
import com.aspose.drawing.internal.recordwriters.StretchBltRecordWriter;
import com.aspose.drawing.internal.recordwriters.StretchDiBitsRecordWriter;
import com.aspose.drawing.internal.recordwriters.TransparentBltRecordWriter;
import com.aspose.drawing.internal.recordwriters.ExcludeClipRectRecordWriter;
import com.aspose.drawing.internal.recordwriters.ExtSelectClipRgnRecordWriter;
import com.aspose.drawing.internal.recordwriters.IntersectClipRectRecordWriter;
import com.aspose.drawing.internal.recordwriters.OffsetClipRgnRecordWriter;
import com.aspose.drawing.internal.recordwriters.SelectClipPathRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetMetaRgnRecordWriter;
import com.aspose.drawing.internal.recordwriters.CommentRecordWriter;
import com.aspose.drawing.internal.recordwriters.EofRecordWriter;
import com.aspose.drawing.internal.recordwriters.HeaderRecordWriter;
import com.aspose.drawing.internal.recordwriters.AngleArcRecordWriter;
import com.aspose.drawing.internal.recordwriters.ArcRecordWriter;
import com.aspose.drawing.internal.recordwriters.ArcToRecordWriter;
import com.aspose.drawing.internal.recordwriters.ChordRecordWriter;
import com.aspose.drawing.internal.recordwriters.EllipseRecordWriter;
import com.aspose.drawing.internal.recordwriters.ExtFloodFillRecordWriter;
import com.aspose.drawing.internal.recordwriters.ExtTextOutARecordWriter;
import com.aspose.drawing.internal.recordwriters.ExtTextOutWRecordWriter;
import com.aspose.drawing.internal.recordwriters.FillPathRecordWriter;
import com.aspose.drawing.internal.recordwriters.FillRgnRecordWriter;
import com.aspose.drawing.internal.recordwriters.FrameRgnRecordWriter;
import com.aspose.drawing.internal.recordwriters.GradientFillRecordWriter;
import com.aspose.drawing.internal.recordwriters.LineToRecordWriter;
import com.aspose.drawing.internal.recordwriters.PaintRgnRecordWriter;
import com.aspose.drawing.internal.recordwriters.PieRecordWriter;
import com.aspose.drawing.internal.recordwriters.PolyBezierRecordWriter;
import com.aspose.drawing.internal.recordwriters.PolyBezier16RecordWriter;
import com.aspose.drawing.internal.recordwriters.PolyBezierToRecordWriter;
import com.aspose.drawing.internal.recordwriters.PolyBezierTo16RecordWriter;
import com.aspose.drawing.internal.recordwriters.PolyDrawRecordWriter;
import com.aspose.drawing.internal.recordwriters.PolyDraw16RecordWriter;
import com.aspose.drawing.internal.recordwriters.PolygonRecordWriter;
import com.aspose.drawing.internal.recordwriters.Polygon16RecordWriter;
import com.aspose.drawing.internal.recordwriters.PolylineRecordWriter;
import com.aspose.drawing.internal.recordwriters.Polyline16RecordWriter;
import com.aspose.drawing.internal.recordwriters.PolylineToRecordWriter;
import com.aspose.drawing.internal.recordwriters.PolylineTo16RecordWriter;
import com.aspose.drawing.internal.recordwriters.PolyPolygonRecordWriter;
import com.aspose.drawing.internal.recordwriters.PolyPolygon16RecordWriter;
import com.aspose.drawing.internal.recordwriters.PolyPolylineRecordWriter;
import com.aspose.drawing.internal.recordwriters.PolyPolyline16RecordWriter;
import com.aspose.drawing.internal.recordwriters.PolyTextOutARecordWriter;
import com.aspose.drawing.internal.recordwriters.PolyTextOutWRecordWriter;
import com.aspose.drawing.internal.recordwriters.RectangleRecordWriter;
import com.aspose.drawing.internal.recordwriters.RoundRectRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetPixelVRecordWriter;
import com.aspose.drawing.internal.recordwriters.SmallTextOutRecordWriter;
import com.aspose.drawing.internal.recordwriters.StrokeAndFillPathRecordWriter;
import com.aspose.drawing.internal.recordwriters.StrokePathRecordWriter;
import com.aspose.drawing.internal.recordwriters.DrawEscapeRecordWriter;
import com.aspose.drawing.internal.recordwriters.ExtEscapeRecordWriter;
import com.aspose.drawing.internal.recordwriters.NamedEscapeRecordWriter;
import com.aspose.drawing.internal.recordwriters.CreateBrushIndirectRecordWriter;
import com.aspose.drawing.internal.recordwriters.CreateColorSpaceRecordWriter;
import com.aspose.drawing.internal.recordwriters.CreateColorSpaceWRecordWriter;
import com.aspose.drawing.internal.recordwriters.CreateDibPatternBrushPtRecordWriter;
import com.aspose.drawing.internal.recordwriters.CreateMonoBrushRecordWriter;
import com.aspose.drawing.internal.recordwriters.CreatePaletteRecordWriter;
import com.aspose.drawing.internal.recordwriters.CreatePenRecordWriter;
import com.aspose.drawing.internal.recordwriters.ExtCreateFontIndirectWRecordWriter;
import com.aspose.drawing.internal.recordwriters.ExtCreatePenRecordWriter;
import com.aspose.drawing.internal.recordwriters.ColorCorrectPaletteRecordWriter;
import com.aspose.drawing.internal.recordwriters.DeleteColorSpaceRecordWriter;
import com.aspose.drawing.internal.recordwriters.DeleteObjectRecordWriter;
import com.aspose.drawing.internal.recordwriters.ResizePaletteRecordWriter;
import com.aspose.drawing.internal.recordwriters.SelectObjectRecordWriter;
import com.aspose.drawing.internal.recordwriters.SelectPaletteRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetColorSpaceRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetPaletteEntriesRecordWriter;
import com.aspose.drawing.internal.recordwriters.GlsBoundedRecordWriter;
import com.aspose.drawing.internal.recordwriters.GlsRecordWriter;
import com.aspose.drawing.internal.recordwriters.PathBracketRecordWriter;
import com.aspose.drawing.internal.recordwriters.ColorMatchToTargetWRecordWriter;
import com.aspose.drawing.internal.recordwriters.ForceUfiMappingRecordWriter;
import com.aspose.drawing.internal.recordwriters.InvertRgnRecordWriter;
import com.aspose.drawing.internal.recordwriters.MoveToExRecordWriter;
import com.aspose.drawing.internal.recordwriters.PixelFormatRecordWriter;
import com.aspose.drawing.internal.recordwriters.RealizePaletteRecordWriter;
import com.aspose.drawing.internal.recordwriters.RestoreDcRecordWriter;
import com.aspose.drawing.internal.recordwriters.SaveDcRecordWriter;
import com.aspose.drawing.internal.recordwriters.ScaleViewportExtExRecordWriter;
import com.aspose.drawing.internal.recordwriters.ScaleWindowExtExRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetArcDirectionRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetBkColorRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetBkModeRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetBrushOrgExRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetColorAdjustmentRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetIcmModeRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetIcmProfileARecordWriter;
import com.aspose.drawing.internal.recordwriters.SetIcmProfileWRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetLayoutRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetLinkedUfisRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetMapModeRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetMapperFlagsRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetMiterLimitRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetPolyFillModeRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetRop2RecordWriter;
import com.aspose.drawing.internal.recordwriters.SetStretchBltModeRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetTextAlignRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetTextColorRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetTextJustificationRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetViewportExtExRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetViewportOrgExRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetWindowExtExRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetWindowOrgExRecordWriter;
import com.aspose.drawing.internal.recordwriters.ModifyWorldTransformRecordWriter;
import com.aspose.drawing.internal.recordwriters.SetWorldTransformRecordWriter;
import com.aspose.drawing.internal.emf.recordwriter.SeekingRecordWriter;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/**
 * Holds only static state, built once and then only read by getWriter.
 */
public final class EmfWriterRegistry {
    /**
     * Keyed by boxed Long ids, it ends up with 119 entries covering 1 through 122 except 69, 107
     * and 117. It is filled only by the static block below.
     */
    private static final Dictionary<Long, EmfRecordWriter> handlers;
    /**
     * One instance serves every id missing from the table, for example 0, 69, 107, 117 or any id
     * above 122.
     */
    private static final SeekingRecordWriter defaultHandler;

    /**
     * All state is static, so an instance carries nothing. Callers use the static getWriter
     * instead.
     */
    public EmfWriterRegistry() {

    }

    // Returns the writer registered for the record type, or the default writer.
    public static EmfRecordWriter getWriter(long recordType) {
        // Starts from the fallback and is replaced only when the table holds the id. For example,
        // getWriter(69) finds no key and returns defaultHandler, while getWriter(114) finds the
        // key and returns the AlphaBlendRecordWriter added below. The long argument is boxed to
        // Long, which matches the key type of the entries.
        EmfRecordWriter handler = defaultHandler;
        if (handlers.containsKey(recordType))
            handler = handlers.get_Item(recordType);
        // No entry below registers null, so the result is non-null once defaultHandler is set.
        return handler;
    }

    static {
        // The table must exist before the addItem calls below. The static block runs once, at
        // class initialization, before getWriter can be called.
        handlers = new Dictionary<Long, EmfRecordWriter>();

        // Built before any entry is added, so getWriter never sees a null fallback.
        defaultHandler = new SeekingRecordWriter();

        // Each addItem makes its own writer instance, which every later getWriter call for that id
        // then shares. A field kept in a writer would therefore carry over from one record of that
        // type to the next. The L suffix makes each literal a long that boxes to Long, the
        // declared key type. The order of these calls has no effect on lookup.
        handlers.addItem(114L, new AlphaBlendRecordWriter());
        handlers.addItem(76L, new BitBltRecordWriter());
        handlers.addItem(78L, new MaskBltRecordWriter());
        handlers.addItem(79L, new PlgBltRecordWriter());
        handlers.addItem(80L, new SetDiBitsToDeviceRecordWriter());
        handlers.addItem(77L, new StretchBltRecordWriter());
        handlers.addItem(81L, new StretchDiBitsRecordWriter());
        handlers.addItem(116L, new TransparentBltRecordWriter());
        // Entries are grouped by writer, not sorted by id, so checking whether an id is free means
        // scanning the whole block. For example, 27 falls between 26 and 28 here but is registered
        // much further down, with MoveToExRecordWriter.
        handlers.addItem(29L, new ExcludeClipRectRecordWriter());
        handlers.addItem(75L, new ExtSelectClipRgnRecordWriter());
        handlers.addItem(30L, new IntersectClipRectRecordWriter());
        handlers.addItem(26L, new OffsetClipRgnRecordWriter());
        handlers.addItem(67L, new SelectClipPathRecordWriter());
        handlers.addItem(28L, new SetMetaRgnRecordWriter());
        // Ids 70, 14 and 1 are plain table entries; getWriter gives none of them special treatment
        // beyond the lookup.
        handlers.addItem(70L, new CommentRecordWriter());
        handlers.addItem(14L, new EofRecordWriter());
        handlers.addItem(1L, new HeaderRecordWriter());
        handlers.addItem(41L, new AngleArcRecordWriter());
        handlers.addItem(45L, new ArcRecordWriter());
        handlers.addItem(55L, new ArcToRecordWriter());
        handlers.addItem(46L, new ChordRecordWriter());
        handlers.addItem(42L, new EllipseRecordWriter());
        handlers.addItem(53L, new ExtFloodFillRecordWriter());
        // The A and W writer pairs take separate ids and separate classes: 83 and 84 here, and
        // later 96 and 97, 112 and 113, and 99 with 122. Changing one member of a pair does not
        // touch the other.
        handlers.addItem(83L, new ExtTextOutARecordWriter());
        handlers.addItem(84L, new ExtTextOutWRecordWriter());
        handlers.addItem(62L, new FillPathRecordWriter());
        handlers.addItem(71L, new FillRgnRecordWriter());
        handlers.addItem(72L, new FrameRgnRecordWriter());
        handlers.addItem(118L, new GradientFillRecordWriter());
        handlers.addItem(54L, new LineToRecordWriter());
        handlers.addItem(74L, new PaintRgnRecordWriter());
        handlers.addItem(47L, new PieRecordWriter());
        // Each poly writer and its 16 counterpart are registered under different ids. The pairs
        // are 2 and 85, 5 and 88, 56 and 92, 3 and 86, 4 and 87, 6 and 89, 8 and 91, and 7 and 90.
        // A record reaches the 16 writer only when its type carries the second id of its pair.
        handlers.addItem(2L, new PolyBezierRecordWriter());
        handlers.addItem(85L, new PolyBezier16RecordWriter());
        handlers.addItem(5L, new PolyBezierToRecordWriter());
        handlers.addItem(88L, new PolyBezierTo16RecordWriter());
        handlers.addItem(56L, new PolyDrawRecordWriter());
        handlers.addItem(92L, new PolyDraw16RecordWriter());
        handlers.addItem(3L, new PolygonRecordWriter());
        handlers.addItem(86L, new Polygon16RecordWriter());
        handlers.addItem(4L, new PolylineRecordWriter());
        handlers.addItem(87L, new Polyline16RecordWriter());
        handlers.addItem(6L, new PolylineToRecordWriter());
        handlers.addItem(89L, new PolylineTo16RecordWriter());
        handlers.addItem(8L, new PolyPolygonRecordWriter());
        handlers.addItem(91L, new PolyPolygon16RecordWriter());
        handlers.addItem(7L, new PolyPolylineRecordWriter());
        handlers.addItem(90L, new PolyPolyline16RecordWriter());
        handlers.addItem(96L, new PolyTextOutARecordWriter());
        handlers.addItem(97L, new PolyTextOutWRecordWriter());
        handlers.addItem(43L, new RectangleRecordWriter());
        handlers.addItem(44L, new RoundRectRecordWriter());
        handlers.addItem(15L, new SetPixelVRecordWriter());
        handlers.addItem(108L, new SmallTextOutRecordWriter());
        handlers.addItem(63L, new StrokeAndFillPathRecordWriter());
        handlers.addItem(64L, new StrokePathRecordWriter());
        // Ids 105, 106 and 110 each get their own escape writer; 107, which lies between them, has
        // no entry and goes to defaultHandler.
        handlers.addItem(105L, new DrawEscapeRecordWriter());
        handlers.addItem(106L, new ExtEscapeRecordWriter());
        handlers.addItem(110L, new NamedEscapeRecordWriter());
        // From here to 1049 the block registers the object writers, ids that are spread between 37
        // and 122 rather than forming a contiguous range.
        handlers.addItem(39L, new CreateBrushIndirectRecordWriter());
        handlers.addItem(99L, new CreateColorSpaceRecordWriter());
        handlers.addItem(122L, new CreateColorSpaceWRecordWriter());
        handlers.addItem(94L, new CreateDibPatternBrushPtRecordWriter());
        handlers.addItem(93L, new CreateMonoBrushRecordWriter());
        handlers.addItem(49L, new CreatePaletteRecordWriter());
        handlers.addItem(38L, new CreatePenRecordWriter());
        handlers.addItem(82L, new ExtCreateFontIndirectWRecordWriter());
        handlers.addItem(95L, new ExtCreatePenRecordWriter());
        // Id 111 is the only entry in the 111 to 113 run that is not a profile writer.
        handlers.addItem(111L, new ColorCorrectPaletteRecordWriter());
        handlers.addItem(101L, new DeleteColorSpaceRecordWriter());
        handlers.addItem(40L, new DeleteObjectRecordWriter());
        handlers.addItem(51L, new ResizePaletteRecordWriter());
        handlers.addItem(37L, new SelectObjectRecordWriter());
        handlers.addItem(48L, new SelectPaletteRecordWriter());
        handlers.addItem(100L, new SetColorSpaceRecordWriter());
        handlers.addItem(50L, new SetPaletteEntriesRecordWriter());
        // The two Gls writers take 103 and 102, listed in the reverse of numeric order, which
        // lookup ignores.
        handlers.addItem(103L, new GlsBoundedRecordWriter());
        handlers.addItem(102L, new GlsRecordWriter());
        // One writer class serves six ids: 68, 59, 61, 60, 65 and 66. Each id gets its own
        // instance, but all six run the same code. That code therefore has to cope with every one
        // of those record types, because nothing passed to the constructor tells the instances
        // apart.
        handlers.addItem(68L, new PathBracketRecordWriter());
        handlers.addItem(59L, new PathBracketRecordWriter());
        handlers.addItem(61L, new PathBracketRecordWriter());
        handlers.addItem(60L, new PathBracketRecordWriter());
        handlers.addItem(65L, new PathBracketRecordWriter());
        handlers.addItem(66L, new PathBracketRecordWriter());
        handlers.addItem(121L, new ColorMatchToTargetWRecordWriter());
        handlers.addItem(109L, new ForceUfiMappingRecordWriter());
        handlers.addItem(73L, new InvertRgnRecordWriter());
        // Fills id 27, the gap left by the entries for 26 and 28 above.
        handlers.addItem(27L, new MoveToExRecordWriter());
        handlers.addItem(104L, new PixelFormatRecordWriter());
        handlers.addItem(52L, new RealizePaletteRecordWriter());
        handlers.addItem(34L, new RestoreDcRecordWriter());
        handlers.addItem(33L, new SaveDcRecordWriter());
        handlers.addItem(31L, new ScaleViewportExtExRecordWriter());
        handlers.addItem(32L, new ScaleWindowExtExRecordWriter());
        handlers.addItem(57L, new SetArcDirectionRecordWriter());
        handlers.addItem(25L, new SetBkColorRecordWriter());
        handlers.addItem(18L, new SetBkModeRecordWriter());
        handlers.addItem(13L, new SetBrushOrgExRecordWriter());
        handlers.addItem(23L, new SetColorAdjustmentRecordWriter());
        handlers.addItem(98L, new SetIcmModeRecordWriter());
        handlers.addItem(112L, new SetIcmProfileARecordWriter());
        handlers.addItem(113L, new SetIcmProfileWRecordWriter());
        // Ids 115, 119 and 120 leave 117 and 118 in between; 118 is registered above with
        // GradientFillRecordWriter, while 117 stays unregistered.
        handlers.addItem(115L, new SetLayoutRecordWriter());
        handlers.addItem(119L, new SetLinkedUfisRecordWriter());
        handlers.addItem(17L, new SetMapModeRecordWriter());
        handlers.addItem(16L, new SetMapperFlagsRecordWriter());
        handlers.addItem(58L, new SetMiterLimitRecordWriter());
        handlers.addItem(19L, new SetPolyFillModeRecordWriter());
        handlers.addItem(20L, new SetRop2RecordWriter());
        handlers.addItem(21L, new SetStretchBltModeRecordWriter());
        handlers.addItem(22L, new SetTextAlignRecordWriter());
        handlers.addItem(24L, new SetTextColorRecordWriter());
        handlers.addItem(120L, new SetTextJustificationRecordWriter());
        // Ids 9 through 12 come last among the state writers and complete the range that starts at
        // 1; 1 through 68 all have entries.
        handlers.addItem(11L, new SetViewportExtExRecordWriter());
        handlers.addItem(12L, new SetViewportOrgExRecordWriter());
        handlers.addItem(9L, new SetWindowExtExRecordWriter());
        handlers.addItem(10L, new SetWindowOrgExRecordWriter());
        // World transform writers: 36 modifies the transform and 35 sets it. Each id appears only
        // once in this block, because getWriter returns exactly one writer per id.
        handlers.addItem(36L, new ModifyWorldTransformRecordWriter());
        // This is the last entry, so the table is complete once the static block returns. A new
        // record writer belongs inside this block, under an id that is not already one of the 119
        // keys listed above.
        handlers.addItem(35L, new SetWorldTransformRecordWriter());
    }
}
