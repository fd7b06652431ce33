/*
 * Plays a polygon record: it is cast to PathRecord, the record's brush id and flag go to
 * selectBrush on the render context, and then the subclass's drawPolygon runs against that brush.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.PathRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public abstract class PolygonRecordHandler extends DispatchRecordPlayer
{
	public PolygonRecordHandler()
	{
	}

	@Override
	public void playRecord(EmfPlusRecord record, RenderContext context)
	{
		final PathRecord polygon = (PathRecord) record;
		context.selectBrush(polygon.getBrushId(), polygon.isFlag15());
		drawPolygon(polygon, context);
	}

	protected abstract void drawPolygon(PathRecord polygon, RenderContext s);
	
}
