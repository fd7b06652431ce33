/*
 * Serializes the five brush kinds through the shared ContentWriter's attribute writer. write
 * switches on the integer brush type code, casts to the matching class and calls one writer, which
 * opens a named element, writes its properties and closes it. Optional parts, such as transforms,
 * blend arrays, colours and colour lists, are written only when non-null, so a reader must treat a
 * missing attribute as unset. Enum-valued fields are written as their names through Enum.getName.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.drawing2d.HatchStyle;
import com.aspose.drawing.drawing2d.WrapMode;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.GradientStop;
import com.aspose.drawing.internal.brushes2.HatchBrush2;
import com.aspose.drawing.internal.brushes2.ImageBrush;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.brushes2.Path;
import com.aspose.drawing.internal.brushes2.Segment;
import com.aspose.drawing.system.Enum;

/**
 * Holds no state of its own beyond the context, so one instance can write any number of brushes in
 * sequence.
 */
class BrushWriter {
	/**
	 * Shared with the rest of the serializer; texture images go into its resource table.
	 */
	private final ContentWriter context;

	/**
	 * Names reused by several brush writers; for gradient stops, colorName is both the child
	 * element name and its colour attribute name.
	 */
	private final String colorName = "Color";

	private final String transformName = "Transform";

	private final String wrapModeName = "WrapMode";

	public BrushWriter(ContentWriter context) {
		this.context = context;
	}

	public void write(Brush2 brush) {
		// The type codes map to brushes as follows: 0 solid, 1 hatch, 2 texture, 3 linear
		// gradient, 4 path gradient. The cases are listed out of numeric order, but each one
		// returns.
		switch (brush.getType()) {
			case 0:
				writeSolidBrush((PaintBrush) brush);
				return;
			case 2:
				writeTextureBrush((ImageBrush) brush);
				return;
			case 1:
				writeHatchBrush((HatchBrush2) brush);
				return;
			case 3:
				writeLinearGradientBrush((Path) brush);
				return;
			case 4:
				writePathGradientBrush((Segment) brush);
				return;
			default:
			// Any other type code stops serialization with an exception instead of skipping the
			// brush.
			throw new NotSupportedException("Unsupported brush type.");
		}
	}

	private void writeSolidBrush(PaintBrush solid) {
		PropertyWriter attributes = context.getAttributeWriter();
		attributes.openElement("SolidBrush");
		attributes.writeColorProperty(colorName, solid.getPaint());
		attributes.closeElement();
	}

	private void writeTextureBrush(ImageBrush texture) {
		PropertyWriter attributes = context.getAttributeWriter();
		attributes.openElement("TextureBrush");
		// The image bytes are not written inline; registerData hands back an integer id. The bytes
		// themselves are emitted later, when the resource table writes its resources.
		attributes.writeIntAttribute("ResourceId", context.getResourceTable().registerData(texture.getImageData()));
		if (texture.getSettings() != null) {
			attributes.writeMatrixAttribute(transformName, texture.getSettings());
		}
		attributes.writeStringAttribute(wrapModeName, Enum.getName(WrapMode.class, texture.getMode()));
		attributes.writeFloatProperty("Opacity", texture.getMinimum());
		attributes.writeRectangleProperty("ImageArea", texture.getBounds());
		// Each colour-map entry becomes its own nested "Color" element with a Value attribute.
		if (texture.getPaints() != null) {
			attributes.openElement("ColorMap");
			for (ArgbColor color : texture.getPaints()) {
				attributes.openElement("Color");
				attributes.writeColorProperty("Value", color);
				attributes.closeElement();
			}
			attributes.closeElement();
		}
		attributes.closeElement();
	}

	private void writeHatchBrush(HatchBrush2 hatch) {
		PropertyWriter attributes = context.getAttributeWriter();
		attributes.openElement("HatchBrush");
		attributes.writeColorProperty("BackgroundColor", hatch.getBackgroundColor());
		attributes.writeColorProperty("ForegroundColor", hatch.getForegroundColor());
		attributes.writeStringAttribute("HatchStyle", Enum.getName(HatchStyle.class, hatch.getHatchStyle()));
		attributes.closeElement();
	}

	private void writeLinearGradientBrush(Path linear) {
		PropertyWriter attributes = context.getAttributeWriter();
		attributes.openElement("LinearGradientBrush");
		// The angle comes from getTension, and the two blend arrays come from the X and Y value
		// lists.
		attributes.writeDoubleProperty("Angle", linear.getTension());
		if (linear.getXValues() != null) {
			attributes.writeFloatArrayAttribute("BlendFactors", linear.getXValues());
		}
		if (linear.getYValues() != null) {
			attributes.writeFloatArrayAttribute("BlendPositions", linear.getYValues());
		}
		if (linear.getStroke() != null) {
			attributes.writeColorProperty("EndColor", linear.getStroke());
		}
		// IsScaled is always written, while StartColor and EndColor appear only when set.
		attributes.writeBoolProperty("IsScaled", linear.isClosed());
		if (linear.getFill() != null) {
			attributes.writeColorProperty("StartColor", linear.getFill());
		}
		if (linear.getSettings() != null) {
			attributes.writeMatrixAttribute(transformName, linear.getSettings());
		}
		attributes.writeStringAttribute(wrapModeName, Enum.getName(WrapMode.class, linear.getMode()));
		attributes.writeRectangleProperty("Rectangle", linear.getBounds());
		// Each gradient stop becomes a child element holding its colour and its Position offset.
		if (linear.getEntries() != null) {
			attributes.openElement("InterpolationColors");
			for (GradientStop stop : linear.getEntries()) {
				attributes.openElement(colorName);
				attributes.writeColorProperty(colorName, stop.getPaint());
				attributes.writeFloatProperty("Position", stop.getOffset());
				attributes.closeElement();
			}
			attributes.closeElement();
		}
		attributes.closeElement();
	}

	private void writePathGradientBrush(Segment path) {
		PropertyWriter attributes = context.getAttributeWriter();
		attributes.openElement("PathGradientBrush");
		if (path.getXValues() != null) {
			attributes.writeFloatArrayAttribute("BlendFactors", path.getXValues());
		}
		if (path.getYValues() != null) {
			attributes.writeFloatArrayAttribute("BlendPositions", path.getYValues());
		}
		if (path.getSettings() != null) {
			attributes.writeMatrixAttribute(transformName, path.getSettings());
		}
		attributes.writeStringAttribute(wrapModeName, Enum.getName(WrapMode.class, path.getMode()));
		if (path.getPaint() != null) {
			attributes.writeColorProperty("CenterColor", path.getPaint());
		}
		// CenterPoint and FocusScales are always written, unlike the optional colour lists around
		// them.
		attributes.writePointProperty("CenterPoint", path.getFirstPoint());
		attributes.writePointProperty("FocusScales", path.getSecondPoint());
		if (path.getEntries() != null) {
			attributes.openElement("InterpolationColors");
			for (GradientStop stop : path.getEntries()) {
				attributes.openElement(colorName);
				attributes.writeColorProperty(colorName, stop.getPaint());
				attributes.writeFloatProperty("Position", stop.getOffset());
				attributes.closeElement();
			}
			attributes.closeElement();
		}
		if (path.getPaints() != null) {
			attributes.openElement("SurroundColors");
			for (ArgbColor color : path.getPaints()) {
				attributes.openElement("Color");
				attributes.writeColorProperty("Value", color);
				attributes.closeElement();
			}
			attributes.closeElement();
		}
		if (path.getSource() != null) {
			// The source path is written through the generic object-property route, which
			// delegates to the writer for that object.
			attributes.writeObjectProperty("Path", path.getSource());
		}
		attributes.closeElement();
	}

}
