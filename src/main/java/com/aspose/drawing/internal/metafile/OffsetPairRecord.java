package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf.OffsetPair;
import com.aspose.drawing.internal.uri.ObjectUtils;

/** 
 Represents offset pair record class.
 <code>OffsetPair</code> - emf:OffsetPair
*/
public class OffsetPairRecord extends ExtendedHeaderRecord
{
	/** 
	 Gets and sets OffsetPair
	*/
	private OffsetPair offsetPair = new OffsetPair();
	public final OffsetPair getOffsetPair()
	{
		return offsetPair;
	}
	
	public final void setOffsetPair(OffsetPair value)
	{
		offsetPair = value;
	}

public OffsetPairRecord(ExtendedHeaderRecord p)
	{
		// Since p is an ExtendedHeaderRecord, super(p) binds to its copy constructor. Header,
		// buffers, description, triple and buffer all become p's objects. offsetPair stays a new
		// empty instance.
		super(p);
		setOffsetTriple(p.getOffsetTriple());
	}

	/** 
	 Initializes a new instance of the <see cref="OffsetPairRecord  "/> class.
	 
	 @param other The other.
	*/
	public OffsetPairRecord(OffsetPairRecord other) 
	{
		// offsetPair is shared with other, not copied. The fresh instance from the field
		// initializer is dropped.
		super(other);
		setOffsetPair(other.getOffsetPair());
	}

	/** 
	 Determines whether <see cref="OffsetPairRecord  "/> is equal to this instance.
	 
	 @param other The <see cref="OffsetPairRecord  "/> to compare with this instance.
	 @return <c>true</c> if the specified other is equal; otherwise, <c>false</c>.
	*/
	protected final boolean isEqualTo(OffsetPairRecord other)
	{
		// Checks every inherited field through the ExtendedHeaderRecord overload first, and the
		// pair last.
		return super.isEqualTo(other) && ObjectUtils.equals(getOffsetPair(), other.getOffsetPair());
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
		if (ObjectUtils.classOf(obj) != ObjectUtils.classOf(this))
		{
			return false;
		}
		return isEqualTo((OffsetPairRecord)obj);
	}

	/** 
	 Returns a hash code for this instance.
	 
	 @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	*/
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (getOffsetPair() != null ? getOffsetPair().hashCode() : 0);
		return hashCode;
	}
}
