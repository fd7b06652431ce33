/*
 * Applies a record's unit and page scale to the render context: each is stored on its own, then
 * both are handed together to setUnitScale.
 */
package com.aspose.drawing.internal.transform;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.UnitScaleRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

public class SetViewportRecord extends RecordHandler
{
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext context)
	{
		UnitScaleRecord unitScaleRecord = (UnitScaleRecord)record;

		context.setUnit(unitScaleRecord.getUnit());
		context.setPageScale(unitScaleRecord.getPageScale());
		// Both values are taken from the record again rather than read back from the context.
		context.setUnitScale(unitScaleRecord.getUnit(), unitScaleRecord.getPageScale());
	}
}
