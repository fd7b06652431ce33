/*
 * Holds a single long region mode on top of AbstractRecord's fields, set after an existing record
 * is wrapped. toString shows the mode through the RegionCombineMode enum, while equality and
 * hashing use the raw number.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.gdi.RegionCombineMode;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class RegionModeRecord extends AbstractRecord
{

	private long regionMode;

	public RegionModeRecord(MetaRecord wrappedRecord)
	{
		super(wrappedRecord);
	}

	public final long getRegionMode()
	{
		return this.regionMode;
	}

	public final void setRegionMode(long value)
	{
		this.regionMode = value;
	}

	@Override
	public String toString()
	{
		// EnumExtensions.toString renders the long against RegionCombineMode. The text therefore
		// depends on that enum's members, since the setter accepts any value.
		return StringFormatter.format("{0}, RegionMode: {1}", new Object[]{super.toString(), EnumExtensions.toString(RegionCombineMode.class, this.getRegionMode())});
	}

	protected final boolean sameAs(RegionModeRecord otherRegionModeRecord)
	{
		return super.fieldsEqual(otherRegionModeRecord) && this.regionMode == otherRegionModeRecord.regionMode;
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
	    return sameAs((RegionModeRecord)obj);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		// The cast drops the upper 32 bits of the mode before the XOR.
		hashCode = (hashCode * 397) ^ (int)(this.regionMode);
		return hashCode;
	}
}
