/*
 * Stores four ints, xNum, xDenom, yNum and yDenom, on top of BaseRecord's fields, filled through
 * setters after an existing record is wrapped. toString lists all four, and sameAs and hashCode
 * use them alongside the base fields.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class RationalPointRecord extends BaseRecord
{

	private int xNum;

	private int xDenom;

	private int yNum;

	private int yDenom;

	public RationalPointRecord(MetaRecord wrappedRecord)
	{
		super(wrappedRecord);
	}

	public final int getXNum()
	{
		return this.xNum;
	}

	public final void setXNum(int value)
	{
		this.xNum = value;
	}

	public final int getXDenom()
	{
		return this.xDenom;
	}

	public final void setXDenom(int value)
	{
		this.xDenom = value;
	}

	public final int getYNum()
	{
		return this.yNum;
	}

	public final void setYNum(int value)
	{
		this.yNum = value;
	}

	public final int getYDenom()
	{
		return this.yDenom;
	}

	public final void setYDenom(int value)
	{
		// No field is divided by another anywhere in this class, so 0 in xDenom or yDenom is
		// stored and printed like any other value.
		this.yDenom = value;
	}

	@Override
	public String toString()
	{
		// Prints the four values in XNum, XDenom, YNum, YDenom order after the base record's own
		// text.
		return StringFormatter.format("{0}, XNum: {1}, XDenom: {2}, YNum: {3}, YDenom: {4}", new Object[]{super.toString(), this.getXNum(), this.getXDenom(), this.getYNum(), this.getYDenom()});
	}

	protected final boolean sameAs(RationalPointRecord otherRationalPointRecord)
	{
		return super.fieldsEqual(otherRationalPointRecord) && this.xNum == otherRationalPointRecord.xNum && this.xDenom == otherRationalPointRecord.xDenom && this.yNum == otherRationalPointRecord.yNum && this.yDenom == otherRationalPointRecord.yDenom;
	}

	@Override
	public boolean equals(Object obj)
	{
	    if (ObjectUtils.referenceEquals(null, obj))
	        return false;
	    if (ObjectUtils.referenceEquals(this, obj)) 
	        return true;
	    if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))           // check for types
	        return false;
	    return sameAs((RationalPointRecord)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		// Worked example with a base hash of 0 and fields 1, 2, 3 and 4: the steps give 1, 399,
		// 158400 and finally 62884804.
		hashCode = (hashCode * 397) ^ (this.xNum);
		hashCode = (hashCode * 397) ^ (this.xDenom);
		hashCode = (hashCode * 397) ^ (this.yNum);
		hashCode = (hashCode * 397) ^ (this.yDenom);
		return hashCode;
	}
}
