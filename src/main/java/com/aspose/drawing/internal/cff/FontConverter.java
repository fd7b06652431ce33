/*
 * Turns font bytes into TrueType output in three steps: FontParser reads them into a FontInfo,
 * normalize rewrites every glyph outline in place and resets the scale and two maxp fields, and
 * TrueTypeSerializer writes the result. Outlines end up as flagged end points and middle points
 * from cubic subdivision, and each record's bounds are stored back on it, rounded to five
 * decimals.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.Nullable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public final class FontConverter {
	public static byte[] convert(byte[] fontBytes) {
		FontParser fontParser = new FontParser();
		FontInfo font = fontParser.parse(fontBytes);
		font = normalize(font);
		TrueTypeSerializer serializer = new TrueTypeSerializer();
		return serializer.serialize(font);
	}

	// Converts every glyph outline to quadratic contours and recomputes its bounds
	private static FontInfo normalize(FontInfo font) {
		for (PathData record : font.getTableRecords()) {
			record.setPaths(convertContours(record.getPaths()));
			Nullable<DoubleRectangle> bounds = BoundsCalculator.unionBounds(record.getPaths());
			if (bounds.hasValue()) {
				record.setOffsetX(MathUtil.round(((DoubleRectangle) bounds.getValue()).getLeft(), 5));
				// Taken from the union rectangle: offsetX is its left, offsetY left plus right,
				// scaleX its top and scaleY top plus bottom, and tolerance copies offsetX;
				// Os2Table.calculateSize reads these back as xMin, xMax, yMin, yMax and the
				// left-side bearing.
				record.setOffsetY(MathUtil
						.round(((DoubleRectangle) bounds.getValue()).getLeft() + ((DoubleRectangle) bounds.getValue()).getRight(), 5));
				record.setScaleX(MathUtil.round(((DoubleRectangle) bounds.getValue()).getTop(), 5));
				record.setScaleY(MathUtil
						.round(((DoubleRectangle) bounds.getValue()).getTop() + ((DoubleRectangle) bounds.getValue()).getBottom(), 5));
				record.setTolerance(record.getOffsetX());
			} else {
				record.setOffsetX(0.0);
				record.setOffsetY(0.0);
				record.setScaleX(0.0);
				record.setScaleY(0.0);
				record.setTolerance(0.0);
			}
		}
		font.setScale(1.0);
		font.getTable("maxp").set_Item("version", 1.0);
		// maxZones becomes 2 when the low 16 bits of maxTwilightPoints exceed 1, else 1; for
		// example 4 gives 2, and 0 or 1 gives 1.
		font.getTable("maxp").set_Item("maxZones",
				(TypeHelper.unbox(font.getTable("maxp").get_Item("maxTwilightPoints"), int.class)
								.intValue() & 0xFFFF) > 1 ? 2
						: 1);
		return font;
	}

	private static List<PointPath> convertContours(List<PointPath> contours) {
		List<PointPath> normalizedContours = new List();
		for (int i = 0; i < contours.size(); i++) {
			// Empty contours are dropped here because convertContour reads point 0
			// unconditionally.
			if (contours.get_Item(i).size() > 0) {
				PointPath normalizedContour = convertContour(
						contours.get_Item(i));
				normalizedContours.addItem(normalizedContour);
			}
		}
		return normalizedContours;
	}

	private static PointPath convertContour(PointPath contour) {
		PointPath normalizedContour = new PointPath();
		Point2 previousControlPoint = (Point2) contour.getPoints().get_Item(0);
		normalizedContour.addPoint(previousControlPoint);
		int i = 1;
		for (int pointCount = contour.size(); i < pointCount; i++) {
			Point2 controlPoint = (Point2) contour.getPoints().get_Item(i);
			if (controlPoint.isFlag()) {
				normalizedContour.addPoint(controlPoint);
				previousControlPoint = controlPoint;
			} else {
				Point2 cubicControlPoint1 = (Point2) contour.getPoints().get_Item(i + 1);
				// In the last segment the end wraps to point 0; for a three-point contour P0, C1,
				// C2, i is 1 = 3 - 2, so the cubic runs P0, C1, C2 and back to P0.
				Point2 cubicControlPoint2 = (i == pointCount - 2)
						? (Point2) contour.getPoints().get_Item(0)
						: (Point2) contour.getPoints().get_Item(i + 2);
				Point2[][] quadraticControlPoints = BezierCurves.subdivideBezier(
						previousControlPoint, controlPoint, cubicControlPoint1,
						cubicControlPoint2);
				quadraticControlPoints[0][2].setFlag(true);
				normalizedContour.addPoint(quadraticControlPoints[0][1]);
				normalizedContour.addPoint(quadraticControlPoints[0][2]);
				if (quadraticControlPoints.length > 1) {
					quadraticControlPoints[1][2].setFlag(true);
					normalizedContour.addPoint(quadraticControlPoints[1][1]);
					normalizedContour.addPoint(quadraticControlPoints[1][2]);
				}
				// For a four-point contour P0, C1, C2, P3, i goes 1 then 4, so P3 never reaches
				// the flagged branch; the next segment starts from it as previousControlPoint.
				previousControlPoint = cubicControlPoint2;
				i += 2;
			}
		}
		Iterator iterator = normalizedContour.getPoints().iterator();
		try {
			while (iterator.hasNext()) {
				((Point2) iterator.next()).offsetSlightly();
			}
		} finally {
			if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
		return normalizedContour;
	}
}
