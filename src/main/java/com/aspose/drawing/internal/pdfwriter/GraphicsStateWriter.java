/*
 * Writes graphics-state operators to a content stream while mirroring their effect in a
 * GraphicsState2, so each setter emits an operator only when the value differs from the tracked
 * one. resetState must run before any other call, because saveState, the setters and the
 * transforms all read the current state. saveState and restoreState pair q and Q with a push and
 * pop of a copied state. concatMatrix keeps the tracked CTM in step with every cm written.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.enums2.ObjectStack;
import com.aspose.drawing.internal.util2.NumberFormatter;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.MathUtil;

class GraphicsStateWriter
{

	private final PdfContext owner;
	private final ObjectStack stateStack = new ObjectStack();
	private GraphicsState2 state;

	GraphicsStateWriter(PdfContext owner)
	{
		this.owner = owner;
	}

	private static void writeExtState(AlphaGraphicsState extState, ContentStream writer)
	{
		writer.writeOperatorPair("/{0} gs", extState.getResourceName());
	}

	void resetState()
	{
		state = new GraphicsState2();
	}

	void saveState(ContentStream writer)
	{
		writer.writeOperator("q");
		stateStack.push(state.copy());
	}

	void restoreState(ContentStream writer)
	{
		writer.writeOperator("Q");
		state = (GraphicsState2)stateStack.pop();
	}

	/**
	 * A null matrix writes nothing. When an offset is too large, the translation is split into
	 * equal steps written first, followed by the linear part with zero offset; the written
	 * matrices compose to the original, and each written offset stays below 32767 in magnitude.
	 * For example, offsets (70000, 0) give 3 levels: three translations of about 23333.3, then the
	 * linear part.
	 */
	void concatMatrix(Matrix2 matrix, ContentStream writer)
	{
		if (matrix == null)
		{
			return;
		}
		// large translations are split into several smaller steps
		final int levelCount = PdfWriter.computeLevel(matrix.getOffsetX(), matrix.getOffsetY());
		if (levelCount > 1)
		{
			Matrix2 m = new Matrix2();
			m.translate(matrix.getOffsetX() / levelCount, matrix.getOffsetY() / levelCount);
			for (int i = 0; i < levelCount; i += 1)
			{
				writeMatrix(m, writer);
			}

			m = new Matrix2(matrix.getM11(), matrix.getM12(), matrix.getM21(), matrix.getM22(), 0f, 0f);
			writeMatrix(m, writer);
		}
		else
		{
			writeMatrix(matrix, writer);
		}
	}

	/**
	 * Emits the six values with cm through writeColorAndName, then multiplies the tracked CTM in
	 * place so that transformRect and transformPoint see the change.
	 */
	private void writeMatrix(Matrix2 matrix, ContentStream writer)
	{
		writer.writeColorAndName(matrix, "cm");
		state.getCtm().multiply(matrix, 0);
	}

	/**
	 * Compares by reference, and an unchanged space writes nothing, so callers may call this
	 * before every color.
	 */
	void setColorSpace(ColorSpace value, boolean isStrokeColorSpace, ContentStream writer)
	{
		if (isStrokeColorSpace)
		{
			if (value == state.getStrokeColorSpace())
			{
				return;
			}
			state.setStrokeColorSpace(value);
		}
		else
		{
			if (value == state.getFillColorSpace())
			{
				return;
			}
			state.setFillColorSpace(value);
		}
		writer.writeOperatorTriple("/{0} {1}", value.getName(), isStrokeColorSpace ? "CS" : "cs");
	}

	/**
	 * Skips only when that side is already DeviceRGB with an equal color, since RG and rg also
	 * switch the color space. Alpha below 255 sets that side's alpha (e.g. 128 gives about 0.502)
	 * and writes a new ExtGState carrying both current alphas. An opaque color after earlier
	 * transparency resets that side to 1 in the same way. Only R, G and B go into the color
	 * operator.
	 */
	void setColor(ArgbColor color, boolean isStrokeColor, ContentStream writer)
	{
		if (isStrokeColor)
		{
			if (state.getStrokeColorSpace() == ColorSpace.getDeviceRgb() && ArgbColor.isEqual(color, state.getStrokeColor()))
			{
				return;
			}
			state.setStrokeColorSpace(ColorSpace.getDeviceRgb());
			state.setStrokeColor(color);
		}
		else
		{
			if (state.getFillColorSpace() == ColorSpace.getDeviceRgb() && ArgbColor.isEqual(color, state.getFillColor()))
			{
				return;
			}
			state.setFillColorSpace(ColorSpace.getDeviceRgb());
			state.setFillColor(color);
		}
		if (color.getA() < 255)
		{
			AlphaGraphicsState extState = owner.getDocumentSettings().createExtGState();

			float alpha = (float)color.getA() / 255f;
			if (isStrokeColor)
			{
				state.setStrokeAlpha(alpha);
			}
			else
			{
				state.setFillAlpha(alpha);
			}

			extState.setFillAlpha(state.getFillAlpha());
			extState.setStrokeAlpha(state.getStrokeAlpha());
			writeExtState(extState, writer);
		}
		else if (hasTransparency())
		{
			AlphaGraphicsState extState = owner.getDocumentSettings().createExtGState();

			float alpha = 1f;
			if (isStrokeColor)
			{
				state.setStrokeAlpha(alpha);
			}
			else
			{
				state.setFillAlpha(alpha);
			}

			extState.setFillAlpha(state.getFillAlpha());
			extState.setStrokeAlpha(state.getStrokeAlpha());
			writeExtState(extState, writer);
		}
		writer.writeOperatorTriple("{0} {1}", PdfWriter.colorToText(color), isStrokeColor ? "RG" : "rg");
	}

	void setLeading(float leading, ContentStream writer)
	{
		if (leading == state.getLeading())
		{
			return;
		}
		state.setLeading(leading);
		writer.writeOperatorPair("{0} TL", PdfWriter.floatToText(leading));
	}

	/**
	 * Skips only when both the font reference and the size match.
	 */
	void setFont(PdfFont font, float fontSize, ContentStream writer)
	{
		if (font == state.getFont() && fontSize == state.getFontSize())
		{
			return;
		}
		state.setFont(font);
		state.setFontSize(fontSize);
		writer.writeOperatorTriple("/{0} {1} Tf", font.getResourceName(), PdfWriter.floatToText(fontSize));
	}

	void setRenderMode(int value, ContentStream writer)
	{
		if (value == state.getRenderMode())
		{
			return;
		}
		state.setRenderMode(value);
		writer.writeOperatorPair("{0} Tr", NumberFormatter.formatInt(value));
	}

	void setCharSpacing(float value, ContentStream writer)
	{
		if (value == state.getCharSpacing())
		{
			return;
		}
		state.setCharSpacing(value);
		writer.writeOperatorPair("{0} Tc", PdfWriter.floatToText(value));
	}

	void setLineWidth(float value, ContentStream writer)
	{
		if (value == state.getLineWidth())
		{
			return;
		}
		state.setLineWidth(value);
		writer.writeOperatorPair("{0} w", PdfWriter.floatToText(value));
	}

	void setLineCap(int value, ContentStream writer)
	{
		if (value == state.getLineCap())
		{
			return;
		}
		state.setLineCap(value);
		writer.writeOperatorPair("{0} J", NumberFormatter.formatInt(value));
	}

	void setLineJoin(int value, ContentStream writer)
	{
		if (value == state.getLineJoin())
		{
			return;
		}
		state.setLineJoin(value);
		writer.writeOperatorPair("{0} j", NumberFormatter.formatInt(value));
	}

	void setMiterLimit(float value, ContentStream writer)
	{
		if (value == state.getMiterLimit())
		{
			return;
		}
		state.setMiterLimit(value);
		writer.writeOperatorPair("{0} M", PdfWriter.floatToText(value));
	}

	/**
	 * Transforms only the top-left and bottom-right corners and takes their minimum and absolute
	 * differences, so the result has a non-negative size even if the CTM flips an axis.
	 */
	RectangleF transformRect(RectangleF rect)
	{
		PointF[] points = new PointF[] {new PointF(rect.getLeft(), rect.getTop()), new PointF(rect.getRight(), rect.getBottom())};
		state.getCtm().transformPoints(points);
		return new RectangleF(
			MathUtil.min(points[0].getX(), points[1].getX()),
			MathUtil.min(points[0].getY(), points[1].getY()),
			MathUtil.abs(points[0].getX() - points[1].getX()),
			MathUtil.abs(points[0].getY() - points[1].getY()));
	}

	PointF transformPoint(PointF point)
	{

		PointF[] points = new PointF[]
		{
			point
		};
		state.getCtm().transformPoints(points);
		return points[0];
	}

	GraphicsState2 getState()
	{
		return state;
	}

	/**
	 * True while either tracked alpha is below 1; setColor uses it to reset alpha after a
	 * transparent color.
	 */
	boolean hasTransparency()
	{
		return state.getStrokeAlpha() < 1f || state.getFillAlpha() < 1f;
	}

}
