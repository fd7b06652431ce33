package com.aspose.drawing.internal.recordsetup;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.emf.EmfHeader;
import com.aspose.drawing.internal.operators2.BaseRenderer;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.EmfHeaderRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;

/// A painter that defines the graphics state for a metafile based
/// on its {@link EmfHeaderRecord}.
public class BoundsRecordPainter extends BaseRenderer
{
	/// <param name="record">The meta record</param>
	/// <param name="ctx">Current graphic context (state)</param>
	@Override
	protected void doExecute(MetaRecord record, MetafileContext ctx)
	{
		EmfHeader header = ((EmfHeaderRecord) record).getHeader();

		// Source and destination start out equal, sized to the header's device extent and cast to
		// int.
		ctx.setSourceRect(new Rectangle(0, 0,
			(int) header.getDevice().getWidth(),
			(int) header.getDevice().getHeight()));
		ctx.setDestRect(ctx.getSourceRect());
		// The masks read both sizes as unsigned 32-bit values. For example, 1920 device units over
		// 320 mm gives 6. A zero millimetre size gives Infinity or NaN, not an exception.
		ctx.setWorldX((float)(header.getDevice().getWidth() & 0xFFFFFFFFL) / (float)(header.getMillimeters().getWidth() & 0xFFFFFFFFL));
		ctx.setWorldY((float)(header.getDevice().getHeight() & 0xFFFFFFFFL) / (float)(header.getMillimeters().getHeight() & 0xFFFFFFFFL));
		ctx.setLogicalSize(header.getDevice().toSize());
		ctx.setDeviceSize(header.getMillimeters().toSize());
	}
}
