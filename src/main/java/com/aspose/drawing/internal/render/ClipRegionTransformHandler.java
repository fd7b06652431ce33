/*
 * Sets the device context's current region to an object-table region after mapping it through the
 * graphics transform multiplied by the device context's own transform. An out-of-range index or a
 * null entry leaves the current region as it was.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.IndexRecord;
import com.aspose.drawing.internal.records3.Record;

public class ClipRegionTransformHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		IndexRecord setClipRgn = (IndexRecord) record;
		// The index is treated as unsigned 16 bits for the bounds check.
		if ((setClipRgn.getIndex() & 0xffff) < deviceContext.getObjectTable().length) {
			Region region = deviceContext.getRegionAt(setClipRgn.getIndex());
			if (region != null) {
				Matrix graphicsTransform = graphics.getTransform();
				// The device transform is multiplied into the graphics matrix before the region is
				// mapped.
				graphicsTransform.multiply(deviceContext.computeTransform());
				region.transform(graphicsTransform);
				deviceContext.setRegion(region);
			}
		}
	}
}
