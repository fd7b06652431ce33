/*
 * Maps one float point through a rotate or flip that a control code selects. The sink acts as a
 * RenderSink whose other write calls either do nothing or offset the point. Callers set the source
 * location, call writeByte or writeElement, then read the result location. Each call rebuilds the
 * result from the current source and from the width and height fixed at construction. Both
 * location getters and the setter deep-clone, so changing a returned point never alters the sink.
 * The static rotateFlipPoint uses no instance state.
 */
package com.aspose.drawing.internal.rotateflip;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.RenderSink;
import com.aspose.drawing.internal.errors.NotSupportedException;

public class FloatRotateFlipSink implements RenderSink {
	private final float width;
	private final float height;
	private FloatPoint sourceLocation;
	private FloatPoint resultLocation;

	public FloatRotateFlipSink(float width, float height) {
		sourceLocation = new FloatPoint();
		resultLocation = new FloatPoint();
		this.width = width;
		this.height = height;
	}

	/**
	 * Picks an offset from x and y by type. Types 0 and 5 give (0,0), and type 7 swaps the two, so
	 * x=3, y=5 gives (5,3). Any type outside 0 to 7 throws ArgumentException.
	 */
	public static IntPoint rotateFlipPoint(int x, int y, int rotateFlipType) {

		switch (rotateFlipType) {
		case 0:
		case 5:
			return new IntPoint(0, 0);
		case 1:
			return new IntPoint(y, 0);

		case 2:
			return new IntPoint(x, y);

		case 3:
			return new IntPoint(0, x);

		case 4:
			return new IntPoint(x, 0);

		case 6:
			return new IntPoint(0, y);

		case 7:
			return new IntPoint(y, x);
		}

		throw new ArgumentException("Unknown RotateFlip Type");
	}

	public final FloatPoint getSourceLocation() {
		return sourceLocation.deepClone();
	}

	public final void setSourceLocation(FloatPoint value) {
		sourceLocation = value.deepClone();
	}

	public final FloatPoint getResultLocation() {
		return resultLocation.deepClone();
	}

	@Override
	public final void writeByte(int control) {
		switch (control) {
		case 1:
			rotate90(getSourceLocation());
			break;

		case 2:
			rotate180(getSourceLocation());
			break;

		case 3:
			rotate270FlipY(getSourceLocation());
			break;

		case 4:
			flipX(getSourceLocation());
			break;

		case 6:
			flipY(getSourceLocation());
			break;

		case 5:
			rotate270(getSourceLocation());
			break;

		case 7:
			rotate90FlipY(getSourceLocation());
			break;

		default:
			throw new NotSupportedException("Unsupported rotate flip operation.");
		}
	}

	@Override
	public final void writeRecord(int type, int complexType, int currentPoint) {
	}

	@Override
	public final void writeCurve(double x, double y, int upgradeMode) {
	}

	@Override
	public final void writeAttribute(float scaleMode, boolean gammaCorrected, ArgbColor hintedStyle) {
	}

	@Override
	public final void writeElement(RectangleInt padding) {
		// Shifts the source back by the rectangle's left and top edges, so source (5,7) with left
		// 2 and top 3 gives (3,4).
		resultLocation = new FloatPoint(getSourceLocation().getX() - padding.getLeftEdge(),
				getSourceLocation().getY() - padding.getTopEdge());
	}

	private void rotate270(FloatPoint x) {
		// Reduces to (width + y - height, height + x - width). With width 10, height 4 and point
		// (2,1) this gives (7,-4).
		resultLocation = new FloatPoint(width - (width - width - (x.getY() - height)),
				height + (x.getX() - width));
	}

	private void rotate90(FloatPoint x) {
		// Reduces to (width + height - y, height + x - width), so the same example gives (13,-4).
		resultLocation = new FloatPoint((width - (x.getY() - height)), height + (x.getX() - width));
	}

	private void rotate90FlipY(FloatPoint x) {
		resultLocation = new FloatPoint((width - (x.getY() - height)),
				height + (height - height - (x.getX() - width)));
	}

	private void rotate270FlipY(FloatPoint x) {
		resultLocation = new FloatPoint(width - (width - width - (x.getY() - height)),
				height + (height - height - (x.getX() - width)));
	}

	private void flipX(FloatPoint x) {
		// Mirrors x across 2 * width, so x = 3 with width 10 becomes 17.
		resultLocation = new FloatPoint(width + (width - x.getX()), x.getY());
	}

	private void flipY(FloatPoint x) {
		resultLocation = new FloatPoint(x.getX(), height + (height - x.getY()));
	}

	private void rotate180(FloatPoint x) {
		resultLocation = new FloatPoint(width + (width - x.getX()), height + (height - x.getY()));
	}
}
