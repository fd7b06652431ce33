/*
 * Holds a single transform matrix as the whole record body, and folds that matrix into equality,
 * the hash and the text form on top of the header handled by the base class.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * World transform record holding a single matrix. The recorder fills it as a
 * {@link SetWorldTransformRecord}.
 */
public class MatrixRecord extends AbstractPayloadRecord
{
    public MatrixRecord()
    {
        // Only the no-argument constructor stamps this type, and subclasses such as
        // SetWorldTransformRecord inherit it through their implicit super call.
        this.setType((short)0x402A);
    }

    public MatrixRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    private TransformMatrixData matrixData;

    public final TransformMatrixData getMatrixData()
    {
        return matrixData;
    }

    /**
     * Returns the same field as getMatrixData.
     */
    public final TransformMatrixData getMatrix()
    {
        return matrixData;
    }

    public final void setMatrixData(TransformMatrixData value)
    {
        this.matrixData = value;
    }

    protected final boolean contentEquals(MatrixRecord other)
    {
        return super.equalsHeader(other) && ObjectUtils.areEqual(this.getMatrixData(), other.getMatrixData());
    }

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

        // Exact runtime types must match, so a MatrixRecord never equals a SetWorldTransformRecord
        // with the same header and matrix.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
        {
            return false;
        }
        return contentEquals((MatrixRecord)obj);
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // A null matrix adds 0, matching contentEquals, where two null matrices compare through
        // areEqual.
        hashCode = (hashCode * 397) ^ (getMatrixData() != null?getMatrixData().hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString()
    {
    	return StringFormatter.format(
        	    "{0}, MatrixData: {1}",
        	    super.toString(),
        	    this.getMatrixData());
    }

    @Override
    public int getBodySize()
    {
        // Fixed, whatever matrixData holds, even when it is null.
        return 24;
    }
}
