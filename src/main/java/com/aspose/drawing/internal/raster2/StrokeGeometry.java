/*
 * Builds stroke outlines: static factories pick a cap or join routine from an integer style, and
 * each routine appends moveTo, lineTo, cubicTo or quadTo commands to PathData outlines. A join
 * routine receives two outline buffers, the incoming direction, the corner point, the outgoing
 * direction, a radius and a sharpness limit. When the turn is not to the left, the routine swaps
 * the buffers and negates the directions, so the same code serves both turn directions. The round
 * and miter joins negate or rescale the pred and succ vectors they are given, so callers see those
 * vectors changed.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.delegates.AsyncCall;
import com.aspose.drawing.internal.delegates.DelegateInvoker;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

final public class StrokeGeometry
{
	static
	{
		// Runs at class load and registers a FloatPoint factory with TypeHelper, which
		// addRoundJoin uses to create its FloatPoint array by type.
		TypeHelper.registerProvider(FloatPoint.class, new Provider() { public FloatPoint createPoint() {return new FloatPoint();} @Override public Object provide() {return createPoint();} } );
	}
	
	/**
	 * Codes 0 to 3 for the classes of turn angle returned by classifyAngle; they are also
	 * registered by name with the enum system.
	 */
	final static private class ArcKind extends com.aspose.drawing.system.Enum
	{
		static
		{
			com.aspose.drawing.system.Enum.register(new Definition());
		}

		private static final class Definition extends com.aspose.drawing.system.Enum.SimpleEnum
		{
			Definition()
			{
				super(ArcKind.class, Integer.class);
				addConstant("Nearly180", nearly180);
				addConstant("Sharp", sharp);
				addConstant("Shallow", shallow);
				addConstant("NearlyLine", nearlyLine);
			}
		}

		public static final int nearly180 = 0;
		public static final int sharp = nearly180 + 1;
		public static final int shallow = sharp + 1;
		public static final int nearlyLine = shallow + 1;
	}

	/**
	 * The sine and cosine of 45 degrees, compared with sharpness for right-angle miter joins.
	 */
	private static final float halfSqrt2 = 0.70710677F;
	// Control-point distance factor for approximating a quarter circle with a cubic Bezier curve.
	private static final float arcKappa = 0.5522847F;
	
	public abstract static class CapDelegate extends MulticastDelegate
	{
		public abstract void invoke(PathData data, final FloatPoint center, final FloatPoint normal, final FloatPoint direction, PathData pathData);
		public final IAsyncResult beginInvoke(final PathData data, final FloatPoint center, final FloatPoint normal, final FloatPoint direction, final PathData pathData, AsyncCallback asyncCallback, Object state)
		{
			// Captures the arguments in an AsyncCall that calls invoke through DelegateInvoker; it
			// is paired with endInvoke on the same delegate.
			return DelegateInvoker.beginInvoke(new AsyncCall(this, asyncCallback, state) { @Override public void run() { CapDelegate.this.invoke(data, center, normal, direction, pathData); } });
		}
		
		public final void endInvoke(IAsyncResult asyncResult)
		{
			DelegateInvoker.endInvoke(this, asyncResult);
		}
	}
	
	public abstract static class JoinDelegate extends MulticastDelegate
	{
		public abstract void invoke(PathData data1, PathData data2, final FloatPoint p1, final FloatPoint p2, final FloatPoint p3, float f1, float f2, boolean b1, boolean b2);
		public final IAsyncResult beginInvoke(final PathData data1, final PathData data2, final FloatPoint p1, final FloatPoint p2, final FloatPoint p3, final float f1, final float f2, final boolean b1, final boolean b2, AsyncCallback asyncCallback, Object state)
		{
			return DelegateInvoker.beginInvoke(new AsyncCall(this, asyncCallback, state) { @Override public void run() { JoinDelegate.this.invoke(data1, data2, p1, p2, p3, f1, f2, b1, b2); } });
		}
		
		public final void endInvoke(IAsyncResult asyncResult)
		{
			DelegateInvoker.endInvoke(this, asyncResult);
		}
	}
	
	/**
	 * 0 selects flat, 1 round and 2 square caps; any other value throws ArgumentException. Each
	 * call returns a new delegate instance.
	 */
	static public CapDelegate capHandler(int capStyle)
	{
		switch (capStyle)
		{
			case 0: return new CapDelegate() { @Override public void invoke(PathData data, final FloatPoint center, final FloatPoint normal, final FloatPoint direction, PathData pathData) { addFlatCap(data, center, normal, direction, pathData); } };
			case 1: return new CapDelegate() { @Override public void invoke(PathData data, final FloatPoint center, final FloatPoint normal, final FloatPoint direction, PathData pathData) { addRoundCap(data, center, normal, direction, pathData); } };
			case 2: return new CapDelegate() { @Override public void invoke(PathData data, final FloatPoint center, final FloatPoint normal, final FloatPoint direction, PathData pathData) { addSquareCap(data, center, normal, direction, pathData); } };
			default: throw new ArgumentException("Unexpected cap type.");
		}
	}
	
	/**
	 * 0 selects miter, 1 round and 2 bevel joins; any other value throws ArgumentException.
	 */
	static public JoinDelegate joinHandler(int joinStyle)
	{
		switch (joinStyle)
		{
			case 0: return new JoinDelegate() { @Override public void invoke(PathData data1, PathData data2, final FloatPoint p1, final FloatPoint p2, final FloatPoint p3, float f1, float f2, boolean b1, boolean b2) { addMiterJoin(data1, data2, p1, p2, p3, f1, f2, b1, b2); } };
			case 1: return new JoinDelegate() { @Override public void invoke(PathData data1, PathData data2, final FloatPoint p1, final FloatPoint p2, final FloatPoint p3, float f1, float f2, boolean b1, boolean b2) { addRoundJoin(data1, data2, p1, p2, p3, f1, f2, b1, b2); } };
			case 2: return new JoinDelegate() { @Override public void invoke(PathData data1, PathData data2, final FloatPoint p1, final FloatPoint p2, final FloatPoint p3, float f1, float f2, boolean b1, boolean b2) { addBevelJoin(data1, data2, p1, p2, p3, f1, f2, b1, b2); } };
			default: throw new ArgumentException("Unexpected join type.");
		}
	}
	
	private static void addFlatCap(PathData data, final FloatPoint center, final FloatPoint normal, final FloatPoint direction, PathData pathData)
	{
		// Center and normal are unused; direction is taken as the end point to draw to, not as a
		// vector.
		data.lineTo(direction.x, direction.y);
	}

	private static void addRoundCap(PathData data, final FloatPoint center, final FloatPoint normal, final FloatPoint direction, PathData pathData)
	{
		// Two cubic quarter arcs with arcKappa control distances, starting from center + normal,
		// which the controls assume is the pen position. Example: center (0, 0) and normal (1, 0)
		// give a first arc to (0, 1) with controls (1, 0.552) and (0.552, 1), and a second arc
		// ending at direction.
		float xc = center.x, yc = center.y;
		float x = normal.x, y = normal.y, kx = arcKappa * x, ky = arcKappa * y;

		data.cubicTo(xc + x - ky, yc + y + kx, xc - y + kx, yc + x + ky, xc - y, yc + x);
		data.cubicTo(xc - y - kx, yc + x - ky, xc - x - ky, yc - y + kx, direction.x, direction.y);
	}

	private static void addSquareCap(PathData data, final FloatPoint center, final FloatPoint normal, final FloatPoint direction, PathData pathData)
	{
		// headNext is the normal turned by perpendicular, written through a one-element array and
		// copied back; the two corners are center ± normal shifted by headNext.
		FloatPoint headNext = new FloatPoint();
		
		{
			FloatPoint[] headNext_ = new FloatPoint[] {headNext};
			normal.perpendicular(headNext_);
			headNext_[0].copyTo(headNext);
		}

		// With pathData present the cap opens a new subpath and does not line to direction;
		// without it the outline runs through both corners and on to direction.
		if (pathData != null)
		{
			data.moveTo(center.x + normal.x + headNext.x, center.y + normal.y + headNext.y);
			data.lineTo(center.x - normal.x + headNext.x, center.y - normal.y + headNext.y);
		}
		else
		{
			data.lineTo(center.x + normal.x + headNext.x, center.y + normal.y + headNext.y);
			data.lineTo(center.x - normal.x + headNext.x, center.y - normal.y + headNext.y);
			data.lineTo(direction.x, direction.y);
		}
	}

	private static boolean isLeftTurn(final FloatPoint p1, final FloatPoint p2)
	{
		// Sign of the 2D cross product: (1, 0) then (0, 1) gives 1, a left turn. Collinear or zero
		// vectors give false and take the right-turn path.
		return (p1.x * p2.y - p1.y * p2.x) > 0;
	}

	private static int classifyAngle(float cosAngle)
	{
		// A non-negative cosine is nearlyLine when 1 - cos is near zero by FixedPoint.isNearZero,
		// and shallow otherwise. A negative cosine is nearly180 when 1 + cos is near zero, and
		// sharp otherwise; for example, -0.5 is sharp.
		if (cosAngle >= 0)
		{
			if (FixedPoint.isNearZero(1 - cosAngle))
			{
				return ArcKind.nearlyLine;
			}

			return ArcKind.shallow;
		}

		if (FixedPoint.isNearZero(1 + cosAngle))
		{
			return ArcKind.nearly180;
		}

		return ArcKind.sharp;
	}

	private static void addSegment(PathData data, final FloatPoint coord, final FloatPoint spoke)
	{
		// Draws to the corner itself, then across to the corner minus the spoke.
		data.lineTo(coord.x, coord.y);
		data.lineTo(coord.x - spoke.x, coord.y - spoke.y);
	}

	private static void addBevelJoin(PathData data, PathData pathData, final FloatPoint pred, final FloatPoint coord, final FloatPoint succ, float radius, float sharpness, boolean closed1, boolean closed2)
	{
		// succ is copied before toNormal sets it to length radius, so the bevel leaves the
		// caller's vector unchanged.
		FloatPoint spoke = succ.copy();
		spoke.toNormal(radius);

		// For a non-left turn the buffers are swapped and the spoke flipped, so the two statements
		// below serve both sides.
		if (!isLeftTurn(pred, succ))
		{
			PathData swapped = data;
			data = pathData;
			pathData = swapped;
			spoke.negate();
		}

		data.lineTo(coord.x + spoke.x, coord.y + spoke.y);
		addSegment(pathData, coord, spoke);
	}

	private static void addRoundJoin(PathData data, PathData pathData, final FloatPoint pred, final FloatPoint coord, final FloatPoint succ, float radius, float sharpness, boolean closed1, boolean closed2)
	{
		// A nearly straight continuation adds nothing to either outline.
		if (classifyAngle(FloatPoint.dot(pred, succ)) == ArcKind.nearlyLine)
		{
			return;
		}

		FloatPoint e1 = pred;
		FloatPoint e2 = succ;

		boolean leftTurn = isLeftTurn(e1, e2);

		if (!leftTurn)
		{
			PathData swapped = data;
			data = pathData;
			pathData = swapped;
			e1.negate();
			e2.negate();
		}

		// Room for 17 arc points; ArcOutliner returns an odd count, with ps[0] as the start
		// followed by control and end pairs that quadTo consumes.
		FloatPoint[] ps = (FloatPoint[]) SystemArray.unwrap(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 17));

		// Maps the unit arc between e1 and e2 to a circle of the given radius around coord.
		Matrix2 matrix = new Matrix2();
		matrix.scale(radius, radius);
		matrix.translate(coord.x, coord.y);

		int count = ArcOutliner.outline(e1, e2, leftTurn ? 0 : 1, matrix, ps);
		Debug.assertTrue((count & 1) == 1, "Point count must be odd.");

		// A count of 1 is only a start point, so nothing is drawn on either side.
		if (count > 1)
		{
			for (int i = 1; i < count; i += 2)
			{
				data.quadTo(ps[i].x, ps[i].y, ps[i + 1].x, ps[i + 1].y);
			}

			// e2 is the caller's succ, so setting its length to radius here alters it.
			e2.toNormal(radius);
			addSegment(pathData, coord, e2);
		}
	}

	private static void addMiterJoin(PathData data, PathData pathData, final FloatPoint pred, final FloatPoint coord, final FloatPoint succ, float radius, float sharpness, boolean closed1, boolean closed2)
	{
		// Treated as the cosine of the turn, as classifyAngle expects.
		float angle = FloatPoint.dot(pred, succ);
		int kind = classifyAngle(angle);
		
		FloatPoint e1 = pred;
		FloatPoint e2 = succ;
		
		
		if (kind == ArcKind.nearlyLine)
		{
			return;
		}

		// A near reversal gets no tip, only the offset side.
		if (kind == ArcKind.nearly180)
		{
			addOffsetSide(false, data, pathData, coord, e2, radius);
			return;
		}

		boolean swap = !isLeftTurn(e1, e2);

		if (swap)
		{
			PathData swapped = data;
			data = pathData;
			pathData = swapped;
			e1.negate();
			e2.negate();
		}

		// An exact right-angle turn with sharpness <= halfSqrt2 puts the tip at (e1 + e2) *
		// radius. For example, e1 (1, 0), e2 (0, 1) and radius 2 give (2, 2), at distance radius /
		// sin 45°.
		if (0 == angle && sharpness <= halfSqrt2)
		{
			addOffsetPoint(closed1, data, coord, new FloatPoint((e1.x + e2.x) * radius, (e1.y + e2.y) * radius));
			addOffsetSide(closed2, data, pathData, coord, e2, radius);
			return;
		}

		// Sine of half the angle between the two segments.
		float sinhz = (float)MathUtil.sqrt(0.5f * (1 + angle));

		// A tip whose half-angle sine is below the limit is dropped. For example, angle -0.8 gives
		// sinhz ≈ 0.316, which is below a sharpness of 0.5.
		if (sinhz < sharpness)
		{
			addOffsetSide(false, data, pathData, coord, e2, radius);
			return;
		}

		FloatPoint e3;

		if (kind == ArcKind.sharp)
		{
			// For sharp turns the direction comes from the difference e1 - e2 turned a quarter,
			// negated again after a swap; shallow turns use the sum e1 + e2 below.
			e3 = new FloatPoint(e2.y - e1.y, e1.x - e2.x);
			if (swap)
				e3.negate();
		}
		else
		{
			e3 = new FloatPoint(e1.x + e2.x, e1.y + e2.y);
		}

		// The tip lies radius / sinhz from the corner: e3 is not a unit vector, so it is set to that
		// length (FloatPoint.scale would multiply it).
		e3.toNormal(radius / sinhz);

		// The tip comes before the side point, and closed1 makes the tip start a new subpath.
		addOffsetPoint(closed1, data, coord, e3);
		addOffsetSide(closed2, data, pathData, coord, e2, radius);
	}

	private static void addOffsetPoint(boolean closed, PathData data, final FloatPoint coord, final FloatPoint spoke)
	{
		// true starts a new subpath at the offset point; false continues the outline with a line.
		if (closed)
			data.moveTo(coord.x + spoke.x, coord.y + spoke.y);
		else
			data.lineTo(coord.x + spoke.x, coord.y + spoke.y);
	}

	private static void addOffsetSide(boolean closed, PathData data, PathData pathData, final FloatPoint coord, FloatPoint spoke, float radius)
	{
		// Sets the caller's spoke to length radius in place. A closed side skips the line on this
		// buffer but still adds the segment to the other buffer.
		spoke.toNormal(radius);

		if (!closed)
			data.lineTo(coord.x + spoke.x, coord.y + spoke.y);

		addSegment(pathData, coord, spoke);
	}
}
