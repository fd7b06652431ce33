/*
 * Holds the optional extras that PathGradientBrushData keeps as its optional data: a transform
 * matrix, a single blend entry and focus scales, any of which may be null. equals requires an
 * exact runtime type match and equal parts, and hashCode mixes the same three fields. byteSize
 * adds only the parts that are present.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class TransformFocusData extends GraphicsData
{
	private TransformMatrixData transformMatrix;

	public final TransformMatrixData getTransformMatrix() {
		return transformMatrix;
	}

	public final void setTransformMatrix(TransformMatrixData value) {
		this.transformMatrix = value;
	}
	private EmfPlusBlendPositions blendPattern;

	public final EmfPlusBlendPositions getBlendPattern() {
		return blendPattern;
	}

	public final void setBlendPattern(EmfPlusBlendPositions value){
		this.blendPattern = value;
	}

	private FocusScales focusScaleData;

	public final FocusScales getFocusScaleData()
	{
		return focusScaleData;
	}

	public final void setFocusScaleData(FocusScales value)
	{
		this.focusScaleData = value;
	}

	protected final boolean isEqualTo(TransformFocusData other)
	{
		// ObjectUtils.equals lets two absent parts compare equal.
		return ObjectUtils.equals(transformMatrix, other.transformMatrix) && ObjectUtils.equals(blendPattern, other.blendPattern) && ObjectUtils.equals(focusScaleData, other.focusScaleData);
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
		// The exact type comparison keeps a subclass instance from ever equaling a base instance.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}
		return isEqualTo((TransformFocusData) obj);
	}

	/**
	 * @return hashCode
	 */
	@Override
	public int hashCode()
	{
		return (((transformMatrix != null ? transformMatrix.hashCode() : 0) * 397 ^ (blendPattern != null ? blendPattern.hashCode() : 0)) * 397 ^ (focusScaleData != null ? focusScaleData.hashCode() : 0));
	}

	@Override
	public int byteSize()
	{
		// Starts at zero, so an instance with all three parts null reports 0 bytes. Each present
		// part adds its own size, and the order of the additions does not affect the total.
		int bytes = 0;

		if (transformMatrix != null)
		{
			bytes += transformMatrix.byteSize();
		}
		if (focusScaleData != null)
		{
			bytes += focusScaleData.byteSize();
		}
		if (getBlendPattern() != null)
		{
			bytes += blendPattern.byteSize();
		}
		return bytes;
	}

	/**
	* Returns the string representing the current object.
	* @return String which represents the object.
	*/
	@Override
	public String toString()
	{
		return StringFormatter.format("TransformMatrix: {0}, BlendPattern: {1}, FocusScaleData: {2}", new Object[] { transformMatrix, blendPattern, focusScaleData });
	}
}
