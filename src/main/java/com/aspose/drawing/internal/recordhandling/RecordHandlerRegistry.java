/*
 * Maps record function values to the handler that processes them. A static block fills one shared
 * table once, when the class loads. Callers then ask getHandler for a function value and pass the
 * record to that handler's handle method. Each handler casts the record to one record type, so the
 * pairing made here must match the record that each function value produces. Otherwise the cast
 * fails at run time.
 */
package com.aspose.drawing.internal.recordhandling;

import com.aspose.drawing.internal.handlers.BoundsReadHandlerAp;
import com.aspose.drawing.internal.handlers.BoundsReadHandlerAq;
import com.aspose.drawing.internal.handlers.BoundsReadHandlerC;
import com.aspose.drawing.internal.handlers.BoundsReadHandlerL;
import com.aspose.drawing.internal.handlers.BoundsReadHandlerN;
import com.aspose.drawing.internal.handlers.BrushSetHandler;
import com.aspose.drawing.internal.handlers.ClipBoxOffsetHandler;
import com.aspose.drawing.internal.handlers.ClipRegionHandler;
import com.aspose.drawing.internal.handlers.ColorArgbHandler;
import com.aspose.drawing.internal.handlers.ColorArgbHandlerD;
import com.aspose.drawing.internal.handlers.ColorArgbHandlerO;
import com.aspose.drawing.internal.handlers.ColorRecordHandler;
import com.aspose.drawing.internal.handlers.CountSetHandler;
import com.aspose.drawing.internal.handlers.EmptyHandlerAb;
import com.aspose.drawing.internal.handlers.EmptyHandlerAd;
import com.aspose.drawing.internal.handlers.EmptyHandlerAe;
import com.aspose.drawing.internal.handlers.EmptyHandlerAg;
import com.aspose.drawing.internal.handlers.EmptyHandlerAj;
import com.aspose.drawing.internal.handlers.EmptyHandlerK;
import com.aspose.drawing.internal.handlers.EmptyHandlerM;
import com.aspose.drawing.internal.handlers.EmptyHandlerP;
import com.aspose.drawing.internal.handlers.EmptyHandlerU;
import com.aspose.drawing.internal.handlers.EmptyHandlerV;
import com.aspose.drawing.internal.handlers.EmptyHandlerW;
import com.aspose.drawing.internal.handlers.EntryListBoundsHandler;
import com.aspose.drawing.internal.handlers.ExtentHandler;
import com.aspose.drawing.internal.handlers.FallbackHandler;
import com.aspose.drawing.internal.handlers.FloatSetHandler;
import com.aspose.drawing.internal.handlers.FontSetHandler;
import com.aspose.drawing.internal.handlers.GridOriginHandler;
import com.aspose.drawing.internal.handlers.IndexSelectHandler;
import com.aspose.drawing.internal.handlers.IntSetHandler;
import com.aspose.drawing.internal.handlers.MapModeHandler;
import com.aspose.drawing.internal.handlers.MarginScaleHandler;
import com.aspose.drawing.internal.handlers.MatrixSetHandler;
import com.aspose.drawing.internal.handlers.NewObjectSetHandlerH;
import com.aspose.drawing.internal.handlers.NewObjectSetHandlerI;
import com.aspose.drawing.internal.handlers.NewObjectSetHandlerM;
import com.aspose.drawing.internal.handlers.NoOpHandler;
import com.aspose.drawing.internal.handlers.ObjectBoundsHandler;
import com.aspose.drawing.internal.handlers.ObjectSetHandlerE;
import com.aspose.drawing.internal.handlers.ObjectSetHandlerF;
import com.aspose.drawing.internal.handlers.ObjectSetHandlerG;
import com.aspose.drawing.internal.handlers.ObjectSetHandlerJ;
import com.aspose.drawing.internal.handlers.PaddingScaleHandler;
import com.aspose.drawing.internal.handlers.RangeOffsetHandler;
import com.aspose.drawing.internal.handlers.RectRecordHandler;
import com.aspose.drawing.internal.handlers.RectangleExtentHandler;
import com.aspose.drawing.internal.handlers.RectangleLocationHandler;
import com.aspose.drawing.internal.handlers.RectangleOriginHandler;
import com.aspose.drawing.internal.handlers.RectangleSizeHandler;
import com.aspose.drawing.internal.handlers.RestoreStateHandler;
import com.aspose.drawing.internal.handlers.SaveStateHandler;
import com.aspose.drawing.internal.handlers.SelectObjectHandler;
import com.aspose.drawing.internal.handlers.ShortGroupHandler;
import com.aspose.drawing.internal.handlers.ShortSetHandler;
import com.aspose.drawing.internal.handlers.SizeOpHandler;
import com.aspose.drawing.internal.handlers.StretchHandler;
import com.aspose.drawing.internal.handlers.SystemTimeHandler;
import com.aspose.drawing.internal.handlers.TableBoundsHandler;
import com.aspose.drawing.internal.handlers.TagListBoundsHandler;
import com.aspose.drawing.internal.handlers.TextAlignHandler;
import com.aspose.drawing.internal.handlers.TextColorHandler;
import com.aspose.drawing.internal.handlers.TextDrawHandler;
import com.aspose.drawing.internal.handlers.UnsignedQuadShortHandler;
import com.aspose.drawing.internal.handlers.ValueSetHandler;
import com.aspose.drawing.internal.handlers.ViewportHandler;
import com.aspose.drawing.internal.handlers.ViewportOffsetHandler;
import com.aspose.drawing.internal.handlers.WindowHandler;
import com.aspose.drawing.internal.handlers.ZeroFlagHandler;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/// <summary>
/// The Record Handler Registry
/// </summary>
public class RecordHandlerRegistry {
    /**
     * One handler instance per key is shared by every record with that function value and by every
     * caller. The table is filled only in the static block and only read afterwards. Handlers must
     * therefore keep no per-record state in fields; the handlers shown keep none.
     */
    private final static Dictionary<Integer, RecordHandler> HANDLERS = new Dictionary<Integer, RecordHandler>();

    static {
        // Seventy pairs are registered here, and each key appears once. Adding a key means writing
        // a handler whose cast matches the record class for that function value.
        HANDLERS.addItem(2338, new BoundsReadHandlerC());
        HANDLERS.addItem(2368, new BoundsReadHandlerL());
        HANDLERS.addItem(2881, new BoundsReadHandlerN());
        HANDLERS.addItem(3379, new UnsignedQuadShortHandler());
        HANDLERS.addItem(2851, new BoundsReadHandlerAp());
        HANDLERS.addItem(3907, new BoundsReadHandlerAq());
        HANDLERS.addItem(0, new EmptyHandlerP());
        HANDLERS.addItem(2071, new ColorArgbHandler());
        HANDLERS.addItem(2096, new ColorArgbHandlerD());
        HANDLERS.addItem(1048, new ColorArgbHandlerO());
        HANDLERS.addItem(1352, new ViewportHandler());
        HANDLERS.addItem(2610, new WindowHandler());
        HANDLERS.addItem(552, new ExtentHandler());
        HANDLERS.addItem(1049, new MapModeHandler());
        HANDLERS.addItem(1065, new TextAlignHandler());
        HANDLERS.addItem(298, new TextColorHandler());
        HANDLERS.addItem(531, new StretchHandler());
        // Returns the bounds of the region stored in the object table. An index at or beyond the
        // table's length gives an empty slot.
        HANDLERS.addItem(299, new ObjectBoundsHandler());
        // The x, y, width and height values of the record are used directly as the returned
        // rectangle.
        HANDLERS.addItem(1565, new SystemTimeHandler());
        HANDLERS.addItem(2074, new ShortGroupHandler());
        // This key and the two after it share the same union-of-points logic over different record
        // classes.
        HANDLERS.addItem(805, new TagListBoundsHandler());
        HANDLERS.addItem(804, new EntryListBoundsHandler());
        HANDLERS.addItem(1336, new TableBoundsHandler());
        // The record's edges are read for the returned rectangle.
        HANDLERS.addItem(1051, new RectRecordHandler());
        HANDLERS.addItem(1564, new ColorRecordHandler());
        HANDLERS.addItem(1055, new SizeOpHandler());
        HANDLERS.addItem(1313, new TextDrawHandler());
        HANDLERS.addItem(764, new ObjectSetHandlerE());
        HANDLERS.addItem(763, new ObjectSetHandlerF());
        HANDLERS.addItem(247, new ObjectSetHandlerG());
        HANDLERS.addItem(505, new NewObjectSetHandlerH());
        HANDLERS.addItem(762, new NewObjectSetHandlerI());
        HANDLERS.addItem(1791, new ObjectSetHandlerJ());
        HANDLERS.addItem(496, new MatrixSetHandler());
        HANDLERS.addItem(322, new NewObjectSetHandlerM());
        // Sets the clip box from a region in the object table. An index that is out of range, or
        // an entry that is not a region, leaves the clip box as it was.
        HANDLERS.addItem(300, new IndexSelectHandler());
        HANDLERS.addItem(301, new SelectObjectHandler());
        // The EmptyHandler entries shown here return an empty slot and do nothing else.
        HANDLERS.addItem(564, new EmptyHandlerU());
        HANDLERS.addItem(1078, new NoOpHandler());
        HANDLERS.addItem(1045, new ClipRegionHandler());
        HANDLERS.addItem(1046, new BrushSetHandler());
        // Replaces the origin outright instead of offsetting it.
        HANDLERS.addItem(532, new GridOriginHandler());
        // Reads the clip box, offsets it, and stores it back with setClipBox.
        HANDLERS.addItem(544, new RangeOffsetHandler());
        // Offsets the rectangle from getClipBox2 in place, with no set call afterwards.
        HANDLERS.addItem(529, new ClipBoxOffsetHandler());
        // Offsets the viewport in place without scaling it.
        HANDLERS.addItem(527, new ViewportOffsetHandler());
        HANDLERS.addItem(53, new EmptyHandlerK());
        HANDLERS.addItem(313, new EmptyHandlerM());
        // Restores the context state chosen by the record's flags. It relies on an earlier
        // saveState call, registered under key 30.
        HANDLERS.addItem(295, new RestoreStateHandler());
        HANDLERS.addItem(30, new SaveStateHandler());
        // Scales the viewport from the clip box size with rounding to the nearest value; a zero
        // denominator gives Infinity or NaN rather than an exception. Then calls
        // adjustViewportAspect.
        HANDLERS.addItem(1042, new MarginScaleHandler());
        // Scales the window by its own size and then calls adjustViewportAspect, as key 1042 does.
        HANDLERS.addItem(1040, new PaddingScaleHandler());
        HANDLERS.addItem(513, new EmptyHandlerV());
        HANDLERS.addItem(258, new EmptyHandlerW());
        HANDLERS.addItem(329, new IntSetHandler());
        HANDLERS.addItem(259, new ValueSetHandler());
        HANDLERS.addItem(561, new ZeroFlagHandler());
        HANDLERS.addItem(55, new EmptyHandlerAb());
        HANDLERS.addItem(262, new EmptyHandlerAd());
        HANDLERS.addItem(261, new EmptyHandlerAe());
        HANDLERS.addItem(260, new FloatSetHandler());
        HANDLERS.addItem(263, new EmptyHandlerAg());
        HANDLERS.addItem(302, new CountSetHandler());
        HANDLERS.addItem(264, new ShortSetHandler());
        HANDLERS.addItem(521, new EmptyHandlerAj());
        HANDLERS.addItem(522, new FontSetHandler());
        HANDLERS.addItem(526, new RectangleSizeHandler());
        HANDLERS.addItem(525, new RectangleLocationHandler());
        HANDLERS.addItem(524, new RectangleExtentHandler());
        HANDLERS.addItem(523, new RectangleOriginHandler());
        // The last registration; getHandler sees every entry only after this block has finished.
        HANDLERS.addItem(1574, new FallbackHandler());
    }

    /// <summary>
    /// Returns the handler registered for the record function, or null when there is none.
    /// </summary>
    public static RecordHandler getHandler(int recordFunction) {
        // Stays null when no handler is registered, and callers must check for that.
        RecordHandler recordHandler = null;
        // Checking containsKey first avoids calling get_Item with a key that is missing. The int
        // argument is boxed to an Integer for the lookup.
        if (HANDLERS.containsKey(recordFunction)) {
            recordHandler = HANDLERS.get_Item(recordFunction);
        }

        // Returns the same shared instance on every call for a given key.
        return recordHandler;
    }
}
