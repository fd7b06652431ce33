/*
 * Holds what every builder shares: the source raster image, the source tag options, the pixel
 * bounds to build and the list of extra entries that hooks append to. The constructor fixes image,
 * options and bounds once, while the extra list can be swapped through setExtraEntries.
 * mergeEntries joins the option tags and the extra entries into one array, deciding per tag id
 * which side wins.
 */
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
 * Base for builders that collect tag entries for a region of a raster image. Every write
 * hook here does nothing, so subclasses add entries only through the hooks they override.
 */
public class ImageBuilder
{
	private final RasterImage image;
	private final TiffTagSet options;
	/**
	 * A separate instance owned by the builder; getBounds returns this instance itself, not a
	 * copy.
	 */
	private final RectangleInt bounds = new RectangleInt();
	private List<TiffTagEntry> extraEntries;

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
		// copyTo fills bounds from requestedRect. An empty result means the whole image, so the
		// image's bounds are copied over it.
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

	public RectangleInt getBounds()
	{
		return bounds;
	}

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
		// Example: option tags {256, 259} and extras {259, 273}. With copyExtra false the result
		// is 256, 259 from the options, then 273; with true it is 259 from the extras, 273, then
		// 256. Repeated ids within the extras are all kept in both modes.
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
					// Matches by tag id through options.hasTag, not by entry identity.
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
				// One-element array so the anonymous predicate can read the current tag id.
				final int[] tagId = new int[]{tag.getTagIdValue()};
				// The extras array is rebuilt for every option tag, so the cost grows with both
				// counts.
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
	 * Each hook takes no arguments and returns nothing. An overriding hook reads getOptions() and
	 * records its result through getExtraEntries(), as CompressedImageBuilder does.
	 */
	public void writeNewSubfileType()
	{
	}

	public void writeSubfileType()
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

	public void writeThresholding()
	{
	}

	public void writeCellWidth()
	{
	}

	public void writeCellLength()
	{
	}

	public void writeFillOrder()
	{
	}

	public void writeDocumentName()
	{
	}

	public void writeImageDescription()
	{
	}

	public void writeMake()
	{
	}

	public void writeModel()
	{
	}

	public void writeStripOffsets()
	{
	}

	public void writeOrientation()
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

	public void writeMinSampleValue()
	{
	}

	public void writeMaxSampleValue()
	{
	}

	public void writeXResolution()
	{
	}

	public void writeYResolution()
	{
	}

	public void writePlanarConfiguration()
	{
	}

	public void writePageName()
	{
	}

	public void writeXPosition()
	{
	}

	public void writeYPosition()
	{
	}

	public void writeFreeOffsets()
	{
	}

	public void writeFreeByteCounts()
	{
	}

	public void writeGrayResponseUnit()
	{
	}

	public void writeGrayResponseCurve()
	{
	}

	public void writeT4Options()
	{
	}

	public void writeT6Options()
	{
	}

	public void writeResolutionUnit()
	{
	}

	public void writePageNumber()
	{
	}

	public void writeColorResponseUnit()
	{
	}

	public void writeTransferFunction()
	{
	}

	public void writeSoftware()
	{
	}

	public void writeDateTime()
	{
	}

	public void writeArtist()
	{
	}

	public void writeHostComputer()
	{
	}

	public void writePredictor()
	{
	}

	public void writeWhitePoint()
	{
	}

	public void writePrimaryChromaticities()
	{
	}

	public void writeColorMap()
	{
	}

	public void writeHalftoneHints()
	{
	}

	public void writeTileWidth()
	{
	}

	public void writeTileLength()
	{
	}

	public void writeTileOffsets()
	{
	}

	public void writeTileByteCounts()
	{
	}

	public void writeBadFaxLines()
	{
	}

	public void writeCleanFaxData()
	{
	}

	public void writeConsecutiveBadFaxLines()
	{
	}

	public void writeSubIfd()
	{
	}

	public void writeInkSet()
	{
	}

	public void writeInkNames()
	{
	}

	public void writeNumberOfInks()
	{
	}

	public void writeDotRange()
	{
	}

	public void writeTargetPrinter()
	{
	}

	public void writeExtraSamples()
	{
	}

	public void writeSampleFormat()
	{
	}

	public void writeSMinSampleValue()
	{
	}

	public void writeSMaxSampleValue()
	{
	}

	public void writeTransferRange()
	{
	}

	public void writeClipPath()
	{
	}

	public void writeXClipPathUnits()
	{
	}

	public void writeYClipPathUnits()
	{
	}

	public void writeIndexed()
	{
	}

	public void writeJpegTables()
	{
	}

	public void writeOpiProxy()
	{
	}

	public void writeJpegProc()
	{
	}

	public void writeJpegInterchangeFormat()
	{
	}

	public void writeJpegInterchangeFormatLength()
	{
	}

	public void writeJpegRestartInterval()
	{
	}

	public void writeJpegLosslessPredictors()
	{
	}

	public void writeJpegPointTransforms()
	{
	}

	public void writeJpegQTables()
	{
	}

	public void writeJpegDCTables()
	{
	}

	public void writeJpegACTables()
	{
	}

	public void writeYCbCrCoefficients()
	{
	}

	public void writeYCbCrSubSampling()
	{
	}

	public void writeYCbCrPositioning()
	{
	}

	public void writeReferenceBlackWhite()
	{
	}

	public void writeXmlPacket()
	{
	}

	public void writeOpiImageId()
	{
	}

	public void writeRefPts()
	{
	}

	public void writeCopyright()
	{
	}

	public void writePhotoshopResources()
	{
	}

	public void writeExifIfdPointer()
	{
	}

	public void writeIccProfile()
	{
	}

}
