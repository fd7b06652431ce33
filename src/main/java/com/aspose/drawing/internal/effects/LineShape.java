package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.convert.PointConverter;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;

public class LineShape extends PenEffect
{
	/**
	 * Start and end are final instances; setStart and setEnd fill them in place, so objects returned
	 * by getStart and getEnd stay current.
	 */
	private final FloatPoint start = new FloatPoint();

    public FloatPoint getStart()
    {
        return start;
    }

    /**
     * Fills the existing start point from source rather than replacing the field.
     */
    public void setStart(FloatPoint source)
    {
        source.copyTo(this.start);
    }
	private final FloatPoint end = new FloatPoint();

    public FloatPoint getEnd()
    {
        return end;
    }

    public void setEnd(FloatPoint source)
    {
        source.copyTo(this.end);
    }

    @Override
    protected void drawWithPen(RasterImage rasterImage, Bitmap image, Graphics graphics, Pen pen)
	{
		// Both points are converted at draw time, so later changes to start or end apply to the
		// next draw.
		graphics.drawLine(pen, PointConverter.toPointF(this.start), PointConverter.toPointF(this.end));
	}
}
