/*
 * A shared drawing wrapper that every handler class in this package builds around itself and
 * returns from getPlayer. drawRecord prepares the Graphics surface in order: optional DPI scaling,
 * the context clip, then the base clip mapped back through the inverse of the combined transform.
 * It then invokes the draw delegate and always restores the original transform afterwards. The
 * other overrides draw images, render metafiles and set clips directly on the surface.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.drawing.DispatchRecordPlayer;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.metafile.render.MetafileRenderer;
import com.aspose.drawing.internal.palette.GraphicsHelper;

public class DefaultGraphicsRecordHandler extends DrawingRecordPlayer 
{
	public DefaultGraphicsRecordHandler(DispatchRecordPlayer player) 
	{
		super(player);
	}

	@Override
	public void drawRecord(EmfPlusRecord e, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		// Saved before any change so the finally block can put it back even if the drawing throws.
		Matrix origTransform = g.getTransform();
		// This is integer division, so 96 or 144 DPI give 1 and leave the transform alone, while
		// 192 DPI gives 2 and doubles both axes.
		int scale = e.getContext().getFirstRecord().getDpi()/96;
		// scale by the source DPI relative to 96 when the unit calls for it
		if (s.getUnit() == 1 && scale > 1)
		{
			Matrix transform = g.getTransform();
			transform.multiply(new Matrix(scale, 0, 0, scale, 0, 0), 1);
			g.setTransform(transform);
		}
		try
		{
			// The context's dirty flag is passed in and the returned value is stored back, so the
			// flag carries over from one record to the next.
			s.dirty = GraphicsHelper.applyClipWithMatrix(g, s.getClip(), 
					s.getCombinedTransform(), s.dirty);
			// Cloned so that transforming it below leaves the context's own base clip unchanged.
			Region baseClip = s.getBaseClip().deepClone();
			Matrix transform = s.getCombinedTransform();
			// Inverting the combined transform maps the base clip back through it before it is
			// intersected with the surface clip.
			transform.invert();
			baseClip.transform(transform);
			// apply base clip
			GraphicsHelper.intersectClipSafe(g, baseClip);
			drawRecordDelegate.invoke(e, s);
		}
		finally
		{
			// Only the transform is restored here; the clip set above stays on the surface.
			g.setTransform(origTransform);
		}
	}

	@Override
	public void drawImage(Image img, PointF[] destPoints, RectangleF srcRect, int srcUnit,
		ImageAttributes attributes, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		// The image is drawn into the parallelogram given by the destination points, using the
		// source rectangle, unit and attributes.
		GraphicsHelper.drawImageSafe(img, destPoints, srcRect, srcUnit, attributes, g);
	}

	@Override
	public void drawPathPoints(Metafile2 metafile, PointF[] points, Matrix transform, 
			RectangleF destRect, RenderContext s)
	{
		// The metafile is rendered straight onto the surface with the given transform, after the
		// renderer is prepared with the context's bitmap.
		MetafileRenderer wmf = MetafileRenderer.create(metafile);
		wmf.prepareBitmap(s.getBitmap());
		wmf.renderTo(s.getSurface(), transform);
	}

	@Override
	public void drawBounds(RectangleF frame, Matrix transform, int combineMode, RenderContext s) 
	{
		Graphics g = (Graphics)s.getSurface();
		// The frame is combined with the surface's current clip according to combineMode.
		g.setClip(frame, combineMode);
	}
}
