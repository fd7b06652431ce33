/*
 * Holds the parsed parts of a compound LUT tag: three curve sets, a CLUT and a matrix, each null
 * until its ensure method creates it. Subclass read methods set the channel counts first and then
 * call the ensure methods, which size their arrays from those counts and isBToA. Each ensure
 * method creates its member once and afterwards returns the same object, ignoring new arguments.
 */
package com.aspose.drawing.internal.icc;

import com.aspose.drawing.internal.color2.Clut;
import com.aspose.drawing.internal.color2.ColorMatrix2;

// Common base for the compound LUT tags (mft1/mft2/mAB /mBA). Holds the curve
// sets, the CLUT and the matrix; the ensure* helpers create these members lazily.
public abstract class LutTag extends TagType
{
	protected boolean isBToA = true;

	protected byte inputChannels = 0;
	protected byte outputChannels = 0;

	protected ToneCurve[] aCurves = null;
	protected ToneCurve[] mCurves = null;
	protected ToneCurve[] bCurves = null;

	private Clut clut = null;
	private ColorMatrix2 matrix = null;

	public ToneCurve[] ensureACurves()
	{
		if (aCurves == null)
			aCurves = new ToneCurve[!isBToA ? inputChannels : outputChannels];

		return aCurves;
	}

	public Clut ensureClut(byte grid, byte step)
	{
		if (clut == null)
			clut = Clut.create(inputChannels, outputChannels, grid, step);

		return clut;
	}

	public ToneCurve[] ensureMCurves()
	{
		if (mCurves == null)
			mCurves = new ToneCurve[isBToA ? inputChannels : outputChannels];

		return mCurves;
	}

	public ToneCurve[] ensureBCurves()
	{
		if (bCurves == null)
			bCurves = new ToneCurve[isBToA ? inputChannels : outputChannels];

		return bCurves;
	}

	public ColorMatrix2 ensureMatrix(float[] m)
	{
		if (matrix == null)
			matrix = new ColorMatrix2(m);

		return matrix;
	}

	public boolean is16Bit()
	{
		return false;
	}

	/**
	 * Does nothing here; Lut8Tag overrides it to install its matrix.
	 */
	public void seek(long offset, long size)
	{
	}

	public boolean isBToA()
	{
		return isBToA;
	}

	public byte getInputChannels()
	{
		return inputChannels;
	}

	public byte getOutputChannels()
	{
		return outputChannels;
	}

	public ToneCurve[] getACurves()
	{
		return aCurves;
	}

	public ToneCurve[] getMCurves()
	{
		return mCurves;
	}

	public ToneCurve[] getBCurves()
	{
		return bCurves;
	}

	public Clut getClut()
	{
		return clut;
	}

	public ColorMatrix2 getMatrix()
	{
		return matrix;
	}
}
