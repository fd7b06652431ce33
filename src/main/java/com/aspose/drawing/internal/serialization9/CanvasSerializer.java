/*
 * Encodes a TransformedCanvas as a "Canvas" element with three optional properties. The matrix is
 * written as RenderTransform, the layer as Clip and the transform as Hyperlink. A property is
 * written only when it is non-null and set on reading only when it is present. Decoding always
 * yields a canvas, even when none of the three is present.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.pathmodel.Hyperlink;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class CanvasSerializer extends ElementCodec {

	@Override
	protected String elementName() {
		return "Canvas";
	}

	@Override
	public boolean matches(SlideObject node) {
		return TypeHelper.isInstance(node, TransformedCanvas.class);
	}

	@Override
	protected void writeAttributes(SlideObject node, ContentWriter context) {
		TransformedCanvas canvas = TypeHelper.cast(node, TransformedCanvas.class);
		if (canvas.getMatrix() != null) {
			context.getAttributeWriter().writeMatrixAttribute("RenderTransform", canvas.getMatrix());
		}
		if (canvas.getLayer() != null) {
			// The clip is written as a nested object, and it is read back later through
			// readElement.
			context.getAttributeWriter().writeObjectProperty("Clip", canvas.getLayer());
		}
		if (canvas.getTransform() != null) {
			context.getAttributeWriter().writeLinkProperty("Hyperlink", canvas.getTransform());
		}
	}

	@Override
	protected SlideObject createElement(AttributeReader reader) {
		// The canvas is created first, so a bare "Canvas" element still round-trips as an empty
		// canvas.
		TransformedCanvas canvas = new TransformedCanvas();
		Matrix2[] renderTransform = { null };
		if (reader.readMatrix("RenderTransform", renderTransform)) {
			canvas.setMatrix(renderTransform[0]);
		}
		StyledPath[] clip = { null };
		if (reader.readElement("Clip", clip)) {
			canvas.setLayer(clip[0]);
		}
		Hyperlink[] hyperlink = { null };
		if (reader.readDestination("Hyperlink", hyperlink)) {
			canvas.setTransform(hyperlink[0]);
		}
		return canvas;
	}

}
