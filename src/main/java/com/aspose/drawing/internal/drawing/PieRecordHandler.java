/*
 * Plays a pie record: it is cast to AngleRectRecord, its brush id and flag are passed to the
 * context's selectBrush, and only then does the subclass's drawPie run, so drawPie finds that
 * brush already selected.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.AngleRectRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public abstract class PieRecordHandler extends DispatchRecordPlayer
{

	public PieRecordHandler()
	{
	}

	@Override
	public void playRecord(EmfPlusRecord record, RenderContext context)
	{
		final AngleRectRecord pie = (AngleRectRecord) record;
		context.selectBrush(pie.getBrushId(), pie.isFlag15());
		drawPie(pie, context);
	}


	protected abstract void drawPie(AngleRectRecord pie, RenderContext s);
}
