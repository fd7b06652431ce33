/*
 * Fills a small set of baseline tags for the output image. Each overridden hook picks a value: the
 * bounds for width and length, otherwise the source options' value when getOptions() has the tag,
 * else a fixed default. It stores that value in this builder's own tag set through the matching
 * setter, then finds the entry with that tag id in getTagSet().getTags() and appends it to
 * getExtraEntries(). Each call appends again, so calling a hook twice leaves two entries for the
 * same tag. Subclasses change defaults by overriding single hooks or by replacing the tag set
 * through setTagSet.
 */
package com.aspose.drawing.internal.tiffbuilders;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.geometry2.SequenceUtils;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class CompressedImageBuilder extends ImageBuilder
{
	/**
	 * Destination set that the hooks write into and read entries back from; RunLengthImageBuilder
	 * replaces it in its constructor.
	 */
	private TiffTagSet tagSet = new TiffTagSet(13);

	public CompressedImageBuilder(RasterImage imageToLoadPixelsFrom,
			TiffTagSet options, RectangleInt requestedRect)
	{
		super(imageToLoadPixelsFrom, options, requestedRect);
	}

	public TiffTagSet getTagSet()
	{
		return tagSet;
	}

	public void setTagSet(TiffTagSet value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		tagSet = value;
	}

	/**
	 * Width comes from the bounds, not the source options, and & 0xffffffffL reads the int as
	 * unsigned, so -1 would become 4294967295. entries[0] needs setImageWidth to leave a tag 256
	 * entry in getTags(); otherwise an ArrayIndexOutOfBoundsException is thrown.
	 */
	@Override
	public void writeImageWidth()
	{
		TiffTagSet destOptions = getTagSet();
		destOptions.setImageWidth(getBounds().getWidth() & 0xffffffffL);
		TiffTagEntry[] entries = SequenceUtils.filterArray(destOptions.getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 256;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}

	/**
	 * Same pattern as writeImageWidth, using the bounds' height and tag 257.
	 */
	@Override
	public void writeImageLength()
	{
		TiffTagSet destOptions = getTagSet();
		destOptions.setImageLength(getBounds().getHeight() & 0xffffffffL);
		TiffTagEntry[] entries = SequenceUtils.filterArray(destOptions.getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 257;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}

	/**
	 * Defaults to {1} when the source lacks tag 258. Unlike the other hooks, it appends every
	 * entry tagged 258 or 277, so it adds zero, one or two entries and never indexes an empty
	 * result.
	 */
	@Override
	public void writeBitsPerSample()
	{
		TiffTagSet sourceOptions = getOptions();
		int[] value =
		{ 1 };
		if (sourceOptions.hasTag(258))
		{
			value = sourceOptions.getBitsPerSample();
		}
		TiffTagSet destOptions = getTagSet();
		destOptions.setBitsPerSample(value);
		for (TiffTagEntry entry : SequenceUtils.filterArray(destOptions.getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 258 ||
				entry.getTagIdValue() == 277;
		}}, TiffTagEntry.class))
		{
			getExtraEntries().addItem(entry);
		}
	}

	/**
	 * Defaults to 1 when the source has no tag 259.
	 */
	@Override
	public void writeCompression()
	{
		TiffTagSet sourceOptions = getOptions();
		int value = 1;
		if (sourceOptions.hasTag(259))
		{
			value = sourceOptions.getCompression();
		}
		TiffTagSet destOptions = getTagSet();
		destOptions.setCompression(value);
		TiffTagEntry[] entries = SequenceUtils.filterArray(destOptions.getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 259;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}

	/**
	 * Defaults to 0 when the source has no tag 262; IndexedImageBuilder and RunLengthImageBuilder
	 * override this hook with defaults 3 and 2.
	 */
	@Override
	public void writePhotometricInterpretation()
	{
		TiffTagSet sourceOptions = getOptions();
		int value = 0;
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
	 * Without tag 273 the default is a single offset of 0.
	 */
	@Override
	public void writeStripOffsets()
	{
		TiffTagSet sourceOptions = getOptions();
		long[] value =
		{ 0 };
		if (sourceOptions.hasTag(273))
		{
			value = sourceOptions.getStripOffsets();
		}
		TiffTagSet destOptions = getTagSet();
		destOptions.setStripOffsets(value);
		TiffTagEntry[] entries = SequenceUtils.filterArray(destOptions.getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 273;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}

	/**
	 * Without tag 278 the default is 0xffffffffL, the largest unsigned 32-bit value.
	 */
	@Override
	public void writeRowsPerStrip()
	{
		TiffTagSet sourceOptions = getOptions();
		long value = 0xffffffffL;
		if (sourceOptions.hasTag(278))
		{
			value = sourceOptions.getRowsPerStrip();
		}
		TiffTagSet destOptions = getTagSet();
		destOptions.setRowsPerStrip(value);
		TiffTagEntry[] entries = SequenceUtils.filterArray(destOptions.getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 278;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}

	/**
	 * Without tag 279 the default is a single byte count of 0.
	 */
	@Override
	public void writeStripByteCounts()
	{
		TiffTagSet sourceOptions = getOptions();
		long[] value =
		{ 0 };
		if (sourceOptions.hasTag(279))
		{
			value = sourceOptions.getStripByteCounts();
		}
		TiffTagSet destOptions = getTagSet();
		destOptions.setStripByteCounts(value);
		TiffTagEntry[] entries = SequenceUtils.filterArray(destOptions.getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 279;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}

	/**
	 * Without tag 282 the default is Rational64(96L); writeYResolution does the same for tag 283.
	 */
	@Override
	public void writeXResolution()
	{
		TiffTagSet sourceOptions = getOptions();
		Rational64 value = new Rational64(96L);
		if (sourceOptions.hasTag(282))
		{
			value = sourceOptions.getXResolution();
		}
		TiffTagSet destOptions = getTagSet();
		destOptions.setXResolution(value);
		TiffTagEntry[] entries = SequenceUtils.filterArray(destOptions.getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 282;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}

	@Override
	public void writeYResolution()
	{
		TiffTagSet sourceOptions = getOptions();
		Rational64 value = new Rational64(96L);
		if (sourceOptions.hasTag(283))
		{
			value = sourceOptions.getYResolution();
		}
		TiffTagSet destOptions = getTagSet();
		destOptions.setYResolution(value);
		TiffTagEntry[] entries = SequenceUtils.filterArray(destOptions.getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 283;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}

	/**
	 * Defaults to 2 when the source has no tag 296.
	 */
	@Override
	public void writeResolutionUnit()
	{
		TiffTagSet sourceOptions = getOptions();
		int value = 2;
		if (sourceOptions.hasTag(296))
		{
			value = sourceOptions.getResolutionUnit();
		}
		TiffTagSet destOptions = getTagSet();
		destOptions.setResolutionUnit(value);
		TiffTagEntry[] entries = SequenceUtils.filterArray(destOptions.getTags(), new Predicate<TiffTagEntry>()
		{@Override public boolean invoke(TiffTagEntry entry)
		{
			return entry.getTagIdValue() == 296;
		}}, TiffTagEntry.class);
		getExtraEntries().addItem(entries[0]);
	}
}
