/*
 * Base codec for controls, built as a template. writeAttributes writes the common fields, then the
 * subclass-specific attributes, then an optional CustomDraw section with a nested object tree,
 * then Origin, then the subclass defaults. createElement builds an empty control through
 * createShape, applies each common field that is present, then Origin, then the CustomDraw canvas,
 * and finally lets the subclass read its own attributes.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.customdraw.TreeNode;
import com.aspose.drawing.internal.pathmodel.CompositeNode;
import com.aspose.drawing.internal.pathmodel.LayoutElement;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
import com.aspose.drawing.internal.arrays4.TypeHelper;

abstract class ControlSerializer extends ElementCodec {

	/**
	 * Subclasses write here the attributes that come before CustomDraw and Origin.
	 */
	protected abstract void writeSpecific(LayoutElement control, ContentWriter context);

	/**
	 * Subclasses write here the attributes that come after Origin.
	 */
	protected abstract void writeDefaults(LayoutElement control, ContentWriter context);

	protected abstract void readSpecific(LayoutElement control, AttributeReader reader);

	/**
	 * Must return a new instance each time, because createElement mutates it.
	 */
	protected abstract LayoutElement createShape();

	@Override
	protected void writeAttributes(SlideObject node, ContentWriter context) {
		final LayoutElement control = TypeHelper.cast(node, LayoutElement.class);
		context.getAttributeWriter().writeStringAttribute("Name", control.getName());
		context.getAttributeWriter().writeBoolProperty("IsEnabled", control.isKnown());
		context.getAttributeWriter().writeStringAttribute("Action", control.getLabel());
		context.getAttributeWriter().writeBoolProperty("UseCustomDraw", control.isAttached());
		context.getAttributeWriter().writeFloatProperty("RotateAngle", control.getMargin());
		writeSpecific(control, context);
		// The section is written only when the control is marked attached and also has a
		// container.
		if (control.isAttached() && control.getContainer() != null) {
			context.getAttributeWriter().openElement("CustomDraw");
			writeNested(TypeHelper.cast(control.getContainer(), SlideObject.class), context);
			context.getAttributeWriter().closeElement();
		}
		context.getAttributeWriter().writePointProperty("Origin", control.getLocation());
		writeDefaults(control, context);
	}

	/**
	 * Walks the tree the same way as ApsWriter.writeNode: the handler opens the node, the children
	 * are written recursively, and the node is closed afterwards.
	 */
	private void writeNested(SlideObject node, ContentWriter context) {
		context.findHandler(node).write(node, context);
		CompositeNode composite = TypeHelper.cast(node, CompositeNode.class);
		if (composite != null) {
			writeChildren(composite, context);
		}
		context.getAttributeWriter().closeElement();
	}

	private void writeChildren(CompositeNode composite, ContentWriter context) {
		for (int i = 0; i < composite.getChildCount(); i++) {
			writeNested(composite.getChild(i), context);
		}
	}

	@Override
	protected SlideObject createElement(AttributeReader reader) {
		final LayoutElement control = createShape();
		String[] name = { null };
		if (reader.tryReadString("Name", name)) {
			control.setName(name[0]);
		}
		boolean[] enabled = { false };
		if (reader.readBoolean("IsEnabled", enabled)) {
			control.setKnown(enabled[0]);
		}
		String[] action = { null };
		if (reader.tryReadString("Action", action)) {
			control.setLabel(action[0]);
		}
		float[] rotateAngle = { 0 };
		if (reader.readFloat("RotateAngle", rotateAngle)) {
			control.setMargin(rotateAngle[0]);
		}
		PointF point = new PointF();
		PointF[] origin = { point };
		boolean hasOrigin = reader.readPointF("Origin", origin);
		// The result is copied out of the holder before the location is set, and it is set only if
		// Origin was found.
		origin[0].CloneTo(point);
		if (hasOrigin) {
			control.setLocation(point);
		}
		readCustomDraw(control, reader);
		readSpecific(control, reader);
		return control;
	}

	// The CustomDraw section, when present, holds the canvas drawn for the control.
	static void readCustomDraw(LayoutElement control, AttributeReader reader) {
		TreeNode[] value = { null };
		// The && keeps value[0] from being dereferenced when the section is absent. A section with
		// no properties leaves the container unchanged.
		if (reader.tryGetSection("CustomDraw", value) && value[0].hasProperties()) {
			// When the first property value is not a TransformedCanvas, the cast produces no
			// canvas and the container is set to that empty result.
			control.setContainer(TypeHelper.cast(value[0].getFirstPropertyValue(), TransformedCanvas.class));
		}
	}

}
