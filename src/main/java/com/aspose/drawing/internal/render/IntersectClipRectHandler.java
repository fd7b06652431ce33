/*
 * Narrows the device context's current region to a rectangle from the record. The rectangle is
 * first mapped through the device context transform so that both shapes are in the same space.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ShortQuadRecord;

public class IntersectClipRectHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		ShortQuadRecord intsq = (ShortQuadRecord) record;
		Rectangle rect = Rectangle.fromLTRB(intsq.getLeft(), intsq.getTop(), intsq.getRight(), intsq.getBottom());
		Region region = new Region(rect);
		region.transform(deviceContext.computeTransform());
		// The current region is changed in place and nothing is stored back, so it must be
		// non-null when this record arrives.
		deviceContext.getRegion().intersect(region);
	}
}
