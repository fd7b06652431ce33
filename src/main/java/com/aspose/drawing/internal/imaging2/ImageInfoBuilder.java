/*
 * Builds a FormatEntryCollection describing an image. The bmp-id entry carries a code mapped from
 * bits of the data length. The jpeg-id entry carries a layer count. A TIFF whose initialize result
 * has IFD settings also gets a gif-id entry, carrying ImageSettings filled from its tags. Other
 * images get only the first two entries.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.gifformat.GifBlock;
import com.aspose.drawing.internal.gif4.GifImage;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.imageformats.FormatEntry;
import com.aspose.drawing.internal.imageformats.FormatEntryCollection;
import com.aspose.drawing.internal.imageformats.FormatGuids;
import com.aspose.drawing.internal.imageformats.ImageSettings;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.tiff.TiffFrame2;
import com.aspose.drawing.internal.tiff.TiffImage;

import java.util.ArrayList;
import java.util.List;

public final class ImageInfoBuilder
{
	public static FormatEntryCollection build(Image3 image)
	{
		FormatEntryCollection entries = new FormatEntryCollection();
		entries.getEntries().add(new FormatEntry(FormatGuids.bmpFormatId, mapFlags((int)image.getDataLength())));
		entries.getEntries().add(new FormatEntry(FormatGuids.jpegFormatId, countLayers(image)));
		if (TypeHelper.is(image, TiffImage.class))
		{
			TiffImage tiff = (TiffImage)image;
			if (tiff.initialize() != null && tiff.initialize().getIfdSettings() != null)
			{
				com.aspose.drawing.internal.tiff6.TiffTagSet tags = tiff.initialize().getIfdSettings();
				// True only for photometric interpretation 5, exactly four bits-per-sample values
				// that are all 8 or all 16, and compression 1, 5, 7 or 32773. {8,8,8,8} with
				// compression 5 passes, while {8,8,8,16} fails.
				boolean isCompressable = tags.getPhotometricInterpretation() == 5 && tags.getBitsPerSample() != null && tags.getBitsPerSample().length == 4 && tags.getBitsPerSample()[1] == tags.getBitsPerSample()[0] && tags.getBitsPerSample()[2] == tags.getBitsPerSample()[0] && tags.getBitsPerSample()[3] == tags.getBitsPerSample()[0] && (tags.getBitsPerSample()[0] == 8 || tags.getBitsPerSample()[0] == 16) && (tags.getCompression() == 1 || tags.getCompression() == 5 || tags.getCompression() == 7 || tags.getCompression() == 32773);
				// True when there are no extra samples, or when the first extra sample is 1.
				boolean isAlphaPremultiplied = tags.getExtraSamples() == null || tags.getExtraSamples().length == 0 || tags.getExtraSamples()[0] == 1;
				ImageSettings settings = new ImageSettings();
				settings.setEnabled(isCompressable);
				settings.setLocked(isAlphaPremultiplied);
				settings.setLeft(tags.getPhotometricInterpretation());
				// Top is left at its default when bits per sample is null or empty.
				if (tags.getBitsPerSample() != null && tags.getBitsPerSample().length > 0)
				{
					settings.setTop(tags.getBitsPerSample()[0]);
				}

				settings.setRight(tags.getSamplesPerPixel());
				entries.getEntries().add(new FormatEntry(FormatGuids.gifFormatId, settings));
			}
		}

		return entries;
	}
	// Maps the image flag bits to a format code; earlier checks take precedence.
	private static int mapFlags(int flags)
	{
		// Example: flags 0x18 has bits 0x10 and 8 set; the 0x10 check comes first, so the result
		// is 3. Flags with none of these bits give 0.
		if ((flags & 2L) == 2L)
		{
			return 1;
		}
		if ((flags & 0x10L) == 16L)
		{
			return 3;
		}
		if ((flags & 8L) == 8L)
		{
			return 2;
		}
		if ((flags & 4L) == 4L)
		{
			return 4;
		}
		if ((flags & 0x20L) == 32L)
		{
			return 5;
		}

		return 0;
	}

	/**
	 * Counts GifFrame blocks for a GIF and non-hidden frames for a TIFF. Any other image counts as
	 * one layer.
	 */
	private static int countLayers(Image3 image)
	{
		if (image instanceof GifImage)
		{
			GifImage g = (GifImage)image;

			int count = 0;

			for (GifBlock block : g.unbindOwner())
			{
				if (block instanceof GifFrame)
				{
					count++;
				}
			}

			return count;
		}

		if (image instanceof TiffImage)
		{
			return removeHidden(((TiffImage)image).getFrames()).length;
		}

		return 1;
	}

	/**
	 * Keeps, in order, the frames whose subfile type has bit 1 clear. Subfile types 0, 1 and 2
	 * keep the first and third frames.
	 */
	public static TiffFrame2[] removeHidden(TiffFrame2[] frames)
	{
		List<TiffFrame2> visible = new ArrayList<TiffFrame2>();
		TiffFrame2[] all = frames;
		int count = frames.length;

		for (int index = 0; index < count; ++index)
		{
			TiffFrame2 frame = all[index];
			if ((frame.getIfdSettings().getSubfileType() & 1L) == 0L)
			{
				visible.add(frame);
			}
		}

		return visible.toArray(new TiffFrame2[visible.size()]);
	}
}
