package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;

/**
 * Forwards an IntPairRecord to the renderer registered for its min value.
 */
public class DispatchPainter extends com.aspose.drawing.internal.blend2.ElementRenderer
{
	/**
	 * Processes the specified record by forwarding it to the renderer selected by the record's value.
	 *
	 * @param record the record
	 * @param graphics the graphics
	 * @param context the context
	*/
	@Override
	public void process(com.aspose.drawing.internal.records3.Record record, Graphics graphics, com.aspose.drawing.internal.blend2.WmfDeviceContext context)
	{
		com.aspose.drawing.internal.records3.IntPairRecord intPair = (com.aspose.drawing.internal.records3.IntPairRecord)record;
		// The chosen renderer receives this same record object and the same graphics and context.
		com.aspose.drawing.internal.rendering2.RendererRegistry.getRenderer(intPair.getMinimum()).render(intPair, graphics, context);
	}
}
