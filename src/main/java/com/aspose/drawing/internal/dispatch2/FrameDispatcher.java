/*
 * Turns each RenderSink call it receives into an edit of one TIFF frame: single bytes become
 * rotation angles, records become resize calls, attributes become filter calls and rectangles
 * become crops. The frame is held only weakly, and rotating and cropping go through helpers that
 * keep their own weak references to the same frame.
 */
package com.aspose.drawing.internal.dispatch2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.tiff.TiffFrame2;
import com.aspose.drawing.internal.frameops.AngleRotator;
import com.aspose.drawing.internal.frameops.RectangleAdjuster;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.RenderSink;

import java.lang.ref.WeakReference;

public class FrameDispatcher implements RenderSink
{

	private final WeakReference<TiffFrame2> frameRef;

	private final AngleRotator rotator;
	private final RectangleAdjuster rectangleAdjuster;

	public FrameDispatcher(TiffFrame2 frame)
	{
		// The check runs before either helper is built, so a null frame fails here with the
		// argument named.
		if (frame == null)
		{
			throw new ArgumentNullException("frame");
		}

		this.frameRef = new WeakReference<TiffFrame2>(frame);

		this.rotator = new AngleRotator(frame);
		this.rectangleAdjuster = new RectangleAdjuster(frame);
	}

	@Override
	public final void writeByte(int bt)
	{
		this.rotator.rotate(bt);
	}

	@Override
	public final void writeRecord(int type, int offset, int count)
	{
		this.frameRef.get().resize(type, offset, count);
	}

	@Override
	public final void writeAttribute(float value, boolean showSolid, ArgbColor argb)
	{
		this.frameRef.get().applyFilter(value, showSolid, argb);
	}

	@Override
	public final void writeElement(RectangleInt rect)
	{
		this.rectangleAdjuster.transform(rect);
	}

	@Override
	public final void writeCurve(double x, double y, int offset)
	{
		throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
	}
}
