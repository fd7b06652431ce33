package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf.OffsetTriple;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;

/** 
 Defines the base class for records extended header record class.
 <code>OffsetTriple</code> - emf:OffsetTriple
 <code>Buffer</code> - std:Buffer
*/
public class ExtendedHeaderRecord extends EmfHeaderRecord
{
	/** 
	 Gets and sets OffsetTriple
	*/
	private OffsetTriple offsetTriple = new OffsetTriple();
	public final OffsetTriple getOffsetTriple()
	{
		return offsetTriple;
	}
	
	public final void setOffsetTriple(OffsetTriple value)
	{
		offsetTriple = value;
	}

	/** 
	 Gets and sets Buffer
	*/
	private byte[] buffer;
	public final byte[] getBuffer()
	{
		return buffer;
	}
	
	public final void setBuffer(byte[] value)
	{
		buffer = value;
	}

/**
 * Because p is an EmfHeaderRecord, super(p) binds to the copy constructor, so the header, buffers
 * and description are shared with p. offsetTriple stays a new empty instance and buffer stays
 * null.
 */
public ExtendedHeaderRecord(EmfHeaderRecord p)
	{
		super(p);
	}

	/** 
	 Initializes a new instance of the <see cref="ExtendedHeaderRecord  "/> class.
	 
	 @param other The other.
	*/
	public ExtendedHeaderRecord(ExtendedHeaderRecord other) 
	{
		// The fresh OffsetTriple from the field initializer is replaced here by other's instance.
		// Both records then share it, as they share buffer.
		super(other);
		setOffsetTriple(other.offsetTriple);
		setBuffer(other.getBuffer());
	}

	/** 
	 Determines whether <see cref="ExtendedHeaderRecord  "/> is equal to this instance.
	 
	 @param other The <see cref="ExtendedHeaderRecord  "/> to compare with this instance.
	 @return <c>true</c> if the specified other is equal; otherwise, <c>false</c>.
	*/
	protected final boolean isEqualTo(ExtendedHeaderRecord other)
	{
		// Calls the inherited EmfHeaderRecord overload, so the header fields are checked before
		// the triple and the buffer.
		return super.isEqualTo(other) && ObjectUtils.equals(offsetTriple, other.offsetTriple) && GraphicsUtils.equalsBytes(getBuffer(), other.getBuffer());
	}

	/** 
	 Determines whether the specified <see cref="System.Object  "/>, is equal to this instance.
	 
	 @param obj The <see cref="System.Object  "/> to compare with this instance.
	 @return <c>true</c> if the specified <see cref="System.Object  "/> is equal to this instance; otherwise, <c>false</c>.
	*/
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
		// Only the exact same class can match, so an OffsetPairRecord never equals an
		// ExtendedHeaderRecord.
		if (ObjectUtils.classOf(obj) != ObjectUtils.classOf(this))
		{
			return false;
		}
		return isEqualTo((ExtendedHeaderRecord)obj);
	}

	/** 
	 Returns a hash code for this instance.
	 
	 @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	*/
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (offsetTriple != null ? offsetTriple.hashCode() : 0);
		hashCode = (hashCode * 397) ^ (getBuffer() != null ? java.util.Arrays.hashCode(getBuffer()) : 0);
		return hashCode;
	}
}
