/*
 * Encodes a NamedPoint as a "Bookmark" element with a Name string and an Origin point, and
 * rebuilds it from those two attributes.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.pathmodel.NamedPoint;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class BookmarkSerializer extends ElementCodec {

	@Override
	protected String elementName() {
		return "Bookmark";
	}

	@Override
	public boolean matches(SlideObject node) {
		return TypeHelper.isInstance(node, NamedPoint.class);
	}

	@Override
	protected void writeAttributes(SlideObject node, ContentWriter context) {
		final NamedPoint bookmark = TypeHelper.cast(node, NamedPoint.class);
		context.getAttributeWriter().writeStringAttribute("Name", bookmark.getText());
		context.getAttributeWriter().writePointProperty("Origin", bookmark.getLocation());
	}

	@Override
	protected SlideObject createElement(AttributeReader reader) {
		String[] name = { null };
		PointF point = new PointF();
		PointF[] o = { point };
		// Both attributes are required; the && stops at a missing Name, so Origin is not even
		// read.
		boolean flag = reader.tryReadString("Name", name) && reader.readPointF("Origin", o);
		String name2 = name[0];
		o[0].CloneTo(point);
		if (flag) {
			return new NamedPoint(point, name2);
		}
		// A bookmark missing either attribute is dropped by returning null.
		return null;
	}
}
