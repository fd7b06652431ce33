package com.aspose.drawing.internal.emf3;

import com.aspose.drawing.internal.gdi2.ClearHandler;
import com.aspose.drawing.internal.gdi2.DrawArcHandler;
import com.aspose.drawing.internal.gdi2.DrawBeziersHandler;
import com.aspose.drawing.internal.gdi2.DrawClosedCurveHandler;
import com.aspose.drawing.internal.gdi2.DrawCurveHandler;
import com.aspose.drawing.internal.gdi2.DrawDriverStringHandler;
import com.aspose.drawing.internal.gdi2.DrawEllipseHandler;
import com.aspose.drawing.internal.gdi2.DrawImageHandler;
import com.aspose.drawing.internal.gdi2.DrawImagePointsHandler;
import com.aspose.drawing.internal.gdi2.DrawLinesHandler;
import com.aspose.drawing.internal.gdi2.DrawPathHandler;
import com.aspose.drawing.internal.gdi2.DrawPieHandler;
import com.aspose.drawing.internal.gdi2.DrawRectsHandler;
import com.aspose.drawing.internal.gdi2.DrawStringHandler;
import com.aspose.drawing.internal.gdi2.FillClosedCurveHandler;
import com.aspose.drawing.internal.gdi2.FillEllipseHandler;
import com.aspose.drawing.internal.gdi2.FillPathHandler;
import com.aspose.drawing.internal.gdi2.FillPieHandler;
import com.aspose.drawing.internal.gdi2.FillPolygonHandler;
import com.aspose.drawing.internal.gdi2.FillRectsHandler;
import com.aspose.drawing.internal.gdi2.FillRegionHandler;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/**
 * Provides lookup access to record handlers.
 */
public class RecordHandlerRegistry
{
    // Handler map populated at type initialization
    private static final Dictionary<Short, RecordHandler> handlers;

    // Handler returned for unknown record types
    private static final com.aspose.drawing.internal.fallback.DefaultRecordHandler defaultHandler;

    static
    {
        // Allocate static collections
        handlers = new Dictionary<Short, RecordHandler>();

        // Instantiate fallback handler
        defaultHandler = new com.aspose.drawing.internal.fallback.DefaultRecordHandler();

        // Populate handler registry with all supported record types
        handlers.addItem((short)0x4035, new com.aspose.drawing.internal.clip.OffsetClipHandler());
        handlers.addItem((short)0x4031, new com.aspose.drawing.internal.clip.ResetClipHandler());
        handlers.addItem((short)0x4033, new com.aspose.drawing.internal.clip.SetClipPathHandler());
        handlers.addItem((short)0x4032, new com.aspose.drawing.internal.clip.SetClipRectHandler());
        handlers.addItem((short)0x4034, new com.aspose.drawing.internal.clip.SetClipRegionHandler());

        handlers.addItem((short)0x4003, new com.aspose.drawing.internal.ignored.CommentHandler());
        handlers.addItem((short)0x4002, new com.aspose.drawing.internal.noop.EndOfFileHandler());
        handlers.addItem((short)0x4004, new com.aspose.drawing.internal.noop.GetDcHandler());
        handlers.addItem((short)0x4001, new com.aspose.drawing.internal.noop.HeaderHandler());

        handlers.addItem((short)0x4009, new ClearHandler());
        handlers.addItem((short)0x4012, new DrawArcHandler());
        handlers.addItem((short)0x4019, new DrawBeziersHandler());
        handlers.addItem((short)0x4017, new DrawClosedCurveHandler());
        handlers.addItem((short)0x4018, new DrawCurveHandler());
        handlers.addItem((short)0x4036, new DrawDriverStringHandler());
        handlers.addItem((short)0x400F, new DrawEllipseHandler());
        handlers.addItem((short)0x401A, new DrawImageHandler());
        handlers.addItem((short)0x401B, new DrawImagePointsHandler());
        handlers.addItem((short)0x400D, new DrawLinesHandler());
        handlers.addItem((short)0x4015, new DrawPathHandler());
        handlers.addItem((short)0x4011, new DrawPieHandler());
        handlers.addItem((short)0x400B, new DrawRectsHandler());
        handlers.addItem((short)0x401C, new DrawStringHandler());
        handlers.addItem((short)0x4016, new FillClosedCurveHandler());
        handlers.addItem((short)0x400E, new FillEllipseHandler());
        handlers.addItem((short)0x4014, new FillPathHandler());
        handlers.addItem((short)0x4010, new FillPieHandler());
        handlers.addItem((short)0x400C, new FillPolygonHandler());
        handlers.addItem((short)0x400A, new FillRectsHandler());
        handlers.addItem((short)0x4013, new FillRegionHandler());

        handlers.addItem((short)0x4008, new com.aspose.drawing.internal.containers.ObjectHandler());
        handlers.addItem((short)0x4038, new com.aspose.drawing.internal.dispatch.SerializableObjectHandler());

        handlers.addItem((short)0x401E, new com.aspose.drawing.internal.applicators.SetAntiAliasModeHandler());
        handlers.addItem((short)0x4023, new com.aspose.drawing.internal.applicators.SetCompositingModeHandler());
        handlers.addItem((short)0x4024, new com.aspose.drawing.internal.applicators.SetCompositingQualityHandler());
        handlers.addItem((short)0x4021, new com.aspose.drawing.internal.applicators.SetInterpolationModeHandler());
        handlers.addItem((short)0x4022, new com.aspose.drawing.internal.applicators.SetPixelOffsetModeHandler());
        handlers.addItem((short)0x401D, new com.aspose.drawing.internal.applicators.SetRenderingOriginHandler());
        handlers.addItem((short)0x4020, new com.aspose.drawing.internal.applicators.SetTextContrastHandler());
        handlers.addItem((short)0x401F, new com.aspose.drawing.internal.applicators.SetTextRenderingHintHandler());

        handlers.addItem((short)0x4027, new com.aspose.drawing.internal.state2.BeginContainerHandler());
        handlers.addItem((short)0x4028, new com.aspose.drawing.internal.state2.BeginContainerNoParamsHandler());
        handlers.addItem((short)0x4029, new com.aspose.drawing.internal.state2.EndContainerHandler());
        handlers.addItem((short)0x4026, new com.aspose.drawing.internal.state2.RestoreHandler());
        handlers.addItem((short)0x4025, new com.aspose.drawing.internal.state2.SaveHandler());

        handlers.addItem((short)0x403A, new com.aspose.drawing.internal.nop.SetTsClipHandler());
        handlers.addItem((short)0x4039, new com.aspose.drawing.internal.nop.SetTsGraphicsHandler());

        handlers.addItem((short)0x402C, new com.aspose.drawing.internal.transform.MultiplyWorldTransformHandler());
        handlers.addItem((short)0x402B, new com.aspose.drawing.internal.transform.ResetWorldTransformHandler());
        handlers.addItem((short)0x402F, new com.aspose.drawing.internal.transform.RotateWorldTransformHandler());
        handlers.addItem((short)0x402E, new com.aspose.drawing.internal.transform.ScaleWorldTransformHandler());
        handlers.addItem((short)0x4030, new com.aspose.drawing.internal.transform.SetPageTransformHandler());
        handlers.addItem((short)0x402A, new com.aspose.drawing.internal.transform.SetWorldTransformHandler());
        handlers.addItem((short)0x402D, new com.aspose.drawing.internal.transform.TranslateWorldTransformHandler());
    }

    /**
     * Obtains the handler for a record type.
     */
    public static RecordHandler getHandler(short recordType)
    {
        RecordHandler handler = defaultHandler;
        if (handlers.containsKey(recordType))
        {
            handler = handlers.get_Item(recordType);
        }
        return handler;
    }
}
