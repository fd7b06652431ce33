package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import java.util.Arrays;

/** 
 Represents named style record class.
 <code>Handle</code> - std:UInt32
 <code>Flags</code> - std:UInt32
 <code>Name</code> - std:String
 <code>Data</code> - std:Buffer
*/
public class NamedStyleRecord extends StyleRecord
{
	/** 
	 Gets and sets Handle
	*/
	private long handle;
	public final long getHandle()
	{
		return handle;
	}
	
	/**
	 * Handle and flags are held as long so that values typed std:UInt32 in the class comment fit
	 * without going negative. No range check happens here.
	 */
	public final void setHandle(long value)
	{
		handle = value;
	}

	/** 
	 Gets and sets Flags
	*/
	private long flags;
	public final long getFlags()
	{
		return flags;
	}
	
	public final void setFlags(long value)
	{
		flags = value;
	}

	/** 
	 Gets and sets Name
	*/
	private String name;
	public final String getName()
	{
		return name;
	}
	
	public final void setName(String value)
	{
		name = value;
	}

	/** 
	 Gets and sets Data
	*/
	private byte[] data;
	public final byte[] getData()
	{
		return data;
	}
	
	public final void setData(byte[] value)
	{
		data = value;
	}

	/**
	 * All fields start empty: handle and flags are 0, and name and data are null.
	 */
	public NamedStyleRecord(MetaRecord p)
	{
		super(p);
	}

	/** 
	 Determines whether <see cref="NamedStyleRecord"/> is equal to this instance.
	 
	 @param other The <see cref="NamedStyleRecord"/> to compare with this instance.
	 @return <c>true</c> if the specified other is equal; otherwise, <c>false</c>.
	*/
	protected final boolean isEqualTo(NamedStyleRecord other)
	{
		// The base part goes through StyleRecord.equalsFields. Then handle and flags are compared
		// by value, name through stringsEqual and data through equalsBytes.
		return super.equalsFields(other) && getHandle() == other.getHandle() && getFlags() == other.getFlags() && StringFormatter.stringsEqual(getName(), other.getName()) && GraphicsUtils.equalsBytes(getData(), other.getData());
	}

	/** 
	 Determines whether the specified <see cref="System.Object"/>, is equal to this instance.
	 
	 @param obj The <see cref="System.Object"/> to compare with this instance.
	 @return <c>true</c> if the specified <see cref="System.Object"/> is equal to this instance; otherwise, <c>false</c>.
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
		return isEqualTo((NamedStyleRecord)obj);
	}

	/** 
	 Returns a hash code for this instance.
	 
	 @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	*/
	public int hashCode()
	{
		int hashCode = super.hashCode();
		// The int cast keeps the low 32 bits, so a handle of 4294967295 contributes -1. This only
		// shapes the hash, not equality.
		hashCode = (hashCode * 397) ^ (int)getHandle();
		hashCode = (hashCode * 397) ^ (int)getFlags();
		hashCode = (hashCode * 397) ^ (getName() != null ? getName().hashCode() : 0);
		hashCode = (hashCode * 397) ^ (getData() != null ? Arrays.hashCode(getData()) : 0);
		return hashCode;
	}
}
