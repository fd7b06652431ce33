package com.aspose.drawing.internal.tiffbuilders;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.geometry2.SequenceUtils;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

/**
 * Base for builders that collect tag entries for a region of a raster image. Every write and stage
 * hook here does nothing, so subclasses add entries only through the hooks they override.
 */
public class ImageBuilder
{
	private final RasterImage image;
	private final TiffTagSet options;
	private final RectangleInt bounds = new RectangleInt();
	private List<TiffTagEntry> extraEntries;

	/**
	 * The image and options are required, and requestedRect must not be null. Bounds are copied
	 * from it, and an empty rectangle falls back to the whole image bounds.
	 */
	protected ImageBuilder(RasterImage imageToLoadPixelsFrom, TiffTagSet options,
			RectangleInt requestedRect)
	{
	super();
		if (imageToLoadPixelsFrom == null)
		{
			throw new ArgumentNullException("imageToLoadPixelsFrom");
		}
		if (options == null)
		{
			throw new ArgumentNullException("options");
		}
		image = imageToLoadPixelsFrom;
		this.options = options;
		requestedRect.copyTo(bounds);
		extraEntries = new List<TiffTagEntry>();
		if (bounds.isEmpty())
		{
			image.getBounds().copyTo(this.bounds);
		}
	}

	public RasterImage getImage()
	{
		return image;
	}

	public TiffTagSet getOptions()
	{
		return options;
	}

	/**
	 * Returns the field itself rather than a copy.
	 */
	public RectangleInt getBounds()
	{
		return bounds;
	}

	/**
	 * Returns the live list; subclasses append to it through this getter.
	 */
	public List<TiffTagEntry> getExtraEntries()
	{
		return extraEntries;
	}

	/** 
	 Sets the extra TiffTagEntry objects. 
	 
	 @param value Extra entries. Must not be null. 
	*/
	public void setExtraEntries(List<TiffTagEntry> value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		extraEntries = value;
	}

	/** 
	 Merges the options with extra entries. 
	 
	 @param copyExtra 
	 If true and an extra entry is also in the options, the extra entry has 
	 priority. If false, the options value has priority. 
	 @return A TiffTagEntry collection. 
	*/
	public TiffTagEntry[] mergeEntries(boolean copyExtra)
	{
		// With copyExtra false the result lists the options tags first and then the extras whose
		// ids the options lack. With copyExtra true the extras come first. Repeated ids within the
		// extras are all kept.
		List<TiffTagEntry> result = new List<TiffTagEntry>();
		TiffTagEntry[] tags = options.getTags();
		if (!copyExtra)
		{
			for (TiffTagEntry tag : tags)
			{
				result.addItem(tag);
			}
			Iterator<TiffTagEntry> iterator = extraEntries.iterator();
			try
			{
				while (iterator.hasNext())
				{
					TiffTagEntry tag = iterator.next();
					if (!options.hasTag(tag.getTagIdValue()))
					{
						result.addItem(tag);
					}
				}
			}
			finally
			{
				// Release the iterator if it is disposable
				if (TypeHelper.canCast(iterator, Disposable.class))
				{
					((Disposable) iterator).dispose();
				}
			}
		}
		else
		{
			Iterator<TiffTagEntry> iterator = extraEntries.iterator();
			try
			{
				while (iterator.hasNext())
				{
					result.addItem(iterator.next());
				}
			}
			finally
			{
				// Release the iterator if it is disposable
				if (TypeHelper.canCast(iterator, Disposable.class))
				{
					((Disposable) iterator).dispose();
				}
			}
			for (TiffTagEntry tag : tags)
			{
				final int[] tagId = new int[]{tag.getTagIdValue()};
				// Rebuilds the extras array for every options tag, so the cost is the number of
				// tags times the number of extras.
				TiffTagEntry[] filtered = SequenceUtils.filterArray(extraEntries.toArray(new TiffTagEntry[0]), new Predicate<TiffTagEntry>()
				{@Override public boolean invoke(TiffTagEntry entry)
				{
					return entry.getTagIdValue() == tagId[0];
				}}, TiffTagEntry.class);
				if (filtered.length == 0)
				{
					result.addItem(tag);
				}
			}
		}
		return result.toArray(new TiffTagEntry[0]);
	}

	/**
	 * Base no-op; a builder that does not override a hook contributes no entry for it.
	 */
	public void stage01()
	{
	}

	public void stage02()
	{
	}

	public void writeImageWidth()
	{
	}

	public void writeImageLength()
	{
	}

	public void writeBitsPerSample()
	{
	}

	public void writeCompression()
	{
	}

	public void writePhotometricInterpretation()
	{
	}

	public void stage03()
	{
	}

	public void stage04()
	{
	}

	public void stage05()
	{
	}

	public void stage06()
	{
	}

	public void stage07()
	{
	}

	public void stage08()
	{
	}

	public void stage09()
	{
	}

	public void stage10()
	{
	}

	public void writeStripOffsets()
	{
	}

	public void stage11()
	{
	}

	public void writeSamplesPerPixel()
	{
	}

	public void writeRowsPerStrip()
	{
	}

	public void writeStripByteCounts()
	{
	}

	public void stage13()
	{
	}

	public void stage14()
	{
	}

	public void writeXResolution()
	{
	}

	public void writeYResolution()
	{
	}

	public void stage15()
	{
	}

	public void stage16()
	{
	}

	public void stage17()
	{
	}

	public void stage18()
	{
	}

	public void stage19()
	{
	}

	public void stage20()
	{
	}

	public void stage21()
	{
	}

	public void stage22()
	{
	}

	public void stage23()
	{
	}

	public void stage24()
	{
	}

	public void writeResolutionUnit()
	{
	}

	public void stage25()
	{
	}

	public void stage26()
	{
	}

	public void stage27()
	{
	}

	public void stage28()
	{
	}

	public void stage29()
	{
	}

	public void stage30()
	{
	}

	public void stage31()
	{
	}

	public void stage32()
	{
	}

	public void stage33()
	{
	}

	public void stage34()
	{
	}

	public void writeColorMap()
	{
	}

	public void stage36()
	{
	}

	public void stage37()
	{
	}

	public void stage38()
	{
	}

	public void stage39()
	{
	}

	public void stage40()
	{
	}

	public void stage41()
	{
	}

	public void stage42()
	{
	}

	public void stage43()
	{
	}

	public void stage44()
	{
	}

	public void stage45()
	{
	}

	public void stage46()
	{
	}

	public void stage47()
	{
	}

	public void stage48()
	{
	}

	public void stage49()
	{
	}

	public void stage50()
	{
	}

	public void stage51()
	{
	}

	public void stage52()
	{
	}

	public void stage53()
	{
	}

	public void stage54()
	{
	}

	public void stage55()
	{
	}

	public void stage56()
	{
	}

	public void stage57()
	{
	}

	public void stage58()
	{
	}

	public void stage59()
	{
	}

	public void stage60()
	{
	}

	public void stage61()
	{
	}

	public void stage62()
	{
	}

	public void stage63()
	{
	}

	public void stage64()
	{
	}

	public void stage65()
	{
	}

	public void stage66()
	{
	}

	public void stage67()
	{
	}

	public void stage68()
	{
	}

	public void stage69()
	{
	}

	public void stage70()
	{
	}

	public void stage71()
	{
	}

	public void stage72()
	{
	}

	public void stage73()
	{
	}

	public void stage74()
	{
	}

	public void stage75()
	{
	}

	public void stage76()
	{
	}

	public void stage77()
	{
	}

	public void stage78()
	{
	}

	public void stage79()
	{
	}

	public void stage80()
	{
	}

}
