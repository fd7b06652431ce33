/*
 * Handles Marker controls, except TextAnchor, as "CheckBox" elements. The filled flag is stored as
 * Value and the radius as Size. Both are written with the control-specific attributes, and each is
 * read back only when present.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.internal.pathmodel.LayoutElement;
import com.aspose.drawing.internal.pathmodel.Marker;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.TextAnchor;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class CheckBoxSerializer extends ControlSerializer {

	@Override
	protected String elementName() {
		return "CheckBox";
	}

	@Override
	public boolean matches(SlideObject node) {
		// TextAnchor nodes are handled elsewhere even though they are markers too.
		if (TypeHelper.isInstance(node, TextAnchor.class)) {
			return false;
		}
		return TypeHelper.isInstance(node, Marker.class);
	}

	@Override
	protected void writeSpecific(LayoutElement control, ContentWriter context) {
		final Marker marker = TypeHelper.cast(control, Marker.class);
		context.getAttributeWriter().writeBoolProperty("Value", marker.isFilled());
		context.getAttributeWriter().writeFloatProperty("Size", marker.getRadius());
	}

	@Override
	protected void writeDefaults(LayoutElement control, ContentWriter context) {
	}

	@Override
	protected void readSpecific(LayoutElement control, AttributeReader reader) {
		final Marker marker = TypeHelper.cast(control, Marker.class);
		boolean[] value = { false };
		// A missing Value leaves the marker's fill state as a new Marker has it.
		if (reader.readBoolean("Value", value)) {
			marker.setFilled(value[0]);
		}
		float[] size = { 0 };
		// Size is read as a float and applied to the radius, matching the float written from
		// getRadius.
		if (reader.readFloat("Size", size)) {
			marker.setRadius(size[0]);
		}
	}

	@Override
	protected LayoutElement createShape() {
		return new Marker();
	}

}
