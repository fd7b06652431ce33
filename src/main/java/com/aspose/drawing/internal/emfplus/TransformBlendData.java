/*
 * Pairs an optional transform matrix with an array of blend entries; GradientBrushData holds it as
 * its optional data. Accessors cast the first or second entry to a concrete blend type. equals and
 * hashCode cover both fields, and byteSize sums the sizes of whichever parts are present.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import java.util.Arrays;

public final class TransformBlendData extends GraphicsData
{
	private TransformMatrixData transformMatrix;

	public TransformMatrixData getTransformMatrix() {
		return transformMatrix;
	}

	public void setTransformMatrix(TransformMatrixData value) {
		this.transformMatrix = value;
	}
	private EmfPlusBlendPositions[] blendPattern;

	public EmfPlusBlendPositions[] getBlendPattern() {
		return blendPattern;
	}

	public void setBlendPattern(EmfPlusBlendPositions[] value) {
		this.blendPattern = value;
	}

	/**
	 * Returns null only when the array is null. Otherwise element 0 must exist and be an
	 * EmfPlusBlendColors, or the cast throws.
	 */
	public EmfPlusBlendColors getFirstI()
	{
		if (blendPattern != null)
		{
				return (EmfPlusBlendColors)getBlendPattern()[0];
		}

		return null;
	}

	/**
	 * Needs at least two entries, with the second an EmfPlusBlendFactors; it returns null only
	 * when the array is null.
	 */
	public EmfPlusBlendFactors getSecondJ()
	{
		if (blendPattern != null)
		{
				return (EmfPlusBlendFactors)getBlendPattern()[1];
		}

		return null;
	}

	public EmfPlusBlendFactors getFirstJ()
	{
		if (blendPattern != null)
		{
				return (EmfPlusBlendFactors)getBlendPattern()[0];
		}

		return null;
	}

	private boolean matchesFields(TransformBlendData other)
	{
		return ObjectUtils.equals(transformMatrix, other.transformMatrix) && GraphicsUtils.equalsObjects(blendPattern, other.blendPattern);
	}

	/**
	 * Compares to another object of the same type
	 * @param obj
	 * @return Returns <c>true</c> if the two objects where equal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}
		return (TypeHelper.isInstanceOf(obj, TransformBlendData.class) && matchesFields((TransformBlendData) obj));
	}

	/**
	 * @return hashCode
	 */
	@Override
	public int hashCode()
	{
		// Arrays.hashCode yields 0 for a null array, so blendPattern needs no null check here.
		return (transformMatrix != null ? transformMatrix.hashCode() : 0) * 397 ^ Arrays.hashCode(blendPattern);
	}

	@Override
	public int byteSize()
	{
		int bytes = 0;
		if (transformMatrix != null) bytes += transformMatrix.byteSize();
		// Null array slots are skipped, so they add nothing to the size.
		if (blendPattern != null) for (EmfPlusBlendPositions blend : getBlendPattern()) if(blend !=null ) bytes += blend.byteSize();
		return bytes;
	}

	/**
	 * Returns the string representing the current object.
	 * @return String which represents the object.
	 */
	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder();
		// blendPattern and each of its entries must be non-null here. Each entry is followed by ",
		// ".
		for (EmfPlusBlendPositions bl : getBlendPattern()) sb.append(StringFormatter.concat(new String[] { bl.toString(), ", " }));
		return StringFormatter.format("TransformMatrix: {0}, BlendPattern: {1}", new Object[] { transformMatrix, sb });
	}
}
