/*
 * Holds xNum, xDenom, yNum and yDenom ints on top of BaseRecord's fields, set through setters once
 * an existing record has been wrapped. toString, sameAs and hashCode follow the same field order,
 * each after the base record's part.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class RationalRectRecord extends BaseRecord
{

	private int xNum;

	private int xDenom;

	private int yNum;

	private int yDenom;

	public RationalRectRecord(MetaRecord wrappedRecord)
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
		// Any int, including 0 or a negative value, is stored without checks.
		this.yDenom = value;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("{0}, XNum: {1}, XDenom: {2}, YNum: {3}, YDenom: {4}", new Object[]{super.toString(), this.getXNum(), this.getXDenom(), this.getYNum(), this.getYDenom()});
	}

	protected final boolean sameAs(RationalRectRecord otherRationalRectRecord)
	{
		// Values are compared as stored, so xNum 1 with xDenom 2 does not match xNum 2 with xDenom
		// 4.
		return super.fieldsEqual(otherRationalRectRecord) && this.xNum == otherRationalRectRecord.xNum && this.xDenom == otherRationalRectRecord.xDenom && this.yNum == otherRationalRectRecord.yNum && this.yDenom == otherRationalRectRecord.yDenom;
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
	    return sameAs((RationalRectRecord)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		// Each int goes in unmasked; with a base hash of 0 and xNum 7, this first step yields
		// 0*397 ^ 7 = 7.
		hashCode = (hashCode * 397) ^ (this.xNum);
		hashCode = (hashCode * 397) ^ (this.xDenom);
		hashCode = (hashCode * 397) ^ (this.yNum);
		hashCode = (hashCode * 397) ^ (this.yDenom);
		return hashCode;
	}
}
