/*
 * Before its hook draws a driver-string record, selects the font at the low byte of the object id
 * and the brush from the brush id and its colour flag.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.Font;
import com.aspose.drawing.FontFamily;
import com.aspose.drawing.internal.emf2.DrawDriverStringRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;

public abstract class FontRecordPlayer extends DispatchRecordPlayer {
	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		DrawDriverStringRecord myDrawDriverStringRecord = (DrawDriverStringRecord) record;
		context.selectFont(myDrawDriverStringRecord.getObjectId() & 0xFF);
		context.selectBrush(myDrawDriverStringRecord.getBrushId(), myDrawDriverStringRecord.isColor());
		playFontRecord(myDrawDriverStringRecord, context);
	}

	protected abstract void playFontFlags(DrawDriverStringRecord r, boolean[] flags,
			com.aspose.drawing.internal.emf3.RenderContext context);

	protected abstract void playFontRecord(DrawDriverStringRecord r, com.aspose.drawing.internal.emf3.RenderContext context);

	/**
	 * Scales the cell ascent from design units to the font size: ascent 1854, em height 2048 and
	 * size 12 give about 10.86.
	 */
	protected final float getAscent(Font font) {
		FontFamily family = font.getFontFamily();
		return family.getCellAscent(font.getStyle()) * font.getSize()
				/ family.getEmHeight(font.getStyle());
	}
}
