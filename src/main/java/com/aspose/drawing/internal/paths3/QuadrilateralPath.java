/*
 * Gives a quadrilateral an outline of four straight segments, or none when a side has zero length.
 */
package com.aspose.drawing.internal.paths3;

import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.Segment;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute()
public class QuadrilateralPath extends QuadrilateralBase
{
    public QuadrilateralPath()
    {
    }

    public QuadrilateralPath(RectangleFloat rect)
    {
            super(rect);
    }

    @Override
    public Segment[] getSegments()
    {
    	if (isClosed()) 
    	{
            // Walks the corners 1, 2, 4, 3 and back to 1, because corner 4 is diagonal to corner
            // 1; visiting them in numeric order would cross the shape.
            return new Segment[] {
                new com.aspose.drawing.internal.segments2.BufferPair(this.getCorner1(), this.getCorner2()),
                new com.aspose.drawing.internal.segments2.BufferPair(this.getCorner2(), this.getCorner4()),
                new com.aspose.drawing.internal.segments2.BufferPair(this.getCorner4(), this.getCorner3()),
                new com.aspose.drawing.internal.segments2.BufferPair(this.getCorner3(), this.getCorner1())
            };
        } 
        	
        return new Segment[0];
    }
}
