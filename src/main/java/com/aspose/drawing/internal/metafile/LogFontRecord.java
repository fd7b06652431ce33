package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.emf.LogFont2;
import com.aspose.drawing.internal.uri.ObjectUtils;

/** 
 Represents a logical font record.
 <code>LogFont</code> - emf:LogFont
*/
public class LogFontRecord extends BaseRecord
{
	/** 
	 Gets and sets LogFont
	*/
	private LogFont2 logFont;
	public final LogFont2 getLogFont()
	{
		return logFont;
	}
	
	public final void setLogFont(LogFont2 value)
	{
		logFont = value;
	}

/**
 * logFont starts null, and hashCode maps that to 0.
 */
public LogFontRecord(MetaRecord p)
	{
		super(p);
	}

	/** 
	 Determines whether <see cref="LogFontRecord  "/> is equal to this instance.
	 
	 @param other The other.
	 @return <c>true</c> if the specified other is equal; otherwise, <c>false</c>.
	*/
	protected final boolean isEqualTo(LogFontRecord other)
	{
		// The base part goes through BaseRecord.isEqualTo, and then the font through LogFont2's
		// equals by way of ObjectUtils.
		return super.fieldsEqual(other) && ObjectUtils.equals(getLogFont(), other.getLogFont());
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
		return isEqualTo((LogFontRecord)obj);
	}

	/** 
	 Returns a hash code for this instance.
	 
	 @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	*/
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (getLogFont() != null ? getLogFont().hashCode() : 0);
		return hashCode;
	}
}
