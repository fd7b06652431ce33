/*
 * Encodes a BezierSegment as a "Bezier" element and decodes it again. The element carries the
 * curve colour and four named points.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.pathmodel.BezierPoints;
import com.aspose.drawing.internal.pathmodel.BezierSegment;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class BezierSerializer extends ElementCodec {

	@Override
	protected String elementName() {
		return "Bezier";
	}

	@Override
	public boolean matches(SlideObject node) {
		return TypeHelper.isInstance(node, BezierSegment.class);
	}

	@Override
	protected void writeAttributes(SlideObject node, ContentWriter context) {
		BezierSegment segment = TypeHelper.cast(node, BezierSegment.class);
		PropertyWriter attributes = context.getAttributeWriter();
		attributes.writeColorProperty("CurveColor", segment.getColor());
		BezierPoints points = segment.getCurve();
		attributes.writePointProperty("StartPoint", points.getStart());
		attributes.writePointProperty("ControlPoint1", points.getControl1());
		attributes.writePointProperty("ControlPoint2", points.getControl2());
		attributes.writePointProperty("EndPoint", points.getEnd());
	}

	@Override
	protected SlideObject createElement(AttributeReader reader) {
		// One-element arrays serve as out parameters; each read method fills slot 0 and reports
		// with its boolean result whether the attribute was found.
		ArgbColor[] color2 = { null };
		if (reader.readColor("CurveColor", color2)) {
			BezierPoints bezierPoints;
			PointF point1 = new PointF();
			PointF point2 = new PointF();
			PointF point3 = new PointF();
			PointF point4 = new PointF();
			PointF[] o = { point1 };
			PointF[] o2 = { point2 };
			PointF[] o3 = { point3 };
			PointF[] o4 = { point4 };
			// The && chain stops at the first missing point, so the points after it keep their
			// default values and flag is false.
			boolean flag = reader.readPointF("StartPoint", o) && reader.readPointF("ControlPoint1", o2)
					&& reader.readPointF("ControlPoint2", o3) && reader.readPointF("EndPoint", o4);
			// The parsed values are copied from the holders back into the locals, because the
			// reader may put a new PointF into slot 0.
			o[0].CloneTo(point1);
			o2[0].CloneTo(point2);
			o3[0].CloneTo(point3);
			o4[0].CloneTo(point4);
			if (flag) {
				// The points start empty and are then overwritten one by one through the setters.
				bezierPoints = new BezierPoints(PointF.getEmpty(), PointF.getEmpty(), PointF.getEmpty());
				bezierPoints.setStart(point1);
				bezierPoints.setControl1(point2);
				bezierPoints.setControl2(point3);
				bezierPoints.setEnd(point4);
				return new BezierSegment(bezierPoints, color2[0]);
			}
			// Without the full set of points only the color is kept.
			return new BezierSegment(color2[0]);
		}
		// Without a CurveColor attribute no segment is built at all.
		return null;
	}

}
