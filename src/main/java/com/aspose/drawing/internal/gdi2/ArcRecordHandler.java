/*
 * Draws an arc record on the Graphics surface with the context's current pen, using the record's
 * rectangle, start angle and sweep angle.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.FlagRecordPlayer;
import com.aspose.drawing.internal.emf2.ArcRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class ArcRecordHandler extends FlagRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public ArcRecordHandler()
	{
		// getPlayer returns this handler; its drawRecord sets DPI scaling and clipping on the
		// surface before invoking its draw delegate, then restores the transform.
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void playFlagRecord(ArcRecord arc, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
		g.drawArc(s.getPen(), arc.getRectangleData().toNativeRect(), arc.getStartAngle(),
				arc.getSweepAngle());
	}
}
