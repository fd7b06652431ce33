package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;

/// <summary>
/// Ignores the record.
/// </summary>
public class NoOpPainter extends com.aspose.drawing.internal.blend2.ElementRenderer
{

	/// <summary>
	/// Processes the specified record.
	/// </summary>
	/// <param name="record">The record.</param>
	/// <param name="graphics">The graphics.</param>
	/// <param name="context">The context.</param>
	@Override
	public void process(com.aspose.drawing.internal.records3.Record record, Graphics graphics, com.aspose.drawing.internal.blend2.WmfDeviceContext context)
	{
	}
}
