package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;

/** 
 Base class for source point data; subclasses provide the implementation.
*/
public class PointSourceData extends GraphicsData
{
	/**
	 * Subclasses must override both byteSize and getStartPoint; calling either one here throws.
	 */
	@Override
	public int byteSize()
	{
		throw new WmfDataException("Should be overrided in inheritors");
	}

	public PointF getStartPoint()
	{
		throw new WmfDataException("Should be overrided in inheritors");
	}
}
