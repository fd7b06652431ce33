/*
 * Draws a metafile gradient-fill record, whose getRightOffset value picks the mode: 0 fills
 * rectangles with a left-to-right gradient, 1 with a top-to-bottom one, 2 fills triangles, and any
 * other value draws nothing. Each rectangle or triangle indexes entries of the record's getFonts
 * table, using an entry's ascent and descent as x and y and its line gap, x-height and cap height,
 * through toColor, as red, green and blue.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.LinearGradientBrush;
import com.aspose.drawing.drawing2d.PathGradientBrush;
import com.aspose.drawing.internal.emf.FontMetrics;
import com.aspose.drawing.internal.emf.LongRange;
import com.aspose.drawing.internal.emf.LongTriple;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.GradientRecord;
import com.aspose.drawing.internal.metafile.MetaTables;
import com.aspose.drawing.internal.pathcommands.GradientRenderer;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public class GradientFillRenderer extends GradientRenderer
{
	private final BaseDrawingRecordPlayer binding = new RasterOpRenderer(this);

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return this.binding;
	}

	@Override
	protected void drawGradient(GradientRecord record, MetafileContext ctx)
	{
		Graphics g = (Graphics) ctx.getSurface();
		MetaTables tables = record.getBrushInfo();

		if (record.getRightOffset() == 0 || record.getRightOffset() == 1)
		{
			//0 and 1: rectangles, 2: triangles
			for (LongRange info : record.getBrushInfo().getBrushes())
			{
				// Start and end index two opposite corners; for f at (10, 20) and s at (50, 60)
				// the rectangle spans 10..50 by 20..60.
				FontMetrics f = tables.getFonts()[(int) info.getStart()];
				FontMetrics s = tables.getFonts()[(int) info.getEnd()];
				Rectangle r = Rectangle.fromLTRB(f.getAscent(), f.getDescent(), s.getAscent(), s.getDescent());
				LinearGradientBrush brush = null;

				if (record.getRightOffset() == 0)
				{
					//gradient from left -> right
					float y = (f.getDescent() + s.getDescent()) / 2f;
					// The axis runs along the rectangle's middle row, in the example from (10, 40)
					// to (50, 40).
					PointF start = new PointF(f.getAscent(), y), end = new PointF(s.getAscent(), y);
					Color c1 = toColor(f), c2 = toColor(s);
					brush = new LinearGradientBrush(start, end, c1, c2);
				}
				else
				{
					//gradient from top -> bottom
					float x = (f.getAscent() + s.getAscent()) / 2f;
					// The axis runs down the middle column, from (30, 20) to (30, 60) in the
					// example.
					PointF start = new PointF(x, f.getDescent()), end = new PointF(x, s.getDescent());
					Color c1 = toColor(f), c2 = toColor(s);
					brush = new LinearGradientBrush(start, end, c1, c2);
				}

				g.fillRectangle(brush, RectangleF.to_RectangleF(r));
			}
		}
		else if (record.getRightOffset() == 2)
		{
			for (LongTriple triangle : tables.getPens())
			{
				FontMetrics vertex1 = tables.getFonts()[(int) triangle.getFirst()];
				FontMetrics vertex2 = tables.getFonts()[(int) triangle.getSecond()];
				FontMetrics vertex3 = tables.getFonts()[(int) triangle.getThird()];
				PointF[] points =
				{
					new PointF(vertex1.getAscent(), vertex1.getDescent()), new PointF(vertex2.getAscent(), vertex2.getDescent()), new PointF(vertex3.getAscent(), vertex3.getDescent())
				};
				Color[] colors =
				{
					toColor(vertex1), toColor(vertex2), toColor(vertex3)
				};
				GraphicsPath p = new GraphicsPath();
				p.addPolygon(points);

				// A triangle with empty bounds is skipped without drawing.
				if (p.getBounds().isEmpty())
				{
					continue;
				}

				Brush brush = null;

				// Three equal colours need no gradient, so a solid brush fills the triangle.
				if (colors[0].equals(colors[1]) && colors[0].equals(colors[2]))
				{
					brush = new SolidBrush(colors[0]);
				}
				else
				{
					// Otherwise the gradient starts from the first vertex and its colour, with
					// each vertex given its own colour on the outline.
					PathGradientBrush pgbrush = new PathGradientBrush(p);
					pgbrush.setCenterColor(colors[0]);
					pgbrush.setCenterPoint(points[0]);
					pgbrush.setSurroundColors(colors);

					brush = pgbrush;
				}

				g.fillPath(brush, p);
			}
		}
	}

	private Color toColor(FontMetrics metrics)
	{
		// Each channel is read as an unsigned 16-bit value.
		int red = metrics.getLineGap() & 0xFFFF;
		int green = metrics.getXHeight() & 0xFFFF;
		int blue = metrics.getCapHeight() & 0xFFFF;
		int alpha = metrics.getStemWidth() & 0xFFFF;

		// 16-bit channel values are scaled down to 8 bits
		if (red > 0XFF)
		{
			// A value above 0xFF keeps only its high byte: 0xFF00 becomes 0xFF and 0x0100 becomes
			// 0x01, while 0x00C8 stays 200.
			red >>= 8;
		}

		if (green > 0XFF)
		{
			green >>= 8;
		}

		if (blue > 0XFF)
		{
			blue >>= 8;
		}

		return Color.fromArgb(255, red, green, blue);
	}
}
