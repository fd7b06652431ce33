/*
 * Rotates a TIFF frame by an angle after first rotating every Bezier knot point in the frame's
 * path data by that same angle, so the stored paths follow the image. Knot points are rewritten
 * through the FrameOperation helpers, then the frame itself is rotated with its render sink
 * detached.
 */
package com.aspose.drawing.internal.frameops;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.rotation.Rotation;
import com.aspose.drawing.internal.functional.ActionDelegates;
import com.aspose.drawing.internal.pathresource.BezierKnotRecord;
import com.aspose.drawing.internal.tiff.TiffFrame2;
import com.aspose.drawing.internal.uri.ElementAction;

public class AngleRotator extends FrameOperation
{
	/**
	 * One Rotation instance is reused for every point, so each use sets both point and angle
	 * before reading the result back.
	 */
	private final Rotation scratchMatrix;

	public AngleRotator(TiffFrame2 writer)
	{
		super(writer);
		scratchMatrix = new Rotation(0, 0);
	}

	public final void rotate(final int angle)
	{
		applyRotation(angle);

		runDetached(new ActionDelegates.NoArgAction()
		{
			@Override
			public void invoke()
			{
				getFrame().rotate(angle);
			}
		});
	}

	private void applyRotation(final int rotation)
	{
		// The offset depends only on the angle and a fixed extent, so it is computed once per call
		// and added to every transformed point.
		final IntPoint offset = Rotation.computeOffset(0x00FFFFFE, 0x00FFFFFE, rotation);

		applyToElements(new ElementAction<BezierKnotRecord>()
		{
			@Override
			public void accept(BezierKnotRecord record)
			{
				applyTransform(record, offset, rotation);
			}
		});
	}

	private void applyTransform(BezierKnotRecord knotRecord, IntPoint offset, int rotation)
	{
		knotRecord.setPoints(transformPoints(knotRecord.getPoints(), offset, rotation));
	}

	private IntPoint[] transformPoints(IntPoint[] points, IntPoint offset, int angle)
	{
		IntPoint[] result = new IntPoint[points.length];

		for (int i = 0; i < points.length; i++)
		{
			result[i] = transformPoint(points[i], offset, angle);
		}

		return result;
	}

	// Points are stored with swapped coordinates, so they are swapped before and after rotating.
	private IntPoint transformPoint(IntPoint point, IntPoint offset, int angle)
	{
		scratchMatrix.setPoint(IntPoint.toFloatPoint(new IntPoint(point.getY(), point.getX())));
		scratchMatrix.setAngle(angle);
		IntPoint transformed = IntPoint.toIntPoint(scratchMatrix.getPoint());

		return new IntPoint(transformed.getY() + offset.getY(),
				transformed.getX() + offset.getX());
	}
}
