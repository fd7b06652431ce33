/*
 * Copies colours from the record's colour table into the selected palette. This happens only when
 * a palette is selected and both tables have the same number of entries.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.bmp2.ColorTable;
import com.aspose.drawing.internal.records3.FontRecord;
import com.aspose.drawing.internal.records3.Record;

public class PaletteUpdateHandler extends ElementRenderer {
	@Override
	public void process(Record record, Graphics graphics, WmfDeviceContext deviceContext) {
		FontRecord palette = (FontRecord) record;
		ColorTable sourcePalette = palette.getFont();
		if (deviceContext.getPalette() != null) {
			// The record's entry count is read as unsigned 16 bits. On a mismatch a debug message
			// is written and no entry is copied.
			if ((sourcePalette.getEntryCount() & 0xffff) != deviceContext.getPalette().getCount()) {
				Debug.writeLine("palette.NumberOfEntries != currentPalette.NumberOfEntries");
				return;
			}
			// The loop stops at the end of the shorter of the two arrays.
			for (int i = 0; i < deviceContext.getPalette().getColors().length && i < sourcePalette.getEntries().length; i++) {
				// Only entries whose alpha byte has its lowest bit set are overwritten, so alpha
				// 0x01 is copied and 0x02 is skipped.
				if ((deviceContext.getPalette().getAlphas()[i] & 0xff & 1) > 0) {
					sourcePalette.getEntries()[i].toColor().CloneTo(deviceContext.getPalette().getColors()[i]);
				}
			}
		}
	}
}
