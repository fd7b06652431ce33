package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.gdi.WorldTransformMode;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/** 
 Represents modify world transform record class.
 <code>Mode</code> - emf:ModifyWorldTransformMode
*/
public class ModifyWorldTransformRecord extends TransformedRecord
{
	/** 
	 Gets and sets ModifyWorldTransformMode
	*/
	private long mode;
	public final long getMode()
	{
		return mode;
	}
	
	/**
	 * Any long is accepted here. Nothing checks the value against WorldTransformMode, although
	 * toString renders it through that enum.
	 */
	public final void setMode(long value)
	{
		mode = value;
	}

public ModifyWorldTransformRecord(MetaRecord p)
	{
		super(p);
	}

	/** 
	 Returns a <see cref="System.String"/> that represents this instance.
	 
	 @return A <see cref="System.String"/> that represents this instance.
	*/
	public String toString()
	{
		// The mode is shown by its WorldTransformMode name through EnumExtensions, not as a raw
		// number.
		return StringFormatter.format("{0}, ModifyWorldTransformMode: {1}", new Object[]{super.toString(), EnumExtensions.toString(WorldTransformMode.class, getMode())});
	}

	/** 
	 Determines whether <see cref="ModifyWorldTransformRecord  "/> is equal to this instance.
	 
	 @param other The <see cref="ModifyWorldTransformRecord  "/> to compare with this instance.
	 @return <c>true</c> if the specified other is equal; otherwise, <c>false</c>.
	*/
	protected final boolean isEqualTo(ModifyWorldTransformRecord other)
	{
		// The base part is compared with TransformedRecord.sameAs, and then the modes must be
		// exactly equal.
		return super.sameAs(other) && getMode() == other.getMode();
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
		return isEqualTo((ModifyWorldTransformRecord)obj);
	}

	/** 
	 Returns a hash code for this instance.
	 
	 @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	*/
	public int hashCode()
	{
		int hashCode = super.hashCode();
		// The cast keeps only the low 32 bits, so modes 1 and 0x100000001 hash alike. Equal modes
		// still always hash equal.
		hashCode = (hashCode * 397) ^ (int)getMode();
		return hashCode;
	}
}
