package com.aspose.drawing.internal.pathsegments;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.curves.CompositeCurve;
import com.aspose.drawing.internal.curves.XSegment;
import com.aspose.drawing.internal.curves.YSegment;
import com.aspose.drawing.internal.graphics.TransformMatrix;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.enums2.CollectionBase;

import java.util.Iterator;

/**
 * The hint zones of a glyph group. As a transform it moves a point into the zones: x by the
 * vertical stem zones (YSegment), y by the horizontal stem zones (XSegment), the zones of a stem3
 * group (CompositeCurve) included. The first zone that takes a coordinate evaluates it; a
 * coordinate outside every zone stays as it is.
 */
public class PathSegmentList extends CollectionBase implements TransformMatrix {

	public final void add(PathSegment segment) {
		// Appended in order, with no null or duplicate check.
		this.getInnerList().add(segment);
	}

	public final PathSegment getSegment(int i) {
		// Index i is passed to the list unchecked.
		return (PathSegment) this.getList().get(i);
	}

	@Override
	public Object getItem(int i) {
		return this.getSegment(i);
	}

	/**
	 * Returns true if any segment's runtime type is exactly the given type instance.
	 */
	public final boolean containsType(RuntimeType type) {
		Iterator iterator = getInnerList().iterator();
		try {
			while (iterator.hasNext()) {
				PathSegment segment = (PathSegment) iterator.next();
				// This is an identity comparison, so a segment of a subclass of the given type
				// does not match.
				if (ObjectUtils.getType(segment) == type) {
					return true;
				}
			}
			return false;
		} finally {
			// Runs on every exit, including the early return, so a disposable iterator is always
			// released.
			if (TypeHelper.is(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	@Override
	public void transform(double x, double y, double[] resultX, double[] resultY) {
		DoubleFunction zoneX = findZone(x, true);
		DoubleFunction zoneY = findZone(y, false);
		resultX[0] = zoneX != null ? zoneX.evaluate(x) : x;
		resultY[0] = zoneY != null ? zoneY.evaluate(y) : y;
	}

	/**
	 * The first zone, in list order, that takes the value: vertical stem zones for an x value,
	 * horizontal stem zones for a y value.
	 */
	private DoubleFunction findZone(double value, boolean horizontal) {
		for (Object item : getInnerList()) {
			if (item instanceof CompositeCurve) {
				CompositeCurve curve = (CompositeCurve) item;
				for (PathSegmentList list : horizontal ? curve.getYSegments() : curve.getXSegments()) {
					DoubleFunction zone = list.findZone(value, horizontal);
					if (zone != null) {
						return zone;
					}
				}
			} else if (horizontal ? item instanceof YSegment : item instanceof XSegment) {
				DoubleFunction zone = (DoubleFunction) item;
				if (zone.isInside(value)) {
					return zone;
				}
			}
		}
		return null;
	}
}
