/*
 * Plays a rectangles record: it is cast to RectsRecord, its brush id and flag select the context
 * brush, and then the subclass's drawRectangles runs with that brush in place.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RectsRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public abstract class RectanglesRecordHandler extends DispatchRecordPlayer
{
	public RectanglesRecordHandler()
	{
	}

	@Override
	public void playRecord(EmfPlusRecord record, RenderContext context)
	{
		final RectsRecord rects = (RectsRecord) record;
		context.selectBrush(rects.getBrushId(), rects.isFlag15());
		drawRectangles(rects, context);
	}

	protected abstract void drawRectangles(RectsRecord rects, RenderContext s);
	
}
