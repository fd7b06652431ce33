/*
 * Maps a source rectangle to a result rectangle as a RenderSink. writeByte applies a rotate or
 * flip, writeRecord and writeCurve rescale the position, and writeElement clips against a box
 * twice the construction size. setSourceRect copies into the single sourceRect instance.
 * getSourceRect and getResultRect return the stored objects themselves, so editing them changes
 * the sink's state. Each write replaces resultRect, and writeAttribute always throws
 * NotImplementedException.
 */
package com.aspose.drawing.internal.rotateflip;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.RenderSink;
import com.aspose.drawing.internal.uri.Double;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.NotSupportedException;

public class IntRotateFlipSink implements RenderSink {
	private final int width;
	private final int height;
	private final RectangleInt sourceRect = new RectangleInt();
	private RectangleInt resultRect;

	public IntRotateFlipSink(int width, int height) {
		resultRect = new RectangleInt();
		this.width = width;
		this.height = height;
	}

	public final RectangleInt getResultRect() {
		return resultRect;
	}

	public final RectangleInt getSourceRect() {
		return sourceRect;
	}

	public final void setSourceRect(RectangleInt value) {
		value.copyTo(sourceRect);
	}

	@Override
	public final void writeByte(int cont) {
		switch (cont) {
		case 1:
			rotate270(sourceRect);
			break;

		case 2:
			rotate180(sourceRect);
			break;

		case 3:
			rotate90FlipYSwap(sourceRect);
			break;

		case 4:
			flipX(sourceRect);
			break;

		case 6:
			flipY(sourceRect);
			break;

		case 5:
			rotate90(sourceRect);
			break;

		case 7:
			rotate270FlipY(sourceRect);
			break;

		default:
			throw new NotSupportedException("Unsupported rotate flip operation.");
		}
	}

	@Override
	public final void writeRecord(int simpleType, int complexType, int clippedEdge) {
		// The arguments become the result size, and the source-to-target ratios become the scales.
		// A 100x50 source at (20,10) with 50 and 25 gives scales 2 and 2 and result (10,5,50,25).
		// A zero argument makes a scale infinite or NaN, which setScaledResult rejects with
		// ArithmeticException.
		setScaledResult(simpleType, complexType, (double) sourceRect.getWidth() / simpleType,
				(double) sourceRect.getHeight() / complexType);
	}

	@Override
	public final void writeCurve(double length, double callback, int midPoint) {
		// Here the arguments are the scales, and the size is the source size divided by them and
		// rounded. Scales 2 and 2 on a 100x50 source give a 50x25 result.
		setScaledResult(TypeHelper.toInt(MathUtil.round(
				sourceRect.getWidth() / length)), TypeHelper.toInt(MathUtil.round(sourceRect
						.getHeight() / callback)),
				length, callback);
	}

	@Override
	public final void writeAttribute(float scaleMode, boolean gammaCorrected, ArgbColor hintedStyle) {
		throw new NotImplementedException();
	}

	@Override
	public final void writeElement(RectangleInt padding) {
		// Clips padding to a box at the origin, sized by the absolute doubled width and height;
		// width 10 and height 5 give a 20x10 box.
		resultRect = RectangleInt.intersect(
				new RectangleInt(0, 0, MathUtil.abs(width * 2), MathUtil.abs(height * 2)),
				padding);
	}

	private void setScaledResult(int width1, int height1, double scaleX, double scaleY) {
		// Only the scales are checked here. The left and top edges are divided by them and
		// rounded, and the sizes are used as given.
		if (Double.isInfinity(scaleX) || Double.isNaN(scaleX)) {
			throw new ArithmeticException("ScaleX is not a valid number");
		}

		if (Double.isInfinity(scaleY) || Double.isNaN(scaleY)) {
			throw new ArithmeticException("ScaleY is not a valid number");
		}

		int left = sourceRect.getLeftEdge();
		int top = sourceRect.getTopEdge();
		int scaleXTemplate = TypeHelper.toInt(MathUtil.round(
				left / scaleX));
		int scaleYTemplate = TypeHelper.toInt(MathUtil.round(
				top / scaleY));
		resultRect = new RectangleInt(scaleXTemplate, scaleYTemplate, width1, height1);
	}

	private void rotate90(RectangleInt x) {
		// Reduces to x = width + top - height and y = height + left - width, with the rectangle's
		// width and height swapped. Width 10, height 4 and rectangle (2,1,3,2) give (7,-4,2,3).
		resultRect = new RectangleInt(((width + width) - (width - (x.getTopEdge() - height))),
				(height + (x.getLeftEdge() - width)), x.getHeight(),
				x.getWidth());
	}

	private void rotate270(RectangleInt x) {
		// Same y as rotate90, but x = width + height - getBottom(), measured from the far edge.
		resultRect = new RectangleInt((width - (x.getBottom() - height)),
				(height + (x.getLeftEdge() - width)), x.getHeight(),
				x.getWidth());
	}

	private void rotate270FlipY(RectangleInt x) {
		resultRect = new RectangleInt((width - (x.getBottom() - height)),
				(height + -(x.getRight() - width)), x.getHeight(),
				x.getWidth());
	}

	private void rotate90FlipYSwap(RectangleInt x) {
		resultRect = new RectangleInt(((width + width) - (width - (x.getTopEdge() - height))),
				(height + -(x.getRight() - width)), x.getHeight(),
				x.getWidth());
	}

	private void flipX(RectangleInt x) {
		// Mirrors across 2 * width using the right edge, so a right edge of 5 with width 10 puts
		// the new left edge at 15.
		resultRect = new RectangleInt(((width + width) - x.getRight()), x.getTopEdge(),
				x.getWidth(), x.getHeight());
	}

	private void flipY(RectangleInt x) {
		resultRect = new RectangleInt(x.getLeftEdge(), ((height + height) - x.getBottom()),
				x.getWidth(), x.getHeight());
	}

	private void rotate180(RectangleInt x) {
		resultRect = new RectangleInt(((width + width) - x.getRight()),
				((height + height) - x.getBottom()), x.getWidth(),
				x.getHeight());
	}
}
