/*
 * Prepares a draw-string record: selects its font, its brush and an optional string format, and
 * reads the layout rectangle. It then rebuilds the font at a size fitted to the context unit
 * before the subclass draws the string.
 */
package com.aspose.drawing.internal.drawing;

import com.aspose.drawing.Font;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.internal.emf2.DrawStringRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;

public abstract class StringRecordPlayer extends DispatchRecordPlayer {
	/**
	 * Converts through inches, multiplying by the target's units per inch and then dividing by the
	 * source's: 12 points to pixels is 12 x 96 / 72 = 16. Unknown codes throw ArgumentException,
	 * and the target is checked first.
	 */
	public static double convertUnit(int fromUnit, int toUnit, double val) {
		switch (toUnit) {
		case 0: // World
		case 1: // Display
		case 2: // Pixel
			val *= 96.0;
			break;
		case 3: // Point
			val *= 72.0;
			break;
		case 4: // Inch
			break;
		case 5: // Document
			val *= 300.0;
			break;
		case 6: // Millimeter
			val *= (25.4f);
			break;
		default:
			throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid target GraphicsUnit");
		}

		switch (fromUnit) {
		case 0: // World
		case 1: // Display
		case 2: // Pixel
			val /= 96.0;
			break;
		case 3: // Point
			val /= 72.0;
			break;
		case 4: // Inch
			break;
		case 5: // Document
			val /= 300.0;
			break;
		case 6: // Millimeter
			val /= (25.4f);
			break;
		default:
			throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Invalid source GraphicsUnit");
		}
		return val;
	}

	@Override
	public void playRecord(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		DrawStringRecord myDrawStringRecord = (DrawStringRecord) record;
		context.selectFont(myDrawStringRecord.getFlags9() & 0xFF);
		context.selectBrush(myDrawStringRecord.getBrushId(), myDrawStringRecord.isFlag15());

		StringFormat format = null;
		// A format id of -1 means no format, so the hook then receives a null format.
		if (myDrawStringRecord.getFormatId() != -1) {
			context.selectStringFormat(myDrawStringRecord.getFormatId());
			format = context.getStringFormat();
		}
		RectangleF myRectangleF = myDrawStringRecord.getLayoutRect().toNativeRect();
		Font font = resolveFont(context.getFont(), context, record.getContext());
		drawStringRecord(myDrawStringRecord, myRectangleF, font, format, context);
	}

	protected abstract void drawStringRecord(DrawStringRecord r, RectangleF layoutRect, Font font, StringFormat format,
			com.aspose.drawing.internal.emf3.RenderContext context);

	private Font resolveFont(Font font, com.aspose.drawing.internal.emf3.RenderContext context,
			com.aspose.drawing.internal.metafile2.MetafileRecordCache metafileRecordCache) {
		double fontSize = font.getSize();
		// When the font unit is 2 or less, a context unit of 2 or less keeps the size. A larger
		// context unit multiplies it by the first-record DPI over 96 in float, so 144 DPI gives
		// 1.5.
		if (font.getUnit() <= 2) {
			if (context.getUnit() <= 2) {
				// World, Display or Pixel
			} else {
				// scale from EMF units to context space.
				fontSize *= metafileRecordCache.getFirstRecord().getDpi() / 96.0f;
			}
		} else {
			// Only a point font (unit 3) in context unit 1 takes this branch, where 12 points at
			// page scale 1 becomes 16. Other cases divide by the page scale, apply DPI over 96,
			// then convert from the font unit to the context unit and from pixels to the context
			// unit.
			if (font.getUnit() <= 3 && context.getUnit() == 1) {
				// Display
				// Point
				fontSize = font.getSize() * context.getPageScale() * 96.0f / 72.0f;
			} else {
				// scale from record Units to Pixel
				fontSize = font.getSize() / context.getPageScale()
						* (metafileRecordCache.getFirstRecord().getDpi() / 96.0f);

				// convert to record units
				fontSize = convertUnit(font.getUnit(), context.getUnit(), fontSize);

				fontSize = convertUnit(2, context.getUnit(), fontSize);
			}
		}
		// The font is created in the context unit, with unit 1 mapped to 2.
		Font useFont = com.aspose.drawing.internal.fontlookup.FontFactory
				.createStyledFont(font.getFontFamily().getName(), (float) fontSize, font.getStyle(),
						(context.getUnit() == 1 ? 2 : context.getUnit()));
		return useFont;
	}
}
