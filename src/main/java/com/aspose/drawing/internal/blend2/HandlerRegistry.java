/*
 * Keeps one static table from integer record-type keys to ElementRenderer instances, filled once
 * by the static initializer when the class loads. getHandler looks a key up and returns the stored
 * instance, which a caller drives through process with a Record, a Graphics and a
 * WmfDeviceContext. Each key has exactly one instance, so every lookup of that key gets the same
 * object, and any state it holds is shared across uses. Unknown keys give null rather than an
 * exception.
 */
package com.aspose.drawing.internal.blend2;

import com.aspose.drawing.internal.render.RoundRectHandler;
import com.aspose.drawing.internal.render.PolylineHandler;
import com.aspose.drawing.internal.render.ArcPieHandler;
import com.aspose.drawing.internal.render.ArcRenderer;
import com.aspose.drawing.internal.render.BitmapPainter;
import com.aspose.drawing.internal.render.BitmapRegionRecolorHandler;
import com.aspose.drawing.internal.render.BitmapRopPainter;
import com.aspose.drawing.internal.render.ClipExcludePainter;
import com.aspose.drawing.internal.render.ClipRegionTransformHandler;
import com.aspose.drawing.internal.render.DispatchPainter;
import com.aspose.drawing.internal.render.DrawArcRecord;
import com.aspose.drawing.internal.render.DrawBitmapRecord;
import com.aspose.drawing.internal.render.DrawImageRecord;
import com.aspose.drawing.internal.render.DrawImageTransparentRecord;
import com.aspose.drawing.internal.render.DrawMaskedImageRecord;
import com.aspose.drawing.internal.render.DrawTextRecord;
import com.aspose.drawing.internal.render.EmbeddedImagePainter;
import com.aspose.drawing.internal.render.EllipsePainter;
import com.aspose.drawing.internal.render.FillRegionHandler;
import com.aspose.drawing.internal.render.FlagStateRenderer;
import com.aspose.drawing.internal.render.FloatStateRenderer;
import com.aspose.drawing.internal.render.FloodFillPainter;
import com.aspose.drawing.internal.render.FloodFiller;
import com.aspose.drawing.internal.render.IgnoredRecord;
import com.aspose.drawing.internal.render.IntersectClipRectHandler;
import com.aspose.drawing.internal.render.IntStateRenderer;
import com.aspose.drawing.internal.render.LineToHandler;
import com.aspose.drawing.internal.render.MatrixStateRenderer;
import com.aspose.drawing.internal.render.ModeStateRenderer;
import com.aspose.drawing.internal.render.MoveToHandler;
import com.aspose.drawing.internal.render.NoOpPainter;
import com.aspose.drawing.internal.render.ObjectStateRenderer;
import com.aspose.drawing.internal.render.PaletteUpdateHandler;
import com.aspose.drawing.internal.render.PolygonHandler;
import com.aspose.drawing.internal.render.PolyPolygonHandler;
import com.aspose.drawing.internal.render.RasterOpBlitHandler;
import com.aspose.drawing.internal.render.RealizePaletteWarningHandler;
import com.aspose.drawing.internal.render.RectangleShapeHandler;
import com.aspose.drawing.internal.render.RegionFiller;
import com.aspose.drawing.internal.render.RegionOutlinePainter;
import com.aspose.drawing.internal.render.ResetBitmapRecord;
import com.aspose.drawing.internal.render.SaveStateHandler;
import com.aspose.drawing.internal.render.ScaleWindowRecord;
import com.aspose.drawing.internal.render.SelectBrushHandler;
import com.aspose.drawing.internal.render.SelectClipRegionHandler;
import com.aspose.drawing.internal.render.SelectObjectHandler;
import com.aspose.drawing.internal.render.SelectPaletteHandler;
import com.aspose.drawing.internal.render.SelectPenHandler;
import com.aspose.drawing.internal.render.SetBkColorRecord;
import com.aspose.drawing.internal.render.SetBrushColorRecord;
import com.aspose.drawing.internal.render.SetClipFlagRecord;
import com.aspose.drawing.internal.render.SetLayoutRecord;
import com.aspose.drawing.internal.render.SetMapModeHandler;
import com.aspose.drawing.internal.render.SetPaletteEntriesRecord;
import com.aspose.drawing.internal.render.SetPenStyleRecord;
import com.aspose.drawing.internal.render.SetPixelRecord;
import com.aspose.drawing.internal.render.SetPolyFillModeRecord;
import com.aspose.drawing.internal.render.SetRotationRecord;
import com.aspose.drawing.internal.render.SetTextColorRecord;
import com.aspose.drawing.internal.render.SetViewportOriginRecord;
import com.aspose.drawing.internal.render.SetViewportPointRecord;
import com.aspose.drawing.internal.render.SetWindowExtRecord;
import com.aspose.drawing.internal.render.SetWindowOriginRecord;
import com.aspose.drawing.internal.render.TextDrawer;
import com.aspose.drawing.internal.render.TextureBrushPainter;
import com.aspose.drawing.internal.render.TextureBrushRenderer;
import com.aspose.drawing.internal.render.TransformedWindowOffsetHandler;
import com.aspose.drawing.internal.render.ViewportExtScaleHandler;
import com.aspose.drawing.internal.render.ViewportOffsetHandler;
import com.aspose.drawing.internal.render.WindowExtScaleHandler;
import com.aspose.drawing.internal.render.WindowOffsetHandler;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/**
 * Registry that maps metafile record types to rendering handlers.
 */
public class HandlerRegistry {

    /**
     * Keyed by record type. Written only by the static initializer and read only through
     * getHandler.
     */
    private final static Dictionary<Integer, ElementRenderer> handlers = new Dictionary<Integer, ElementRenderer>();

    public static ElementRenderer getHandler(int recordType) {
        // containsKey is checked first, so an unknown key returns null instead of reaching
        // get_Item. Callers must handle the null.
        ElementRenderer handler = null;
        if (handlers.containsKey(recordType)) {
            handler = handlers.get_Item(recordType);
        }

        return handler;
    }

    static {
        // Each addItem pairs a key with a single handler instance created here. All keys in this
        // block are distinct and lie between 0 and 0xFFFF, and the order of registration has no
        // effect on lookups.
        handlers.addItem(2338, new DrawImageRecord());
        handlers.addItem(2368, new BitmapRopPainter());
        handlers.addItem(2881, new BitmapPainter());
        handlers.addItem(3379, new DrawBitmapRecord());
        handlers.addItem(2851, new DrawMaskedImageRecord());
        handlers.addItem(3907, new DrawImageTransparentRecord());
        // Key 0 is registered like any other, so looking up 0 returns a handler rather than null.
        handlers.addItem(0, new NoOpPainter());
        handlers.addItem(2071, new DrawArcRecord());
        handlers.addItem(2096, new ArcRenderer());
        handlers.addItem(1048, new EllipsePainter());
        handlers.addItem(1352, new FloodFillPainter());
        handlers.addItem(2610, new TextDrawer());
        handlers.addItem(552, new RegionFiller());
        handlers.addItem(1049, new FloodFiller());
        handlers.addItem(1065, new RegionOutlinePainter());
        handlers.addItem(298, new BitmapRegionRecolorHandler());
        handlers.addItem(531, new LineToHandler());
        handlers.addItem(299, new FillRegionHandler());
        handlers.addItem(1565, new RasterOpBlitHandler());
        handlers.addItem(2074, new ArcPieHandler());
        handlers.addItem(805, new PolylineHandler());
        handlers.addItem(804, new PolygonHandler());
        handlers.addItem(1336, new PolyPolygonHandler());
        handlers.addItem(1051, new RectangleShapeHandler());
        handlers.addItem(1564, new RoundRectHandler());
        handlers.addItem(1055, new SetPixelRecord());
        handlers.addItem(1313, new DrawTextRecord());
        handlers.addItem(764, new IntStateRenderer());
        handlers.addItem(763, new ObjectStateRenderer());
        handlers.addItem(247, new FloatStateRenderer());
        handlers.addItem(505, new TextureBrushRenderer());
        handlers.addItem(762, new FlagStateRenderer());
        handlers.addItem(1791, new MatrixStateRenderer());
        handlers.addItem(496, new ModeStateRenderer());
        handlers.addItem(322, new TextureBrushPainter());
        handlers.addItem(300, new ClipRegionTransformHandler());
        handlers.addItem(301, new SelectClipRegionHandler());
        handlers.addItem(564, new SetMapModeHandler());
        handlers.addItem(1078, new PaletteUpdateHandler());
        handlers.addItem(1045, new ClipExcludePainter());
        handlers.addItem(1046, new IntersectClipRectHandler());
        handlers.addItem(532, new MoveToHandler());
        handlers.addItem(544, new TransformedWindowOffsetHandler());
        handlers.addItem(529, new WindowOffsetHandler());
        handlers.addItem(527, new ViewportOffsetHandler());
        handlers.addItem(53, new RealizePaletteWarningHandler());
        handlers.addItem(313, new SelectPaletteHandler());
        handlers.addItem(295, new SelectObjectHandler());
        handlers.addItem(30, new SaveStateHandler());
        handlers.addItem(1042, new ViewportExtScaleHandler());
        handlers.addItem(1040, new WindowExtScaleHandler());
        handlers.addItem(513, new SelectPenHandler());
        handlers.addItem(258, new SelectBrushHandler());
        handlers.addItem(329, new SetLayoutRecord());
        handlers.addItem(259, new SetPolyFillModeRecord());
        handlers.addItem(561, new SetClipFlagRecord());
        handlers.addItem(55, new SetPaletteEntriesRecord());
        handlers.addItem(262, new SetRotationRecord());
        handlers.addItem(261, new IgnoredRecord());
        handlers.addItem(260, new ResetBitmapRecord());
        handlers.addItem(263, new SetTextColorRecord());
        handlers.addItem(302, new SetBkColorRecord());
        handlers.addItem(264, new SetPenStyleRecord());
        handlers.addItem(521, new SetBrushColorRecord());
        handlers.addItem(522, new SetViewportOriginRecord());
        handlers.addItem(526, new SetWindowExtRecord());
        handlers.addItem(525, new SetWindowOriginRecord());
        handlers.addItem(524, new ScaleWindowRecord());
        handlers.addItem(523, new SetViewportPointRecord());
        handlers.addItem(1574, new DispatchPainter());
        // 0xFFFF is 65535, the largest key in the table, and the only one written in hexadecimal.
        handlers.addItem(0xFFFF, new EmbeddedImagePainter());
    }
}
