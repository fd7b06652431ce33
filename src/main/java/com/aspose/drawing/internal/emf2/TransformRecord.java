package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 *
 *         Defines transform record
 * 
 */
public class TransformRecord extends AbstractTransformRecord
{
	/**
	 * Transform matrix
	 */
	private TransformMatrixData matrixData;

	/**
     * Initializes a new instance
     */
	public TransformRecord()
	{
		// Postmultiplied is flag bit 13 of the record flags.
		setType((short)0x402C);
	}

	public TransformRecord (EmfPlusRecord record) {
		super(record);
	}

	/** 
	 Gets a value indicating whether this <see cref="TransformRecord" /> is postmultiplied.
	 
	 @value true if postmultiplied; otherwise, false.
	*/
	public final boolean isPostMultiplied(){ return getFlag(13); }

	/** 
	 Sets a value indicating whether this <see cref="TransformRecord" /> is postmultiplied.
	 
	 @value true if postmultiplied; otherwise, false.
	*/
	public final void setPostMultiplied(boolean value){ setFlag(13, value); }


	/** 
	 Gets the matrix data.
	 
	 @value The matrix data.
	*/
	public final TransformMatrixData getMatrixData(){ return matrixData; }

	/** 
	 Gets the matrix data, as the players name it.
	*/
	public final TransformMatrixData getMatrix(){ return matrixData; }

	/** 
	 Sets the matrix data.
	 
	 @value The matrix data.
	*/
	public final void setMatrixData(TransformMatrixData value){ matrixData = value; }

	protected final boolean equalsMatrix(TransformRecord other)
	{
		// Equality rests on the matrix data alone; the header and the postmultiplied flag are not
		// compared.
		return ObjectUtils.areEqual(getMatrixData(), other.getMatrixData());
	}

	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return equalsMatrix((TransformRecord) obj);
	}

	public int hashCode()
	{
		return (getMatrixData() != null ? getMatrixData().hashCode() : 0);
	}

	/**
	 * Returns a string that represents the current object.
	 * 
	 * @return A string that represents the current object.
	 */
	@Override
    public String toString() {
		return StringFormatter.format("{0}, PostMultipledMatrix: {1}, MatrixData: {2}", new Object[]{super.toString(), isPostMultiplied(), getMatrixData()});
	}

	@Override
	public int getBodySize()
	{
		// Body size is the matrix's own size, so matrix data must be set before the record is
		// sized.
		return getMatrixData().byteSize();
	}    
}
