/*
 * Builds palette-image tags on top of PackedImageBuilder. Photometric interpretation defaults to 3
 * when the source options lack tag 262, and a color map entry is added.
 */
package com.aspose.drawing.internal.tiffbuilders;

import com.aspose.drawing.internal.geometry2.PaletteFactory;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.geometry2.SequenceUtils;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class IndexedImageBuilder extends PackedImageBuilder
{
	public IndexedImageBuilder(RasterImage imageToLoadPixelsFrom,
			TiffTagSet options, RectangleInt requestedRect)
	{
		super(imageToLoadPixelsFrom, options, requestedRect);
	}

	@Override
	public void writePhotometricInterpretation()
	{
		TiffTagSet sourceOptions = getOptions();
		int value = 3;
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
	 * The palette source is chosen first: PaletteFactory.create(8) when the first bits-per-sample
	 * value is 8, otherwise PaletteFactory.getDefault(), which a null array also gets. The default
	 * map is read from the tag set after setSource, and a tag 320 in the source options overrides
	 * it. Example: bits per sample {4} without tag 320 uses the default palette's map.
	 */
	@Override
	public void writeColorMap()
	{
		TiffTagSet sourceOptions = getOptions();
		int[] bpsValues = sourceOptions.getBitsPerSample();
		TiffTagSet destOptions = getTagSet();
		destOptions
			.setSource(bpsValues != null && bpsValues[0] == 8 ? PaletteFactory.create(8)
					: PaletteFactory.getDefault());
		int[] value = destOptions.getColorMap();
		if (sourceOptions.hasTag(320))
		{
			value = sourceOptions.getColorMap();
		}
		destOptions.setColorMap(value);
		TiffTagEntry[] entries = SequenceUtils.filterArray(destOptions.getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 320;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}
}
