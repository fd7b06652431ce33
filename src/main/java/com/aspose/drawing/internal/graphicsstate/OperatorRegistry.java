/*
 * Maps numeric opcodes to operator instances. A static initializer fills one shared Dictionary
 * keyed by Long, creating one instance per opcode when the class loads. getOperator looks an
 * opcode up and returns null when nothing is registered. Every caller gets the same instances, so
 * any state an operator holds is shared by all its uses. The keys cover 0x01 through 0x7A except
 * 0x45, 0x6B and 0x75.
 */
package com.aspose.drawing.internal.graphicsstate;

import com.aspose.drawing.internal.graphicsstate2.AlphaBlendPlayer;
import com.aspose.drawing.internal.graphicsstate2.BitBltRecord3Player;
import com.aspose.drawing.internal.graphicsstate2.GraphicsStateRecordPlayer;
import com.aspose.drawing.internal.graphicsstate2.BitmapMaskPlayer;
import com.aspose.drawing.internal.graphicsstate2.PenRecordPlayer;
import com.aspose.drawing.internal.graphicsstate2.StretchBltRecord2Player;
import com.aspose.drawing.internal.graphicsstate2.BitBltRecord2Player;
import com.aspose.drawing.internal.graphicsstate2.StretchDibRecordPlayer;
import com.aspose.drawing.internal.clipops.ClipRegionExclude;
import com.aspose.drawing.internal.clipops.ClipRegionCombine;
import com.aspose.drawing.internal.clipops.ClipRectIntersect;
import com.aspose.drawing.internal.clipops.TranslateClip;
import com.aspose.drawing.internal.clipops.ClipPathCombine;
import com.aspose.drawing.internal.clipops.ResetClipState;
import com.aspose.drawing.internal.operators2.PipelineRenderer;
import com.aspose.drawing.internal.comment.EmfCommentDispatcher;
import com.aspose.drawing.internal.emfrecords.RecordHandler.RecordDelegate;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RecordHandlerRegistry;
import com.aspose.drawing.internal.recordsetup.EmptyRecordPainter;
import com.aspose.drawing.internal.recordsetup.BoundsRecordPainter;
import com.aspose.drawing.internal.polyline.LineArcRenderer;
import com.aspose.drawing.internal.polyline.ArcRenderer;
import com.aspose.drawing.internal.polyline.ArcOnlyRenderer;
import com.aspose.drawing.internal.polyline.PathRenderer;
import com.aspose.drawing.internal.polyline.EllipseRenderer;
import com.aspose.drawing.internal.polyline.PointTransformRenderer;
import com.aspose.drawing.internal.polyline.TextRenderer;
import com.aspose.drawing.internal.polyline.FormattedTextRenderer;
import com.aspose.drawing.internal.polyline.PolyPolyline16Renderer;
import com.aspose.drawing.internal.polyline.PolyPolylineRenderer;
import com.aspose.drawing.internal.polyline.PolyPolygon16Renderer;
import com.aspose.drawing.internal.polyline.PolyPolygonRenderer;
import com.aspose.drawing.internal.polyline.PolyTextOutARenderer;
import com.aspose.drawing.internal.polyline.PolyTextOutWRenderer;
import com.aspose.drawing.internal.polyline.Polygon16Renderer;
import com.aspose.drawing.internal.polyline.PolygonRenderer;
import com.aspose.drawing.internal.polyline.RectangleRenderer;
import com.aspose.drawing.internal.polyline.RoundRectRenderer;
import com.aspose.drawing.internal.polyline.SetPixelVRenderer;
import com.aspose.drawing.internal.polyline.SmallTextOutRenderer;
import com.aspose.drawing.internal.polyline.StrokeAndFillPathRenderer;
import com.aspose.drawing.internal.polyline.StrokePathRenderer;
import com.aspose.drawing.internal.polyline.FillPathRenderer;
import com.aspose.drawing.internal.polyline.FillRgnRenderer;
import com.aspose.drawing.internal.polyline.FrameRgnRenderer;
import com.aspose.drawing.internal.polyline.GradientFillRenderer;
import com.aspose.drawing.internal.polyline.LineToRenderer;
import com.aspose.drawing.internal.polyline.PaintRgnRenderer;
import com.aspose.drawing.internal.polyline.PieRenderer;
import com.aspose.drawing.internal.polyline.PolyBezier16Renderer;
import com.aspose.drawing.internal.polyline.PolyBezierRenderer;
import com.aspose.drawing.internal.polyline.PolyBezierTo16Renderer;
import com.aspose.drawing.internal.polyline.PolyBezierToRenderer;
import com.aspose.drawing.internal.polyline.PolyDraw16Renderer;
import com.aspose.drawing.internal.polyline.PolyDrawRenderer;
import com.aspose.drawing.internal.polyline.Polyline16Renderer;
import com.aspose.drawing.internal.polyline.PolylineRenderer;
import com.aspose.drawing.internal.polyline.PolylineTo16Renderer;
import com.aspose.drawing.internal.polyline.PolylineToRenderer;
import com.aspose.drawing.internal.state.PushStateOp;
import com.aspose.drawing.internal.state.PopStateOp;
import com.aspose.drawing.internal.state.ResetStateOp;
import com.aspose.drawing.internal.draw.DrawLineOp;
import com.aspose.drawing.internal.draw.DrawCurveOp;
import com.aspose.drawing.internal.draw.DrawArcOp;
import com.aspose.drawing.internal.draw.DrawRectOp;
import com.aspose.drawing.internal.draw.DrawEllipseOp;
import com.aspose.drawing.internal.draw.DrawPolygonOp;
import com.aspose.drawing.internal.draw.DrawPieOp;
import com.aspose.drawing.internal.draw.DrawStringOp;
import com.aspose.drawing.internal.draw.DrawImageOp;
import com.aspose.drawing.internal.handles.ValidateHandleOp;
import com.aspose.drawing.internal.handles.ReplaceHandleOp;
import com.aspose.drawing.internal.handles.ResetHandleOp;
import com.aspose.drawing.internal.handles.ResizeBufferOp;
import com.aspose.drawing.internal.handles.SetEnumOp;
import com.aspose.drawing.internal.handles.RemoveHandleOp;
import com.aspose.drawing.internal.handles.RemoveDrawableOp;
import com.aspose.drawing.internal.handles.CopyBufferOp;
import com.aspose.drawing.internal.figure.StartFigureOp;
import com.aspose.drawing.internal.figure.EndFigureOp;
import com.aspose.drawing.internal.path3.ClearPathOp;
import com.aspose.drawing.internal.path3.CreatePathOp;
import com.aspose.drawing.internal.path3.CloseFigureOp;
import com.aspose.drawing.internal.path3.ResetPathOp;
import com.aspose.drawing.internal.path3.FlattenPathOp;
import com.aspose.drawing.internal.path3.WidenPathOp;
import com.aspose.drawing.internal.records.ColorMatchToTargetRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SelectClipObjectRecordHandler;
import com.aspose.drawing.internal.records.InvertRgnRecordHandler;
import com.aspose.drawing.internal.recordhandlers.MoveOrLineToRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetPolyFillModeRecordHandler;
import com.aspose.drawing.internal.recordhandlers.NoOpRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetBkModeRecordHandler;
import com.aspose.drawing.internal.recordhandlers.EndPathRecordHandler;
import com.aspose.drawing.internal.recordhandlers.ScaleViewportRecordHandler;
import com.aspose.drawing.internal.recordhandlers.ScaleWindowRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetMapModeRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetTextColorRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetROP2RecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetPixelRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetStretchModeRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetTextJustificationRecordHandler;
import com.aspose.drawing.internal.records.SetIcmProfileARecordHandler;
import com.aspose.drawing.internal.records.SetIcmProfileWRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetPolyFillModeAltRecordHandler;
import com.aspose.drawing.internal.records.SetLinkedUfisRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetTextAlignRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetBrushOrgRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetMiterLimitRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetTextCharExtraRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetMapperFlagsRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetBkColorRecordHandler;
import com.aspose.drawing.internal.recordhandlers.FillRegionRecordHandler;
import com.aspose.drawing.internal.recordhandlers.SetWorldTransformRecordHandler;
import com.aspose.drawing.internal.recordhandlers.PolyPointsRecordHandler;
import com.aspose.drawing.internal.recordhandlers.ClipRectRecordHandler;
import com.aspose.drawing.internal.recordhandlers.ClipRectFromPointRecordHandler;
import com.aspose.drawing.internal.recordhandlers.IntersectClipRectRecordHandler;
import com.aspose.drawing.internal.recordhandlers.ExcludeClipRectRecordHandler;
import com.aspose.drawing.internal.transformplayback.MatrixOpHandler;
import com.aspose.drawing.internal.transformplayback.SetMatrixHandler;
import com.aspose.drawing.system.collections.Generic.Dictionary;

public class OperatorRegistry
{
	/**
	 * Only the initializer below adds entries, and nothing in this class removes or replaces them,
	 * so the contents are fixed once the class has loaded.
	 */
	private final static Dictionary<Long, AbstractOperator> operators = new Dictionary<Long, AbstractOperator>();

	/**
	 * Runs once, when the class is first used. Each key appears once in this block, so the order
	 * of the addItem calls does not affect lookups. A new operator needs a key that is not listed
	 * here.
	 */
	static
	{
		// Operators from the graphicsstate2 package; their keys are not contiguous, running 0x4C
		// to 0x51 with 0x72 and 0x74 apart.
		operators.addItem(0x72L, new AlphaBlendPlayer());
		operators.addItem(0x4CL, new BitBltRecord3Player());
		operators.addItem(0x4EL, new GraphicsStateRecordPlayer());
		operators.addItem(0x4FL, new BitmapMaskPlayer());
		operators.addItem(0x50L, new PenRecordPlayer());
		operators.addItem(0x4DL, new StretchBltRecord2Player());
		operators.addItem(0x51L, new BitBltRecord2Player());
		operators.addItem(0x74L, new StretchDibRecordPlayer());

		// Clip operators from the clipops package, under keys 0x1A, 0x1C to 0x1E, 0x43 and 0x4B.
		operators.addItem(0x1DL, new ClipRegionExclude());
		operators.addItem(0x4BL, new ClipRegionCombine());
		operators.addItem(0x1EL, new ClipRectIntersect());
		operators.addItem(0x1AL, new TranslateClip());
		operators.addItem(0x43L, new ClipPathCombine());
		operators.addItem(0x1CL, new ResetClipState());

		// This is the only entry built with collaborators: PipelineRenderer wraps an
		// EmfCommentDispatcher, which gets a RecordDelegate rather than a fixed handler table. Its
		// key 0x46 equals 70, one of the two types AbstractOperator.execute still runs when the
		// record count is 4 or 5.
		operators.addItem(0x46L, new PipelineRenderer(new EmfCommentDispatcher(new RecordDelegate() {
			@Override
			public RecordHandler createHandler(short type)
			{
				// The short type code goes straight to RecordHandlerRegistry.getHandler, so
				// handlers are looked up each time the dispatcher calls the delegate, not when
				// this map is built.
				return RecordHandlerRegistry.getHandler(type);
			}
		})));
		// BoundsRecordPainter's key 0x01 equals the other type that AbstractOperator.execute lets
		// through under its record-count filter.
		operators.addItem(0x0EL, new EmptyRecordPainter());
		operators.addItem(0x01L, new BoundsRecordPainter());
		// Renderers from the polyline package start here; their keys are scattered between 0x02
		// and 0x76.
		operators.addItem(0x29L, new LineArcRenderer());
		operators.addItem(0x2DL, new ArcRenderer());
		operators.addItem(0x37L, new ArcOnlyRenderer());
		operators.addItem(0x2EL, new PathRenderer());
		operators.addItem(0x2AL, new EllipseRenderer());
		operators.addItem(0x35L, new PointTransformRenderer());
		operators.addItem(0x53L, new TextRenderer());
		operators.addItem(0x54L, new FormattedTextRenderer());

		// Entries from here on still come from the polyline package; grouping by package does not
		// follow key order.
		operators.addItem(0x3EL, new FillPathRenderer());
		operators.addItem(0x47L, new FillRgnRenderer());
		operators.addItem(0x48L, new FrameRgnRenderer());
		operators.addItem(0x76L, new GradientFillRenderer());
		operators.addItem(0x36L, new LineToRenderer());
		operators.addItem(0x4AL, new PaintRgnRenderer());
		operators.addItem(0x2FL, new PieRenderer());
		// Names with and without 16 get separate keys, such as PolyBezierRenderer at 0x02 and
		// PolyBezier16Renderer at 0x55, so registering one variant does not register the other.
		operators.addItem(0x02L, new PolyBezierRenderer());
		operators.addItem(0x55L, new PolyBezier16Renderer());
		operators.addItem(0x05L, new PolyBezierToRenderer());
		operators.addItem(0x58L, new PolyBezierTo16Renderer());
		operators.addItem(0x38L, new PolyDrawRenderer());
		operators.addItem(0x5CL, new PolyDraw16Renderer());
		operators.addItem(0x03L, new PolygonRenderer());
		operators.addItem(0x56L, new Polygon16Renderer());
		operators.addItem(0x04L, new PolylineRenderer());
		operators.addItem(0x57L, new Polyline16Renderer());
		operators.addItem(0x06L, new PolylineToRenderer());
		operators.addItem(0x59L, new PolylineTo16Renderer());
		operators.addItem(0x08L, new PolyPolygonRenderer());
		operators.addItem(0x5BL, new PolyPolygon16Renderer());
		operators.addItem(0x07L, new PolyPolylineRenderer());
		operators.addItem(0x5AL, new PolyPolyline16Renderer());
		operators.addItem(0x60L, new PolyTextOutARenderer());
		operators.addItem(0x61L, new PolyTextOutWRenderer());
		operators.addItem(0x2BL, new RectangleRenderer());
		operators.addItem(0x2CL, new RoundRectRenderer());

		// These four close the polyline-package entries, at 0x0F, 0x6C, 0x3F and 0x40.
		operators.addItem(0x0FL, new SetPixelVRenderer());
		operators.addItem(0x6CL, new SmallTextOutRenderer());
		operators.addItem(0x3FL, new StrokeAndFillPathRenderer());
		operators.addItem(0x40L, new StrokePathRenderer());

		// Operators from the state package, under 0x69, 0x6A and 0x6E; 0x6B between them has no
		// operator, so getOperator returns null for it.
		operators.addItem(0x69L, new PushStateOp());
		operators.addItem(0x6AL, new PopStateOp());
		operators.addItem(0x6EL, new ResetStateOp());

		// Operators from the draw package; as with every entry, one instance serves every lookup
		// of its key.
		operators.addItem(0x27L, new DrawLineOp());
		operators.addItem(0x63L, new DrawCurveOp());
		operators.addItem(0x7AL, new DrawArcOp());
		operators.addItem(0x5EL, new DrawRectOp());
		operators.addItem(0x5DL, new DrawEllipseOp());
		operators.addItem(0x31L, new DrawPolygonOp());
		operators.addItem(0x26L, new DrawPieOp());
		operators.addItem(0x52L, new DrawStringOp());
		operators.addItem(0x5FL, new DrawImageOp());

		// Operators from the handles package, keyed 0x25, 0x28, 0x30, 0x32, 0x33, 0x64, 0x65 and
		// 0x6F.
		operators.addItem(0x6FL, new ValidateHandleOp());
		operators.addItem(0x65L, new ReplaceHandleOp());
		operators.addItem(0x28L, new ResetHandleOp());
		operators.addItem(0x33L, new ResizeBufferOp());
		operators.addItem(0x25L, new SetEnumOp());
		operators.addItem(0x30L, new RemoveHandleOp());
		operators.addItem(0x64L, new RemoveDrawableOp());
		operators.addItem(0x32L, new CopyBufferOp());

		// Figure operators under the adjacent keys 0x67 and 0x66.
		operators.addItem(0x67L, new StartFigureOp());
		operators.addItem(0x66L, new EndFigureOp());

		// Path operators from the path3 package, keyed 0x3B to 0x3D, 0x41, 0x42 and 0x44; 0x45
		// after them is one of the unregistered keys.
		operators.addItem(0x44L, new ClearPathOp());
		operators.addItem(0x3BL, new CreatePathOp());
		operators.addItem(0x3DL, new CloseFigureOp());
		operators.addItem(0x3CL, new ResetPathOp());
		operators.addItem(0x41L, new FlattenPathOp());
		operators.addItem(0x42L, new WidenPathOp());

		// Handlers from the records and recordhandlers packages follow; the map's value type means
		// each must extend AbstractOperator.
		operators.addItem(0x79L, new ColorMatchToTargetRecordHandler());

		operators.addItem(0x6DL, new SelectClipObjectRecordHandler());
		operators.addItem(0x49L, new InvertRgnRecordHandler());

		operators.addItem(0x1BL, new MoveOrLineToRecordHandler());
		operators.addItem(0x68L, new SetPolyFillModeRecordHandler());

		// Because this class has a key, getOperator returns an operator for 0x34 rather than null.
		operators.addItem(0x34L, new NoOpRecordHandler());

		operators.addItem(0x22L, new SetBkModeRecordHandler());

		// The remaining record handlers, with keys from 0x09 to 0x78 in no particular order.
		operators.addItem(0x21L, new EndPathRecordHandler());
		operators.addItem(0x1FL, new ScaleViewportRecordHandler());
		operators.addItem(0x20L, new ScaleWindowRecordHandler());
		operators.addItem(0x39L, new SetMapModeRecordHandler());
		operators.addItem(0x19L, new SetTextColorRecordHandler());
		operators.addItem(0x12L, new SetROP2RecordHandler());
		operators.addItem(0x0DL, new SetPixelRecordHandler());
		operators.addItem(0x17L, new SetStretchModeRecordHandler());
		operators.addItem(0x62L, new SetTextJustificationRecordHandler());
		// 0x70, 0x71 and 0x73 here, with 0x72 and 0x74 earlier, leave 0x75 as the only gap between
		// 0x70 and 0x7A.
		operators.addItem(0x70L, new SetIcmProfileARecordHandler());
		operators.addItem(0x71L, new SetIcmProfileWRecordHandler());
		operators.addItem(0x73L, new SetPolyFillModeAltRecordHandler());
		operators.addItem(0x77L, new SetLinkedUfisRecordHandler());
		operators.addItem(0x11L, new SetTextAlignRecordHandler());
		operators.addItem(0x10L, new SetBrushOrgRecordHandler());
		operators.addItem(0x3AL, new SetMiterLimitRecordHandler());
		operators.addItem(0x13L, new SetTextCharExtraRecordHandler());
		operators.addItem(0x14L, new SetMapperFlagsRecordHandler());
		operators.addItem(0x15L, new SetBkColorRecordHandler());
		operators.addItem(0x16L, new FillRegionRecordHandler());
		operators.addItem(0x18L, new SetWorldTransformRecordHandler());
		operators.addItem(0x78L, new PolyPointsRecordHandler());
		operators.addItem(0x0BL, new ClipRectRecordHandler());
		operators.addItem(0x0CL, new ClipRectFromPointRecordHandler());
		operators.addItem(0x09L, new IntersectClipRectRecordHandler());
		operators.addItem(0x0AL, new ExcludeClipRectRecordHandler());
		operators.addItem(0x24L, new MatrixOpHandler());
		operators.addItem(0x23L, new SetMatrixHandler());
	}
	
	/**
	 * The long argument is boxed to Long for the lookup. Values with no entry, such as 0, 0x45 or
	 * 0x7B, give null, and calling execute on that result without a check would throw
	 * NullPointerException.
	 */
	public static AbstractOperator getOperator(long opcode)
	{
		AbstractOperator operator = null;
		// Checking containsKey first keeps a missing key away from get_Item, and the result then
		// stays null.
		if (operators.containsKey(opcode))
		{
			operator = operators.get_Item(opcode);
		}

		// The result is the shared instance from the map, not a new operator.
		return operator;
	}
}
