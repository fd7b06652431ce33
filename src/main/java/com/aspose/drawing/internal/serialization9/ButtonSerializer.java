/*
 * Handles TextBlock controls as "Button" elements, building on the shared control layout of
 * ControlSerializer. Caption is written with the control-specific attributes. Size and DefaultFont
 * are written last, after Origin. On reading, each of the three is applied only when present, so
 * absent ones keep the defaults of a new TextBlock.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.pathmodel.LayoutElement;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.TextBlock;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class ButtonSerializer extends ControlSerializer {

	@Override
	protected String elementName() {
		return "Button";
	}

	@Override
	public boolean matches(SlideObject node) {
		return TypeHelper.isInstance(node, TextBlock.class);
	}

	@Override
	protected void writeSpecific(LayoutElement control, ContentWriter context) {
		// The plain cast assumes the control is a TextBlock, which is what matches accepts.
		context.getAttributeWriter().writeStringAttribute("Caption", ((TextBlock) control).getText());
	}

	@Override
	protected void writeDefaults(LayoutElement control, ContentWriter context) {
		final TextBlock textBlock = (TextBlock) control;
		context.getAttributeWriter().writeSizeProperty("Size", textBlock.getSize());
		context.getAttributeWriter().writeFontProperty("DefaultFont", textBlock.getFont());
	}

	@Override
	protected void readSpecific(LayoutElement control, AttributeReader reader) {
		final TextBlock textBlock = TypeHelper.cast(control, TextBlock.class);
		String[] caption = { null };
		// A missing Caption leaves the text unchanged instead of setting it to null.
		if (reader.tryReadString("Caption", caption)) {
			textBlock.setText(caption[0]);
		}
		SizeF size = new SizeF();
		SizeF[] o = { size };
		// The SizeF holder is pre-filled with an empty size, and setSize is called only on a
		// successful read.
		if (reader.readSizeF("Size", o)) {
			textBlock.setSize(o[0]);
		}
		FontMetrics[] font = { null };
		if (reader.readFont("DefaultFont", font)) {
			textBlock.setFont(font[0]);
		}
	}

	@Override
	protected LayoutElement createShape() {
		return new TextBlock();
	}

}
