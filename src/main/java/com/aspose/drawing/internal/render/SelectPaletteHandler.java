/*
 * Adds a new palette object to the object table, built from the current palette's colours and
 * alphas. The record's count, masked to unsigned 16 bits, is the third constructor argument.
 * Nothing happens when no palette is current.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.icon.ColorPalette2;
import com.aspose.drawing.internal.records3.CountRecord;
import com.aspose.drawing.internal.records3.Record;

public class SelectPaletteHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		CountRecord selectPalette = (CountRecord) record;
		int objectIndex = selectPalette.getCount();
		if (deviceContext.getPalette() != null) {
			// The mask turns a negative count such as -1 into 65535.
			deviceContext.addObject(new ColorPalette2(deviceContext.getPalette().getColors(), deviceContext.getPalette().getAlphas(), (int) (objectIndex & 0xffff)));
		}
	}
}
