package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.uri.ObjectUtils;

/** 
 Represents translation record class.
 <code>Translation</code> - <see cref="IntPoint">emf:std:IntPoint</see>
*/
public class TranslateRecord extends AbstractRecord
{
	/** 
	 Gets and sets std:IntPoint
	*/
	private IntPoint translation = new IntPoint();
	public final IntPoint getTranslation()
	{
		return translation;
	}
	
	public final void setTranslation(IntPoint value)
	{
		translation = value;
	}

/**
 * translation starts as a new IntPoint rather than null. setTranslation(null) is still accepted,
 * and hashCode maps null to 0.
 */
public TranslateRecord(MetaRecord p)
	{
		super(p);
	}

	/** 
	 Determines whether <see cref="TranslateRecord  "/> is equal to this instance.
	 
	 @param other The <see cref="TranslateRecord  "/> to compare with this instance.
	 @return <c>true</c> if the specified other is equal; otherwise, <c>false</c>.
	*/
	protected final boolean isEqualTo(TranslateRecord other)
	{
		// The base part goes through AbstractRecord.isEqualTo, and then the translation through
		// IntPoint's equals.
		return super.fieldsEqual(other) && ObjectUtils.equals(translation, other.translation);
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
		return isEqualTo((TranslateRecord)obj);
	}

	/** 
	 Returns a hash code for this instance.
	 
	 @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	*/
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (translation != null ? translation.hashCode() : 0);
		return hashCode;
	}
}
