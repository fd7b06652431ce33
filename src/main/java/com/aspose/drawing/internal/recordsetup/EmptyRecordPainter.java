package com.aspose.drawing.internal.recordsetup;

import com.aspose.drawing.internal.operators2.BaseRenderer;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;

/// A painter that does nothing for its record.
public class EmptyRecordPainter extends BaseRenderer
{
	/// <param name="record">The meta record</param>
	/// <param name="ctx">Current graphic context (state)</param>
	@Override
	protected void doExecute(MetaRecord record, MetafileContext ctx)
	{
	}
}
