/*
 * Builds tags on top of PackedImageBuilder with its own TiffTagSet(14), bits per sample defaulting
 * to {8, 8, 8} and photometric interpretation defaulting to 2. writeBitsPerSample and
 * writeSamplesPerPixel both go through createTags, which writes bits per sample into the tag set
 * and returns it. They then append the entry with tag 258 or 277 respectively.
 */
package com.aspose.drawing.internal.tiffbuilders;

import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.geometry2.SequenceUtils;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class RunLengthImageBuilder extends PackedImageBuilder
{
	private static final int[] DEFAULT_BITS_PER_SAMPLE =
	{ 8, 8, 8 };

	public RunLengthImageBuilder(RasterImage imageToLoadPixelsFrom,
			TiffTagSet options, RectangleInt requestedRect)
	{
		super(imageToLoadPixelsFrom, options, requestedRect);
		// Replaces the tag set created by CompressedImageBuilder's field initializer, so every
		// hook uses this one.
		setTagSet(new TiffTagSet(14));
	}

	@Override
	public void writeBitsPerSample()
	{
		TiffTagEntry[] entries = SequenceUtils.filterArray(createTags(getOptions()).getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 258;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}

	@Override
	public void writePhotometricInterpretation()
	{
		TiffTagSet sourceOptions = getOptions();
		int value = 2;
		if (sourceOptions.hasTag(262))
		{
			value = sourceOptions.getPhotometricInterpretation();
		}
		TiffTagSet destOptions = getTagSet();
		destOptions.setPhotometricInterpretation(value);
		TiffTagEntry[] entries = SequenceUtils.filterArray(destOptions.getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 262;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}

	/**
	 * Has no value of its own: tag 277 must be in the tag set after createTags sets bits per
	 * sample, or entries[0] throws.
	 */
	@Override
	public void writeSamplesPerPixel()
	{
		TiffTagEntry[] entries = SequenceUtils.filterArray(createTags(getOptions()).getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 277;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}

	/**
	 * Mutates and returns the shared tag set, so calling both hooks sets bits per sample twice to
	 * the same value.
	 */
	private TiffTagSet createTags(TiffTagSet sourceOptions)
	{
		int[] value = RunLengthImageBuilder.DEFAULT_BITS_PER_SAMPLE;
		if (sourceOptions.hasTag(258))
		{
			value = sourceOptions.getBitsPerSample();
		}
		TiffTagSet destOptions = getTagSet();
		destOptions.setBitsPerSample(value);
		return destOptions;
	}
}
