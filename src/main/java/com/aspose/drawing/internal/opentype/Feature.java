package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

/// Feature table for Lookup table of GPOS or GSUB TrueType tables
public class Feature extends TaggedTable
{
	private List<Integer> lookupIndices;
	private int featureParams;
	private long featureTag;

	Feature(long offset, String tag)
	{
		super(offset, tag);
		this.lookupIndices = new List<Integer>();
	}

	/// Count of lookups
	/// @return Int Value
	public final int getLookupCount()
	{
		// Lookup indices come from 16-bit counts in the file, so the mask leaves valid sizes
		// unchanged.
		return this.lookupIndices.size() & 0xffff;
	}

	/// Gets lookup index by number
	/// @param index Lookup table index
	/// @return Lookup index by number index from feature list
	public final int getLookupIndex(int index)
	{
		return this.lookupIndices.get_Item(index).intValue();
	}

	public final int[] getLookupIndices()
	{
		// A new array is built on every call.
		return ArrayUtil.unboxInts(this.lookupIndices.toArray(new Integer[0]));
	}

	/// Gets offset to Feature Parameters table for adjustments of stylistc sets
	/// @return Long value of offset
	public final long getFeatureParams()
	{
		return this.featureTag;
	}

	/// Sets offset to Feature Parameters table for adjustments of stylistc sets
	/// @param featureValue Long feature value
	public final void setFeatureParams(long featureValue)
	{
		this.featureTag = featureValue;
	}

	@Override
	public void parse(FontReader reader)
	{
		// The layout is the featureParams offset followed by the lookup index list. The list
		// replaces any earlier one rather than appending to it.
		reader.seek(this.offset & 0xffffffffL);
		this.featureTag = this.featureParams = reader.readUInt16();
		this.lookupIndices = this.readIntegerList(reader);
	}
}
