/*
 * Plays a region record by selecting the record's brush and then its region, and finally calling
 * the subclass's fillRegion2, which reads both back from the context.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.internal.emf2.ByteValueRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public abstract class RegionRecordHandler extends DispatchRecordPlayer
{
	public RegionRecordHandler()
	{
	}

	@Override
	public void playRecord(EmfPlusRecord record, RenderContext context)
	{
		ByteValueRecord value = (ByteValueRecord) record;
		context.selectBrush(value.getBrushId(), value.isFlag15());
		// The byte is masked so it is read as unsigned: a stored byte of -1 becomes index 255,
		// never a negative number.
		context.selectRegion(value.getValue() & 0xFF);
		fillRegion2(context);
	}

	protected abstract void fillRegion2(RenderContext s);
}
