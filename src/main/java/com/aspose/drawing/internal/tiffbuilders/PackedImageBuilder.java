/*
 * Changes only bits per sample from CompressedImageBuilder: the default becomes {8} instead of
 * {1}, and only the tag 258 entry is appended, not tag 277.
 */
package com.aspose.drawing.internal.tiffbuilders;

import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.geometry2.SequenceUtils;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class PackedImageBuilder extends CompressedImageBuilder
{
	public PackedImageBuilder(RasterImage imageToLoadPixelsFrom,
			TiffTagSet options, RectangleInt requestedRect)
	{
		super(imageToLoadPixelsFrom, options, requestedRect);
	}

	/**
	 * entries[0] throws when setBitsPerSample leaves no tag 258 entry in the tag set.
	 */
	@Override
	public void writeBitsPerSample()
	{
		TiffTagSet sourceOptions = getOptions();
		int[] value =
		{ 8 };
		if (sourceOptions.hasTag(258))
		{
			value = sourceOptions.getBitsPerSample();
		}
		TiffTagSet destOptions = getTagSet();
		destOptions.setBitsPerSample(value);
		TiffTagEntry[] entries = SequenceUtils.filterArray(destOptions.getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 258;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}
}
