/*
 * Sits between QuadrilateralPath and shapes such as ArcBase, keeping the rectangle-built corners
 * while overriding getSegments so subclasses do not inherit the four-sided outline.
 */
package com.aspose.drawing.internal.paths3;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.Segment;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute()
public class ShapeBase extends QuadrilateralPath
{
	public ShapeBase()
	{
	}

	public ShapeBase(RectangleFloat rect)
	{
	    super(rect);
	}

	@Override
	public Segment[] getSegments()
	{
		throw new NotImplementedException();
	}
}
