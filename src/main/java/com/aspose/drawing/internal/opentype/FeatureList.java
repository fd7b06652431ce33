package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

/// Feature list table for OpenType font
public class FeatureList extends OpenTypeTable
{
	private final List<Feature> features;

	FeatureList(long offset)
	{
		super(offset);
		this.features = new List<Feature>();
	}

	/// Count of features
	/// @return Int Value
	public final int getFeatureCount()
	{
		return this.features.size();
	}

	/// Gets feature by index
	/// @param index Feature index
	/// @return Feature by index in feature list
	public final Feature getFeature(int index)
	{
		return this.features.get_Item(index);
	}

	/// Gets all features in the feature list
	/// @return Array of features
	public final Feature[] getFeatures()
	{
		return this.features.toArray(new Feature[0]);
	}

	/// Find feature by tag name
	/// @param tag TTF Tag name
	/// @return Feature or null
	public final Feature findFeature(String tag)
	{
		// Tags must be exactly 4 characters, and the first feature with a matching tag is
		// returned.
		if (tag.length() != 4)
		{
			throw new ArgumentException("parameter string Name have length 4 characters");
		}

		for(Feature feature : this.features)
		{
			if (StringFormatter.equals(feature.getTag(), tag))
			{
				return feature;
			}
		}

		return null;
	}

	@Override
	public void parse(FontReader reader)
	{
		reader.seek(this.offset & 0xffffffffL);
		// The count is read as unsigned 16 bits through the masks below.
		int featureCount = reader.readUInt16();
		List<FeatureRecord> headers = new List<FeatureRecord>(featureCount & 0xffff);
	
		// All records are read first because loading a feature seeks elsewhere and would lose the
		// reader position for the remaining records.
		for (int i = 0; i < (featureCount & 0xffff); i++)
		{
			FeatureRecord record = new FeatureRecord();
			record.tag = reader.readString(4);
			record.offset = reader.readUInt16();
			headers.addItem(record);
		}

		this.features.setCapacity(featureCount & 0xffff);
	
		for (int i = 0; i < (featureCount & 0xffff); i++)
		{
			// Feature offsets are relative to the start of this feature list, and the sum is kept
			// within unsigned 32 bits.
			this.features.addItem(OpenTypeTable.loadTable(new Feature((this.offset & 0xffffffffL) + (headers.get_Item(i).offset & 0xffff) & 0xffffffffL, headers.get_Item(i).tag), reader));
		}
	}

	private static class FeatureRecord
	{
		public String tag = StringFormatter.EMPTY;
		public int offset = 0;
	}
}
