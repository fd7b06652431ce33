/*
 * Handles TextBox controls as "ComboBox" elements. The line count goes out as the integer Value.
 * The font, the item strings and the size are written as defaults after Origin. Reading applies
 * each of these only when it is present.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.pathmodel.LayoutElement;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.TextBox;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.List;

class ComboBoxSerializer extends ControlSerializer {

	@Override
	protected String elementName() {
		return "ComboBox";
	}

	@Override
	public boolean matches(SlideObject node) {
		return TypeHelper.isInstance(node, TextBox.class);
	}

	@Override
	protected void writeSpecific(LayoutElement control, ContentWriter context) {
		// Value is the line count, an int, and it is written before any nested CustomDraw section.
		context.getAttributeWriter().writeIntAttribute("Value", ((TextBox) control).getLineCount());
	}

	@Override
	protected void writeDefaults(LayoutElement control, ContentWriter context) {
		final TextBox textBox = TypeHelper.cast(control, TextBox.class);
		PropertyWriter attributes = context.getAttributeWriter();
		attributes.writeFontProperty("DefaultFont", textBox.getFont());
		// The lines are copied into an array sized from list.size(). An empty list therefore gives
		// a zero-length Items array, not a missing one.
		List list = textBox.getLines();
		String[] items = new String[list.size()];
		list.copyTo(items);
		attributes.writeStringArrayProperty("Items", items);
		attributes.writeSizeProperty("Size", textBox.getSize());
	}

	@Override
	protected void readSpecific(LayoutElement control, AttributeReader reader) {
		final TextBox textBox = TypeHelper.cast(control, TextBox.class);
		int[] value = { 0 };
		if (reader.readInt("Value", value)) {
			textBox.setLineCount(value[0]);
		}
		List[] items = { null };
		// Items comes back as a list and replaces the whole line list instead of being appended to
		// it.
		if (reader.readStringList("Items", items)) {
			textBox.setLines(items[0]);
		}
		SizeF size = new SizeF();
		SizeF[] o = { size };
		if (reader.readSizeF("Size", o)) {
			textBox.setSize(o[0]);
		}
		FontMetrics[] font = { null };
		if (reader.readFont("DefaultFont", font)) {
			textBox.setFont(font[0]);
		}
	}

	@Override
	protected LayoutElement createShape() {
		return new TextBox();
	}

}
