/*
 * Resolves a record type code to the reader for records of that kind. A static table, filled once
 * at class initialization, maps 119 distinct long codes (1 to 122 except 69, 107 and 117) to one
 * HeaderReader instance each. getHandler returns the mapped reader, or one shared
 * DefaultRecordReader for any code not in the table. Readers are built once and handed out again
 * on every lookup, so each instance serves every record of its code. The codes take the same long
 * form that HeaderReader.readHeader stores as a record's type.
 */
package com.aspose.drawing.internal.records;

import com.aspose.drawing.internal.emf.readers.AlphaBlendRecordReader;
import com.aspose.drawing.internal.emf.readers.ArcRecordReader;
import com.aspose.drawing.internal.emf.readers.ArrayRecordDecoder;
import com.aspose.drawing.internal.emf.readers.BitBltRecordReader;
import com.aspose.drawing.internal.emf.readers.BitmapRecordReader;
import com.aspose.drawing.internal.emf.readers.BlobRecordDecoder;
import com.aspose.drawing.internal.emf.readers.BoundsRecordReader;
import com.aspose.drawing.internal.emf.readers.BrushRecordDecoder;
import com.aspose.drawing.internal.emf.readers.BrushRecordReader;
import com.aspose.drawing.internal.emf.readers.BrushRecordReader2;
import com.aspose.drawing.internal.emf.readers.ByteArrayPairDecoder;
import com.aspose.drawing.internal.emf.readers.ChordRecordDecoder;
import com.aspose.drawing.internal.emf.readers.ChordRecordReader;
import com.aspose.drawing.internal.emf.readers.ChordSignedDecoder;
import com.aspose.drawing.internal.emf.readers.ClipRecordReader;
import com.aspose.drawing.internal.emf.readers.ClipRecordReader2;
import com.aspose.drawing.internal.emf.readers.ColorRecordDecoder;
import com.aspose.drawing.internal.emf.readers.ColorRecordReader;
import com.aspose.drawing.internal.emf.readers.ColorRecordReader2;
import com.aspose.drawing.internal.emf.readers.ColorTransformRecordReader;
import com.aspose.drawing.internal.emf.readers.CommentSignatureDispatcher;
import com.aspose.drawing.internal.emf.readers.CountRecordDecoder;
import com.aspose.drawing.internal.emf.readers.DefaultRecordReader;
import com.aspose.drawing.internal.emf.readers.DeviceBitsRecordReader;
import com.aspose.drawing.internal.emf.readers.DibRecordReader;
import com.aspose.drawing.internal.emf.readers.DoubleRectRecordReader;
import com.aspose.drawing.internal.emf.readers.EmfHeaderRecordReader;
import com.aspose.drawing.internal.emf.readers.EscapeRecordReader;
import com.aspose.drawing.internal.emf.readers.ExtCreatePenReader;
import com.aspose.drawing.internal.emf.readers.ExtTextOutRecordReader;
import com.aspose.drawing.internal.emf.readers.ExtTextRecordDecoder;
import com.aspose.drawing.internal.emf.readers.ExtTextRecordReader;
import com.aspose.drawing.internal.emf.readers.ExtTextRecordReader2;
import com.aspose.drawing.internal.emf.readers.FillPathRecordReader;
import com.aspose.drawing.internal.emf.readers.FillRecordReader;
import com.aspose.drawing.internal.emf.readers.FlaggedPayloadDecoder;
import com.aspose.drawing.internal.emf.readers.FontRecordDecoder;
import com.aspose.drawing.internal.emf.readers.FontRecordReader;
import com.aspose.drawing.internal.emf.readers.FontRecordReader2;
import com.aspose.drawing.internal.emf.readers.HeaderRecordReader;
import com.aspose.drawing.internal.emf.readers.IntRecordReader;
import com.aspose.drawing.internal.emf.readers.InvertRgnRecordReader;
import com.aspose.drawing.internal.emf.readers.LineToRecordReader;
import com.aspose.drawing.internal.emf.readers.ListRecordDecoder;
import com.aspose.drawing.internal.emf.readers.LongRecordReader;
import com.aspose.drawing.internal.emf.readers.MaskBltRecordReader;
import com.aspose.drawing.internal.emf.readers.MatrixRecordReader;
import com.aspose.drawing.internal.emf.readers.MetafileRecordReader;
import com.aspose.drawing.internal.emf.readers.ObjectRecordReader;
import com.aspose.drawing.internal.emf.readers.PairedStructDecoder;
import com.aspose.drawing.internal.emf.readers.PaletteRecordReader;
import com.aspose.drawing.internal.emf.readers.PassThroughRecordReader;
import com.aspose.drawing.internal.emf.readers.PathRecordDecoder;
import com.aspose.drawing.internal.emf.readers.PathRecordReader;
import com.aspose.drawing.internal.emf.readers.PenBrushRecordReader;
import com.aspose.drawing.internal.emf.readers.PenRecordDecoder;
import com.aspose.drawing.internal.emf.readers.PenRecordReader;
import com.aspose.drawing.internal.emf.readers.PenRecordReader2;
import com.aspose.drawing.internal.emf.readers.PointPairRecordReader;
import com.aspose.drawing.internal.emf.readers.PolyRecordReader;
import com.aspose.drawing.internal.emf.readers.PolyRecordReader2;
import com.aspose.drawing.internal.emf.readers.PolyTextOutARecordReader;
import com.aspose.drawing.internal.emf.readers.PolyTextOutWRecordReader;
import com.aspose.drawing.internal.emf.readers.Polygon16RecordReader;
import com.aspose.drawing.internal.emf.readers.Polygon32RecordReader;
import com.aspose.drawing.internal.emf.readers.PolygonRecordReader;
import com.aspose.drawing.internal.emf.readers.RealizePaletteRecordReader;
import com.aspose.drawing.internal.emf.readers.RectArcRecordDecoder;
import com.aspose.drawing.internal.emf.readers.RectArcSignedDecoder;
import com.aspose.drawing.internal.emf.readers.RectRecordReader;
import com.aspose.drawing.internal.emf.readers.RectangleRecordReader;
import com.aspose.drawing.internal.emf.readers.RegionRecordReader;
import com.aspose.drawing.internal.emf.readers.ResizePaletteRecordReader;
import com.aspose.drawing.internal.emf.readers.RestoreDcRecordReader;
import com.aspose.drawing.internal.emf.readers.RoundRectRecordReader;
import com.aspose.drawing.internal.emf.readers.SaveDcRecordReader;
import com.aspose.drawing.internal.emf.readers.ScaleViewportExtRecordReader;
import com.aspose.drawing.internal.emf.readers.ScaleWindowExtRecordReader;
import com.aspose.drawing.internal.emf.readers.SelectClipPathRecordReader;
import com.aspose.drawing.internal.emf.readers.SelectClipRecordReader;
import com.aspose.drawing.internal.emf.readers.SelectObjectRecordReader;
import com.aspose.drawing.internal.emf.readers.SelectPaletteRecordReader;
import com.aspose.drawing.internal.emf.readers.SetArcDirectionRecordReader;
import com.aspose.drawing.internal.emf.readers.SetBkColorRecordReader;
import com.aspose.drawing.internal.emf.readers.SetBkModeRecordReader;
import com.aspose.drawing.internal.emf.readers.SetBrushOrgRecordReader;
import com.aspose.drawing.internal.emf.readers.SetColorAdjustmentRecordReader;
import com.aspose.drawing.internal.emf.readers.SetColorSpaceRecordReader;
import com.aspose.drawing.internal.emf.readers.SetDiBitsToDeviceRecordReader;
import com.aspose.drawing.internal.emf.readers.SetIcmModeRecordReader;
import com.aspose.drawing.internal.emf.readers.SetIcmProfileARecordReader;
import com.aspose.drawing.internal.emf.readers.SetIcmProfileWRecordReader;
import com.aspose.drawing.internal.emf.readers.SetLayoutRecordReader;
import com.aspose.drawing.internal.emf.readers.SetMapModeRecordReader;
import com.aspose.drawing.internal.emf.readers.SetPaletteRecordReader;
import com.aspose.drawing.internal.emf.readers.SignedBlobRecordDecoder;
import com.aspose.drawing.internal.emf.readers.SignedBrushRecordDecoder;
import com.aspose.drawing.internal.emf.readers.SignedColorRecordDecoder;
import com.aspose.drawing.internal.emf.readers.SignedFontRecordDecoder;
import com.aspose.drawing.internal.emf.readers.SignedPenRecordDecoder;
import com.aspose.drawing.internal.emf.readers.SingleStructDecoder;
import com.aspose.drawing.internal.emf.readers.SingleUnsignedRecordReader;
import com.aspose.drawing.internal.emf.readers.StretchBltRecordReader;
import com.aspose.drawing.internal.emf.readers.StretchRecordReader;
import com.aspose.drawing.internal.emf.readers.StrokeRecordReader;
import com.aspose.drawing.internal.emf.readers.StructRecordDecoder;
import com.aspose.drawing.internal.emf.readers.TextRecordReader;
import com.aspose.drawing.internal.emf.readers.TransformRecordReader;
import com.aspose.drawing.internal.emf.readers.TransformRecordReader2;
import com.aspose.drawing.internal.emf.readers.TripleRectRecordReader;
import com.aspose.drawing.internal.emf.readers.UnsignedDwordRecordReader;
import com.aspose.drawing.internal.emf.readers.ValueRecordDecoder;
import com.aspose.drawing.internal.emf.readers.ViewportRecordReader;
import com.aspose.drawing.internal.emf.readers.WordRecordReader;
import com.aspose.drawing.internal.emf.readers.WrapperDecoder;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/**
 * EMF file record handler resolver. Sort of factory design pattern
 */
public final class HandlerRegistry {
    /**
     * Written only in the static block and read only in getHandler. Every key below carries an L
     * suffix because an int literal does not box to Long, so addItem with a plain int would not
     * compile against this Long-keyed map.
     */
    private final static Dictionary<Long, HeaderReader> handlers = new Dictionary<Long, HeaderReader>();
    /**
     * The one fallback reader for every code missing from handlers, which keeps getHandler from
     * ever returning null. All such lookups share this instance.
     */
    private final static DefaultRecordReader defaultHandler = new DefaultRecordReader();

    static {
        // Each addItem builds a new reader, so no two codes share an object even when the class is
        // the same. Each code here is added once. A new reader needs a code outside 1 to 122 or
        // one of 69, 107, 117. Dropping a line raises no error; that code simply falls through to
        // defaultHandler.
        handlers.addItem(114L, new ExtTextRecordDecoder());
        handlers.addItem(76L, new DeviceBitsRecordReader());
        handlers.addItem(78L, new MaskBltRecordReader());
        handlers.addItem(79L, new PathRecordDecoder());
        handlers.addItem(80L, new SetDiBitsToDeviceRecordReader());
        handlers.addItem(77L, new StretchBltRecordReader());
        handlers.addItem(81L, new BitBltRecordReader());
        handlers.addItem(116L, new AlphaBlendRecordReader());

        // Call order here does not change any lookup, since every code is distinct and fetched by
        // key; the blank-line groups are layout only.
        handlers.addItem(29L, new PathRecordReader());
        // Four different classes with ExtText in their names sit at 75, 108, 114 and 122. Check
        // the code, not the class name alone, before editing one.
        handlers.addItem(75L, new ExtTextRecordReader());
        handlers.addItem(30L, new MatrixRecordReader());
        handlers.addItem(26L, new StructRecordDecoder());
        handlers.addItem(67L, new SelectClipPathRecordReader());
        handlers.addItem(28L, new PassThroughRecordReader());
        handlers.addItem(70L, new CommentSignatureDispatcher());
        handlers.addItem(14L, new TextRecordReader());
        // Worked case: getHandler(1) returns this EmfHeaderRecordReader instance.
        handlers.addItem(1L, new EmfHeaderRecordReader());
        handlers.addItem(41L, new ColorTransformRecordReader());
        handlers.addItem(45L, new TripleRectRecordReader());
        handlers.addItem(55L, new DoubleRectRecordReader());
        handlers.addItem(46L, new ExtCreatePenReader());
        handlers.addItem(42L, new BrushRecordReader());
        handlers.addItem(53L, new PaletteRecordReader());
        handlers.addItem(83L, new DibRecordReader());
        handlers.addItem(84L, new StretchRecordReader());
        handlers.addItem(62L, new ColorRecordReader());
        handlers.addItem(71L, new ObjectRecordReader());
        handlers.addItem(72L, new PolyRecordReader());
        handlers.addItem(118L, new PolygonRecordReader());
        handlers.addItem(54L, new LineToRecordReader());
        handlers.addItem(74L, new ValueRecordDecoder());
        handlers.addItem(47L, new PairedStructDecoder());

        // This block and the next bind codes in pairs to like-named classes: 2/85, 5/88, 56/92,
        // 3/86, 4/87, 6/89, 8/91, 7/90. The lower code of each pair gets the Signed or Polygon32
        // class and the higher one the other, so replacing one reader of a pair leaves its
        // partner's code unchanged.
        handlers.addItem(2L, new RectArcSignedDecoder());
        handlers.addItem(85L, new RectArcRecordDecoder());
        handlers.addItem(5L, new ChordSignedDecoder());
        handlers.addItem(88L, new ChordRecordDecoder());
        handlers.addItem(56L, new SignedBlobRecordDecoder());
        handlers.addItem(92L, new BlobRecordDecoder());

        handlers.addItem(3L, new Polygon32RecordReader());
        handlers.addItem(86L, new Polygon16RecordReader());
        handlers.addItem(4L, new SignedColorRecordDecoder());
        handlers.addItem(87L, new ColorRecordDecoder());
        handlers.addItem(6L, new SignedPenRecordDecoder());
        handlers.addItem(89L, new PenRecordDecoder());
        handlers.addItem(8L, new SignedFontRecordDecoder());
        handlers.addItem(91L, new FontRecordDecoder());
        handlers.addItem(7L, new SignedBrushRecordDecoder());
        handlers.addItem(90L, new BrushRecordDecoder());
        handlers.addItem(96L, new PolyTextOutARecordReader());
        handlers.addItem(97L, new PolyTextOutWRecordReader());
        handlers.addItem(43L, new RectangleRecordReader());
        handlers.addItem(44L, new RoundRectRecordReader());
        handlers.addItem(15L, new PenBrushRecordReader());
        handlers.addItem(108L, new ExtTextOutRecordReader());
        handlers.addItem(63L, new RectRecordReader());
        handlers.addItem(64L, new RegionRecordReader());
        // HeaderRecordReader at 105 is a different class and code from EmfHeaderRecordReader at 1.
        handlers.addItem(105L, new HeaderRecordReader());
        handlers.addItem(106L, new FontRecordReader());
        handlers.addItem(110L, new ByteArrayPairDecoder());
        handlers.addItem(39L, new SelectClipRecordReader());
        handlers.addItem(99L, new SetPaletteRecordReader());
        handlers.addItem(122L, new ExtTextRecordReader2());
        handlers.addItem(94L, new ArcRecordReader());
        handlers.addItem(93L, new ChordRecordReader());
        handlers.addItem(49L, new FillPathRecordReader());
        handlers.addItem(38L, new PenRecordReader());
        handlers.addItem(82L, new ClipRecordReader());
        handlers.addItem(95L, new BitmapRecordReader());
        handlers.addItem(111L, new TransformRecordReader2());
        handlers.addItem(101L, new FillRecordReader());
        handlers.addItem(40L, new StrokeRecordReader());
        handlers.addItem(51L, new ResizePaletteRecordReader());
        handlers.addItem(37L, new SelectObjectRecordReader());
        handlers.addItem(48L, new SelectPaletteRecordReader());
        handlers.addItem(100L, new SetColorSpaceRecordReader());
        handlers.addItem(50L, new PolyRecordReader2());
        handlers.addItem(103L, new MetafileRecordReader());
        handlers.addItem(102L, new ViewportRecordReader());

        // Codes 59, 60, 61, 65, 66 and 68 all get WrapperDecoder, each through its own new
        // instance. Whatever one instance holds is not shared with the other five, only reused
        // across records of its own code.
        handlers.addItem(68L, new WrapperDecoder());
        handlers.addItem(59L, new WrapperDecoder());
        handlers.addItem(61L, new WrapperDecoder());
        handlers.addItem(60L, new WrapperDecoder());
        handlers.addItem(65L, new WrapperDecoder());
        handlers.addItem(66L, new WrapperDecoder());
        handlers.addItem(121L, new BoundsRecordReader());
        handlers.addItem(109L, new EscapeRecordReader());
        handlers.addItem(73L, new InvertRgnRecordReader());
        handlers.addItem(27L, new SingleStructDecoder());
        handlers.addItem(104L, new ListRecordDecoder());

        handlers.addItem(52L, new RealizePaletteRecordReader());
        handlers.addItem(34L, new RestoreDcRecordReader());
        handlers.addItem(33L, new SaveDcRecordReader());
        handlers.addItem(31L, new ScaleViewportExtRecordReader());
        handlers.addItem(32L, new ScaleWindowExtRecordReader());

        handlers.addItem(57L, new SetArcDirectionRecordReader());
        handlers.addItem(25L, new SetBkColorRecordReader());

        handlers.addItem(18L, new SetBkModeRecordReader());
        handlers.addItem(13L, new SetBrushOrgRecordReader());
        handlers.addItem(23L, new SetColorAdjustmentRecordReader());

        handlers.addItem(98L, new SetIcmModeRecordReader());
        handlers.addItem(112L, new SetIcmProfileARecordReader());
        handlers.addItem(113L, new SetIcmProfileWRecordReader());
        handlers.addItem(115L, new SetLayoutRecordReader());

        handlers.addItem(119L, new ArrayRecordDecoder());

        handlers.addItem(17L, new SetMapModeRecordReader());
        handlers.addItem(16L, new CountRecordDecoder());
        handlers.addItem(58L, new SingleUnsignedRecordReader());
        handlers.addItem(19L, new UnsignedDwordRecordReader());
        handlers.addItem(20L, new WordRecordReader());
        handlers.addItem(21L, new IntRecordReader());
        handlers.addItem(22L, new LongRecordReader());
        handlers.addItem(24L, new TransformRecordReader());
        handlers.addItem(120L, new PointPairRecordReader());
        // Codes 9 to 12 take the classes with a 2 suffix, while ColorRecordReader,
        // PenRecordReader, BrushRecordReader and ClipRecordReader sit at 62, 38, 42 and 82.
        // Likewise PolyRecordReader is at 72 and PolyRecordReader2 at 50, and
        // TransformRecordReader is at 24 and TransformRecordReader2 at 111. Each form is a
        // separate class under a separate code.
        handlers.addItem(11L, new ColorRecordReader2());
        handlers.addItem(12L, new PenRecordReader2());
        handlers.addItem(9L, new BrushRecordReader2());
        handlers.addItem(10L, new ClipRecordReader2());

        // These two lines close the table. Because handlers is private and written only in this
        // block, a reader registered anywhere else is never found by getHandler.
        handlers.addItem(36L, new FlaggedPayloadDecoder());
        handlers.addItem(35L, new FontRecordReader2());
    }

    /**
     * Boxes the code to Long for the lookup. For example, getHandler(1) gives the
     * EmfHeaderRecordReader built at class load, while getHandler(69), getHandler(0) or
     * getHandler(200) find no key and give defaultHandler. Repeated calls with one code return the
     * same instance.
     */
    public static HeaderReader getHandler(long type) {
        HeaderReader reader = defaultHandler;
        // The containsKey test means get_Item is reached only for a code the map holds; otherwise
        // the default set above stands.
        if (handlers.containsKey(type)) {
            reader = handlers.get_Item(type);
        }
        // Never null: either the registered reader or defaultHandler.
        return reader;
    }

}
