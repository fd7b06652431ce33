/*
 * Maps EMF+ record type codes to the handler objects that play them back, filling a dictionary
 * once in a static initializer and only reading it afterwards. Callers pass a record's 16-bit type
 * to getHandler, which returns the registered handler or one shared fallback for codes with no
 * entry. Every handler is a single instance created here, so all records of a type, across every
 * render, go through that same object.
 */
package com.aspose.drawing.internal.emf3;

import com.aspose.drawing.internal.gdi2.ClearRecordHandler;
import com.aspose.drawing.internal.gdi2.ArcRecordHandler;
import com.aspose.drawing.internal.gdi2.BezierRecordHandler;
import com.aspose.drawing.internal.gdi2.ClosedCurveRecordHandler;
import com.aspose.drawing.internal.gdi2.CurveRecordHandler;
import com.aspose.drawing.internal.gdi2.TextRecordHandler;
import com.aspose.drawing.internal.gdi2.EllipseRecordHandler;
import com.aspose.drawing.internal.gdi2.ImageRecordHandler;
import com.aspose.drawing.internal.gdi2.ContainerRecordHandler;
import com.aspose.drawing.internal.gdi2.PolylineRecordHandler;
import com.aspose.drawing.internal.gdi2.PathRecordHandler;
import com.aspose.drawing.internal.gdi2.PieRecordDrawHandler;
import com.aspose.drawing.internal.gdi2.RectanglesRecordDrawHandler;
import com.aspose.drawing.internal.gdi2.StringRecordHandler;
import com.aspose.drawing.internal.gdi2.FillClosedCurveRecordHandler;
import com.aspose.drawing.internal.gdi2.FillEllipseRecordHandler;
import com.aspose.drawing.internal.gdi2.FillPathRecordHandler;
import com.aspose.drawing.internal.gdi2.FillPieRecordHandler;
import com.aspose.drawing.internal.gdi2.FillPolygonRecordHandler;
import com.aspose.drawing.internal.gdi2.FillRectanglesRecordHandler;
import com.aspose.drawing.internal.gdi2.FillRegionRecordHandler;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/**
 * Provides lookup access to record handlers.
 */
public class RecordHandlerRegistry
{
    // Handler map populated at type initialization
    private static final Dictionary<Short, RecordHandler> handlers;

    // Handler returned for unknown record types
    private static final com.aspose.drawing.internal.nop.NopRecordAlt defaultHandler;

    /**
     * Runs once when the class is first used, before any lookup, so getHandler always sees both
     * fields set. The (short) casts are needed because the dictionary key type is Short; every
     * code listed is below 0x8000, so the cast keeps its value.
     */
    static
    {
        // Allocate static collections
        handlers = new Dictionary<Short, RecordHandler>();

        // Instantiate fallback handler
        defaultHandler = new com.aspose.drawing.internal.nop.NopRecordAlt();

        // Populate handler registry with all supported record types
        handlers.addItem((short)0x4035, new com.aspose.drawing.internal.clip.TranslatePlayer());
        handlers.addItem((short)0x4031, new com.aspose.drawing.internal.clip.ResetClipPlayer());
        handlers.addItem((short)0x4033, new com.aspose.drawing.internal.clip.CombineClipPlayer());
        handlers.addItem((short)0x4032, new com.aspose.drawing.internal.clip.SetClipRectPlayer());
        handlers.addItem((short)0x4034, new com.aspose.drawing.internal.clip.SetClipPathPlayer());

        // These codes map to separate NopRecord instances. Giving a code an entry here, rather
        // than leaving it out, means it gets NopRecord and not the NopRecordAlt fallback.
        handlers.addItem((short)0x4003, new com.aspose.drawing.internal.nop.NopRecord());
        handlers.addItem((short)0x4002, new com.aspose.drawing.internal.nop.NopRecord());
        handlers.addItem((short)0x4004, new com.aspose.drawing.internal.nop.NopRecord());
        handlers.addItem((short)0x4001, new com.aspose.drawing.internal.nop.NopRecord());

        // Each key appears only once in the whole table: 54 keys in all, running from 0x4001 to
        // 0x403A with gaps.
        handlers.addItem((short)0x4009, new ClearRecordHandler());
        handlers.addItem((short)0x4012, new ArcRecordHandler());
        handlers.addItem((short)0x4019, new BezierRecordHandler());
        handlers.addItem((short)0x4017, new ClosedCurveRecordHandler());
        handlers.addItem((short)0x4018, new CurveRecordHandler());
        handlers.addItem((short)0x4036, new TextRecordHandler());
        handlers.addItem((short)0x400F, new EllipseRecordHandler());
        handlers.addItem((short)0x401A, new ImageRecordHandler());
        handlers.addItem((short)0x401B, new ContainerRecordHandler());
        handlers.addItem((short)0x400D, new PolylineRecordHandler());
        handlers.addItem((short)0x4015, new PathRecordHandler());
        handlers.addItem((short)0x4011, new PieRecordDrawHandler());
        handlers.addItem((short)0x400B, new RectanglesRecordDrawHandler());
        handlers.addItem((short)0x401C, new StringRecordHandler());
        handlers.addItem((short)0x4016, new FillClosedCurveRecordHandler());
        handlers.addItem((short)0x400E, new FillEllipseRecordHandler());
        handlers.addItem((short)0x4014, new FillPathRecordHandler());
        handlers.addItem((short)0x4010, new FillPieRecordHandler());
        handlers.addItem((short)0x400C, new FillPolygonRecordHandler());
        handlers.addItem((short)0x400A, new FillRectanglesRecordHandler());
        handlers.addItem((short)0x4013, new FillRegionRecordHandler());

        handlers.addItem((short)0x4008, new com.aspose.drawing.internal.dispatch.ObjectRecordDispatcher());
        handlers.addItem((short)0x4038, new com.aspose.drawing.internal.dispatch.StubRecordHandler());

        // Like every entry, one shared instance serves all records of its code; the record and the
        // RenderContext arrive as arguments to handle on each call.
        handlers.addItem((short)0x401E, new com.aspose.drawing.internal.applicators.SmoothingModeApplier());
        handlers.addItem((short)0x4023, new com.aspose.drawing.internal.applicators.CompositingModeApplier());
        handlers.addItem((short)0x4024, new com.aspose.drawing.internal.applicators.CompositingQualityApplier());
        handlers.addItem((short)0x4021, new com.aspose.drawing.internal.applicators.InterpolationModeApplier());
        handlers.addItem((short)0x4022, new com.aspose.drawing.internal.applicators.PixelOffsetModeApplier());
        handlers.addItem((short)0x401D, new com.aspose.drawing.internal.applicators.RenderingOriginApplier());
        handlers.addItem((short)0x4020, new com.aspose.drawing.internal.applicators.TextContrastApplier());
        handlers.addItem((short)0x401F, new com.aspose.drawing.internal.applicators.TextRenderingHintApplier());

        handlers.addItem((short)0x4027, new com.aspose.drawing.internal.state2.BeginContainerRectRecord());
        handlers.addItem((short)0x4028, new com.aspose.drawing.internal.state2.BeginContainerRecord());
        handlers.addItem((short)0x4029, new com.aspose.drawing.internal.state2.RestoreContainerRecord());
        handlers.addItem((short)0x4026, new com.aspose.drawing.internal.state2.EndContainerRecord());
        handlers.addItem((short)0x4025, new com.aspose.drawing.internal.state2.SaveStateRecord());

        handlers.addItem((short)0x403A, new com.aspose.drawing.internal.nop.NopRecord());
        handlers.addItem((short)0x4039, new com.aspose.drawing.internal.nop.NopRecord());

        handlers.addItem((short)0x402C, new com.aspose.drawing.internal.transform.MultiplyTransformRecord());
        handlers.addItem((short)0x402B, new com.aspose.drawing.internal.transform.ResetTransformRecord());
        handlers.addItem((short)0x402F, new com.aspose.drawing.internal.transform.RotateTransformRecord());
        handlers.addItem((short)0x402E, new com.aspose.drawing.internal.transform.ScaleTransformRecord());
        handlers.addItem((short)0x4030, new com.aspose.drawing.internal.transform.SetViewportRecord());
        handlers.addItem((short)0x402A, new com.aspose.drawing.internal.transform.SetBrushMatrixRecord());
        handlers.addItem((short)0x402D, new com.aspose.drawing.internal.transform.TranslateTransformRecord());
    }

    /**
     * Obtains the handler for a record type.
     */
    public static RecordHandler getHandler(short recordType)
    {
        // Starts with the fallback, so codes without an entry, such as 0x4005 to 0x4007 or 0x4037,
        // return the NopRecordAlt instance, and the result is never null.
        RecordHandler handler = defaultHandler;
        // containsKey is checked first so that a missing code keeps the fallback and never reaches
        // get_Item; the short argument is boxed to match the Short keys.
        if (handlers.containsKey(recordType))
        {
            handler = handlers.get_Item(recordType);
        }
        return handler;
    }
}
