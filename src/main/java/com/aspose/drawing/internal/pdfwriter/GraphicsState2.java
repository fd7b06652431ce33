/*
 * Tracks the PDF graphics and text state already written to a content stream, so
 * GraphicsStateWriter can skip redundant operators and save or restore the state alongside q and
 * Q. Both color spaces default to DeviceGray and both colors to empty. Both alphas and the line
 * width default to 1, and the miter limit to 10.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.geometry2.Matrix2;

class GraphicsState2
{

	/**
	 * GraphicsStateWriter.writeMatrix updates this matrix in place, unlike the other fields, which
	 * are replaced through setters.
	 */
	private Matrix2 ctm = new Matrix2();
	private ColorSpace strokeColorSpace = ColorSpace.getDeviceGray();
	private ColorSpace fillColorSpace = ColorSpace.getDeviceGray();
	private ArgbColor strokeColor = ArgbColor.getEmpty();
	private ArgbColor fillColor = ArgbColor.getEmpty();
	private float strokeAlpha = 1f;
	private float fillAlpha = 1f;
	private float leading;
	private PdfFont font;
	private float fontSize;
	private int renderMode;
	private float charSpacing;
	private float lineWidth = 1f;
	private int lineCap;
	private int lineJoin;
	private float miterLimit = 10f;

	/**
	 * cloneState leaves the new state sharing this matrix. Giving the copy its own matrix keeps a
	 * later in-place cm update from changing the state saved on the stack.
	 */
	GraphicsState2 copy()
	{
		GraphicsState2 state = (GraphicsState2)cloneState();
		state.ctm = ctm.copy();
		return state;
	}

	Matrix2 getCtm()
	{
		return ctm;
	}

	void setCtm(Matrix2 value)
	{
		ctm = value;
	}

	ColorSpace getStrokeColorSpace()
	{
		return strokeColorSpace;
	}

	void setStrokeColorSpace(ColorSpace value)
	{
		strokeColorSpace = value;
	}

	ColorSpace getFillColorSpace()
	{
		return fillColorSpace;
	}

	void setFillColorSpace(ColorSpace value)
	{
		fillColorSpace = value;
	}

	ArgbColor getStrokeColor()
	{
		return strokeColor;
	}

	void setStrokeColor(ArgbColor value)
	{
		strokeColor = value;
	}

	float getStrokeAlpha()
	{
		return strokeAlpha;
	}

	void setStrokeAlpha(float value)
	{
		strokeAlpha = value;
	}

	float getFillAlpha()
	{
		return fillAlpha;
	}

	void setFillAlpha(float value)
	{
		fillAlpha = value;
	}

	float getLeading()
	{
		return leading;
	}

	void setLeading(float value)
	{
		leading = value;
	}

	PdfFont getFont()
	{
		return font;
	}

	void setFont(PdfFont value)
	{
		font = value;
	}

	float getFontSize()
	{
		return fontSize;
	}

	void setFontSize(float value)
	{
		fontSize = value;
	}

	int getRenderMode()
	{
		return renderMode;
	}

	void setRenderMode(int value)
	{
		renderMode = value;
	}

	float getCharSpacing()
	{
		return charSpacing;
	}

	void setCharSpacing(float value)
	{
		charSpacing = value;
	}

	float getLineWidth()
	{
		return lineWidth;
	}

	void setLineWidth(float value)
	{
		lineWidth = value;
	}

	int getLineCap()
	{
		return lineCap;
	}

	void setLineCap(int value)
	{
		lineCap = value;
	}

	int getLineJoin()
	{
		return lineJoin;
	}

	void setLineJoin(int value)
	{
		lineJoin = value;
	}

	float getMiterLimit()
	{
		return miterLimit;
	}

	void setMiterLimit(float value)
	{
		miterLimit = value;
	}

	ArgbColor getFillColor()
	{
		return fillColor;
	}

	void setFillColor(ArgbColor value)
	{
		fillColor = value;
	}

	/**
	 * Colors, color spaces, the font and the matrix are shared references here. Fields changed
	 * through setters are replaced rather than modified, but the matrix is not, which is why copy
	 * swaps in its own.
	 */
	protected Object cloneState()
	{
		GraphicsState2 state = new GraphicsState2();
		state.lineCap = lineCap;
		state.lineJoin = lineJoin;
		state.lineWidth = lineWidth;
		state.miterLimit = miterLimit;
		state.fillAlpha = fillAlpha;
		state.fillColor = fillColor;
		state.fillColorSpace = fillColorSpace;
		state.strokeAlpha = strokeAlpha;
		state.strokeColor = strokeColor;
		state.strokeColorSpace = strokeColorSpace;
		state.charSpacing = charSpacing;
		state.font = font;
		state.fontSize = fontSize;
		state.leading = leading;
		state.renderMode = renderMode;
		state.ctm = ctm;
		return state;
	}


}
