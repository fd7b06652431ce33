package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.operators2.NodePainter;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RegionPenRecord;

/// Draws a rectangle with rounded corners specified by a coordinate pair, a width, a
/// height, and the horizontal and vertical diameters of the ellipse used to round the
/// corners.
public abstract class RoundRectPainter extends NodePainter
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext ctx)
	{
		RegionPenRecord regionPen = (RegionPenRecord) record;
		GraphicsPath path = new GraphicsPath();

		// Use arcs to draw rounded rectangle
		int width = (int) regionPen.getPen().getWidth();
		// The corner ellipse's width and height come from getPen() and are cast to int.
		int height = (int) regionPen.getPen().getHeight();

		// The corner diameters are clamped to the region size, so each arc stays inside the
		// region.
		if (width > regionPen.getRegion().getWidth())
		{
			width = regionPen.getRegion().getWidth();
		}

		if (height > regionPen.getRegion().getHeight())
		{
			height = regionPen.getRegion().getHeight();
		}

		// Upper left arc
		path.addArc(regionPen.getRegion().getLeft(), regionPen.getRegion().getTop(), width, height, 180f, 90f);
		// Top Line
		path.addLine(regionPen.getRegion().getLeft() + width / 2f, regionPen.getRegion().getTop(), regionPen.getRegion().getRight() - width / 2f, regionPen.getRegion().getTop());

		// Upper right arc
		path.addArc(regionPen.getRegion().getRight() - width, regionPen.getRegion().getTop(), width, height, -90f, 90f);
		// Right line
		path.addLine(regionPen.getRegion().getRight(), regionPen.getRegion().getTop() + height / 2, regionPen.getRegion().getRight(), regionPen.getRegion().getBottom() - height / 2);

		// Lower right arc
		path.addArc(regionPen.getRegion().getRight() - width, regionPen.getRegion().getBottom() - height, width, height, 0f, 90f);
		// Bottom line
		path.addLine(regionPen.getRegion().getRight() - width / 2f, regionPen.getRegion().getBottom(), regionPen.getRegion().getLeft() + width / 2f, regionPen.getRegion().getBottom());

		// Bottom left arc
		path.addArc(regionPen.getRegion().getLeft(), regionPen.getRegion().getBottom() - height, width, height, 90f, 90f);
		// Left line
		path.addLine(regionPen.getRegion().getLeft(), regionPen.getRegion().getBottom() - height / 2, regionPen.getRegion().getLeft(), regionPen.getRegion().getTop() + height / 2);

		// The horizontal edges use float halves of the width, while the vertical edges use integer
		// halves of the height. For example, a height of 5 gives an offset of 2, and a width of 5
		// gives 2.5. Closing the figure joins the left line back to the upper-left arc.
		path.closeFigure();

		// While building a clip path, the whole outline is appended to it instead of drawn.
		if (ctx.hasClipPath())
		{
			ctx.getClipPath().addPath(path, false);
		}
		else
		{
			drawPath(path, ctx);
		}
	}

	/**
	 * Can paint only while no clip path is being built.
	 */
	@Override
	public boolean canPaint(MetaRecord record, MetafileContext ctx)
	{
		return !ctx.hasClipPath();
	}

	/// Draw a path
	/// <param name="path">The path</param>
	/// <param name="ctx">The context</param>
	protected abstract void drawPath(GraphicsPath path, MetafileContext ctx);
}
