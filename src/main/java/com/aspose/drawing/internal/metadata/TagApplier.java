package com.aspose.drawing.internal.metadata;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.tiffbuilders.ImageBuilder;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tagsets.DefaultTagSetList;
import com.aspose.drawing.internal.tagsets.TagSetList;

/**
 * Asks the builder to add each tag named by the tag list, one builder call per tag id.
 */
public class TagApplier
{
	private final ImageBuilder builder;
	private final TagSetList tagSet;
	private final boolean skipExisting;

	/**
	 * Defaults to skipping tags the image options already hold.
	 */
	public TagApplier(ImageBuilder builder)
	{
		this(builder, true);
	}

	public TagApplier(ImageBuilder builder, boolean skipExisting)
	{
		this(builder, null, skipExisting);
	}

	public TagApplier(ImageBuilder builder, TagSetList tagSet, boolean skipExisting)
	{
		if (builder == null)
		{
			throw new ArgumentNullException("builder");
		}

		this.skipExisting = skipExisting;
		this.builder = builder;
		// A null list falls back to DefaultTagSetList, so tagSet is never null.
		this.tagSet = tagSet != null ? tagSet : new DefaultTagSetList();
	}

	/**
	 * Builder calls follow the list's order, not tag-id order. DefaultTagSetList puts 259 before
	 * 258 and 320 before 273, so reordering a list reorders the added tags.
	 */
	public void applyTags(TiffTagSet imageOptions)
	{
		if (imageOptions == null)
		{
			throw new ArgumentNullException("imageOptions");
		}

		// The list may hand back its own array, as DefaultTagSetList does; this loop only reads
		// it.
		for (int tagId : tagSet.getTagIds())
		{
			// With skipExisting, tags already present in imageOptions are left untouched. Without
			// it, every listed tag is added, even ones already present.
			if (!(skipExisting && imageOptions.hasTag(tagId)))
			{
				// case labels are TIFF tag ids
				switch (tagId)
				{
					case 254:
						this.builder.addNewSubfileType();
						break;
					case 255:
						this.builder.addSubfileType();
						break;
					case 256:
						this.builder.addImageWidth();
						break;
					case 257:
						this.builder.addImageLength();
						break;
					case 258:
						this.builder.addBitsPerSample();
						break;
					case 259:
						this.builder.addCompression();
						break;
					case 262:
						this.builder.addPhotometricInterpretation();
						break;
					case 263:
						this.builder.addThresholding();
						break;
					case 264:
						this.builder.addCellWidth();
						break;
					case 265:
						this.builder.addCellLength();
						break;
					case 266:
						this.builder.addFillOrder();
						break;
					case 269:
						this.builder.addDocumentName();
						break;
					case 270:
						this.builder.addImageDescription();
						break;
					case 271:
						this.builder.addMake();
						break;
					case 272:
						this.builder.addModel();
						break;
					case 273:
						this.builder.addStripOffsets();
						break;
					case 274:
						this.builder.addOrientation();
						break;
					case 277:
						this.builder.addSamplesPerPixel();
						break;
					case 278:
						this.builder.addRowsPerStrip();
						break;
					case 279:
						this.builder.addStripByteCounts();
						break;
					case 280:
						this.builder.addMinSampleValue();
						break;
					case 281:
						this.builder.addMaxSampleValue();
						break;
					case 282:
						this.builder.addXResolution();
						break;
					case 283:
						this.builder.addYResolution();
						break;
					case 284:
						this.builder.addPlanarConfiguration();
						break;
					case 285:
						this.builder.addPageName();
						break;
					case 286:
						this.builder.addXPosition();
						break;
					case 287:
						this.builder.addYPosition();
						break;
					case 288:
						this.builder.addFreeOffsets();
						break;
					case 289:
						this.builder.addFreeByteCounts();
						break;
					case 290:
						this.builder.addGrayResponseUnit();
						break;
					case 291:
						this.builder.addGrayResponseCurve();
						break;
					case 292:
						this.builder.addT4Options();
						break;
					case 293:
						this.builder.addT6Options();
						break;
					case 296:
						this.builder.addResolutionUnit();
						break;
					case 297:
						this.builder.addPageNumber();
						break;
					case 300:
						this.builder.addColorResponseUnit();
						break;
					case 301:
						this.builder.addTransferFunction();
						break;
					case 305:
						this.builder.addSoftware();
						break;
					case 306:
						this.builder.addDateTime();
						break;
					case 315:
						this.builder.addArtist();
						break;
					case 316:
						this.builder.addHostComputer();
						break;
					case 317:
						this.builder.addPredictor();
						break;
					case 318:
						this.builder.addWhitePoint();
						break;
					case 319:
						this.builder.addPrimaryChromaticities();
						break;
					case 320:
						this.builder.addColorMap();
						break;
					case 321:
						this.builder.addHalftoneHints();
						break;
					case 322:
						this.builder.addTileWidth();
						break;
					case 323:
						this.builder.addTileLength();
						break;
					case 324:
						this.builder.addTileOffsets();
						break;
					case 325:
						this.builder.addTileByteCounts();
						break;
					case 326:
						this.builder.addBadFaxLines();
						break;
					case 327:
						this.builder.addCleanFaxData();
						break;
					case 328:
						this.builder.addConsecutiveBadFaxLines();
						break;
					case 330:
						this.builder.addSubIfds();
						break;
					case 332:
						this.builder.addInkSet();
						break;
					case 333:
						this.builder.addInkNames();
						break;
					case 334:
						this.builder.addNumberOfInks();
						break;
					case 336:
						this.builder.addDotRange();
						break;
					case 337:
						this.builder.addTargetPrinter();
						break;
					case 338:
						this.builder.addExtraSamples();
						break;
					case 339:
						this.builder.addSampleFormat();
						break;
					case 340:
						this.builder.addSMinSampleValue();
						break;
					case 341:
						this.builder.addSMaxSampleValue();
						break;
					case 342:
						this.builder.addTransferRange();
						break;
					case 343:
						this.builder.addClipPath();
						break;
					case 344:
						this.builder.addXClipPathUnits();
						break;
					case 345:
						this.builder.addYClipPathUnits();
						break;
					case 346:
						this.builder.addIndexed();
						break;
					case 347:
						this.builder.addJpegTables();
						break;
					case 351:
						this.builder.addOpiProxy();
						break;
					case 512:
						this.builder.addJpegProc();
						break;
					case 513:
						this.builder.addJpegInterchangeFormat();
						break;
					case 514:
						this.builder.addJpegInterchangeFormatLength();
						break;
					case 515:
						this.builder.addJpegRestartInterval();
						break;
					case 517:
						this.builder.addJpegLosslessPredictors();
						break;
					case 518:
						this.builder.addJpegPointTransforms();
						break;
					case 519:
						this.builder.addJpegQTables();
						break;
					case 520:
						this.builder.addJpegDcTables();
						break;
					case 521:
						this.builder.addJpegAcTables();
						break;
					case 529:
						this.builder.addYCbCrCoefficients();
						break;
					case 530:
						this.builder.addYCbCrSubSampling();
						break;
					case 531:
						this.builder.addYCbCrPositioning();
						break;
					case 532:
						this.builder.addReferenceBlackWhite();
						break;
					case 700:
						this.builder.addXmp();
						break;
					case 32781:
						this.builder.addImageId();
						break;
					case 32953:
						this.builder.addReferencePoints();
						break;
					case 33432:
						this.builder.addCopyright();
						break;
					case 34377:
						this.builder.addPhotoshopResources();
						break;
					case 34665:
						this.builder.addExifIfd();
						break;
					case 34675:
						this.builder.addIccProfile();
						break;
					// Ids without a case are ignored silently, so a tag added to a list also needs
					// a case here.
					default:
						break;
				}
			}
		}
	}
}
