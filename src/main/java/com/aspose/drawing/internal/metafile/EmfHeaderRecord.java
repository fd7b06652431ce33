package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf.EmfHeader;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import java.util.Arrays;

/** 
 EMF metafile header record.
 <code>EmfHeader</code> - std:EmfHeader
 <code>RecordBuffer</code> - std:EmfHeaderRecordBuffer
 <code>DescriptionBuffer</code> - std:EmfDescriptionBuffer
 <code>Description</code> - std:EmfDescription
*/
public class EmfHeaderRecord extends MetaRecord
{
	/** 
	 Gets and sets EmfHeader
	*/
	private EmfHeader header;
	public final EmfHeader getHeader()
	{
		return header;
	}
	
	public final void setHeader(EmfHeader value)
	{
		header = value;
	}

	/** 
	 Gets and sets EmfHeaderRecordBuffer
	*/
	private byte[] recordBuffer;
	public final byte[] getRecordBuffer()
	{
		return recordBuffer;
	}
	
	public final void setRecordBuffer(byte[] value)
	{
		recordBuffer = value;
	}

	/** 
	 Gets and sets EmfDescriptionBuffer
	*/
	private byte[] descriptionBuffer;
	public final byte[] getDescriptionBuffer()
	{
		return descriptionBuffer;
	}
	
	public final void setDescriptionBuffer(byte[] value)
	{
		descriptionBuffer = value;
	}

	/** 
	 Gets and sets EmfDescription
	*/
	private String description;
	public final String getDescription()
	{
		return description;
	}
	
	public final void setDescription(String value)
	{
		description = value;
	}

	/**
	 * Starts with a fresh, empty EmfHeader. The record buffer, description buffer and description
	 * stay null until they are set.
	 */
	public EmfHeaderRecord(MetaRecord p)
	{
		super(p);
		setHeader(new EmfHeader());
	}

	/** 
	 Initializes a new instance of the <see cref="EmfHeaderRecord  "/> class.
	 
	 @param other The other.
	*/
	public EmfHeaderRecord(EmfHeaderRecord other) 
	{
		// Copies references, not contents. The header object and both byte arrays are shared with
		// other, so changing one record's arrays in place shows in the other.
		super(other);
		this.setDescription(other.getDescription());
		this.setDescriptionBuffer(other.getDescriptionBuffer());
		this.setHeader(other.getHeader());
		this.setRecordBuffer(other.getRecordBuffer());
	}

	/**
	 * Unlike the MetaRecord constructor, this one leaves the header null. equals and hashCode both
	 * accept a null header.
	 */
	public EmfHeaderRecord(Context context)
	{
		super(context);
	}

	/** 
	 Returns a <see cref="System.String"/> that represents this instance.
	 
	 @return A <see cref="System.String"/> that represents this instance.
	*/
	public String toString()
	{
		return StringFormatter.format("{0}, EmfHeader: {1}, EmfHeaderRecordBuffer: {2}, EmfDescriptionBuffer: {3}, EmfDescription: {4}", new Object[]{super.toString(), getHeader(), getRecordBuffer(), getDescriptionBuffer(), getDescription()});
	}

	/** 
	 Determines whether <see cref="EmfHeaderRecord  "/> is equal to this instance.
	 
	 @param other The other.
	 @return <c>true</c> if the specified other is equal; otherwise, <c>false</c>.
	*/
	protected final boolean isEqualTo(EmfHeaderRecord other)
	{
		// The base fields must match through fieldsEqual, and then all four fields here. Header
		// equality is left to EmfHeader's own equals by way of ObjectUtils.
		return super.fieldsEqual(other) && ObjectUtils.equals(getHeader(), other.getHeader()) && GraphicsUtils.equalsBytes(getRecordBuffer(), other.getRecordBuffer()) && GraphicsUtils.equalsBytes(getDescriptionBuffer(), other.getDescriptionBuffer()) && StringFormatter.stringsEqual(getDescription(), other.getDescription());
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
		// Requires the exact same runtime class, so a subclass such as ExtendedHeaderRecord never
		// equals a plain EmfHeaderRecord, even when the shared fields are identical.
		if (ObjectUtils.classOf(obj) != ObjectUtils.classOf(this))
		{
			return false;
		}
		return isEqualTo((EmfHeaderRecord)obj);
	}

	/** 
	 Returns a hash code for this instance.
	 
	 @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	*/
	public int hashCode()
	{
		// Each field is folded in as h * 397 ^ fieldHash, and a null field contributes 0. For
		// example, h = 2 and a field hash of 5 give 794 ^ 5 = 799. Overflow wraps silently in int
		// arithmetic.
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (getHeader() != null ? getHeader().hashCode() : 0);
		hashCode = (hashCode * 397) ^ (getRecordBuffer() != null ? Arrays.hashCode(getRecordBuffer()) : 0);
		hashCode = (hashCode * 397) ^ (getDescriptionBuffer() != null ? Arrays.hashCode(getDescriptionBuffer()) : 0);
		hashCode = (hashCode * 397) ^ (getDescription() != null ? getDescription().hashCode() : 0);
		return hashCode;
	}
}
