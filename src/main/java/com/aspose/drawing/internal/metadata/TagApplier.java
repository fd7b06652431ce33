/*
 * Writes TIFF tags through an ImageBuilder: for each id in a TagSetList it calls the builder's
 * matching write method, optionally leaving out ids the image options already hold. Construction
 * fixes the builder, the list and the skip rule, and applyTags can then be called with any options
 * object. Tags are written in the list's order, not in numeric order, and ids with no case are
 * ignored.
 */
package com.aspose.drawing.internal.metadata;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.tiffbuilders.ImageBuilder;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tagsets.DefaultTagSetList;
import com.aspose.drawing.internal.tagsets.TagSetList;

public class TagApplier
{
	private final ImageBuilder builder;
	private final TagSetList tagSet;
	private final boolean skipExisting;

	/**
	 * Defaults to skipping tags the options already contain and to the default tag list.
	 */
	public TagApplier(ImageBuilder builder)
	{
		this(builder, true);
	}

	public TagApplier(ImageBuilder builder, boolean skipExisting)
	{
		// Passes a null list, so the three-argument constructor substitutes DefaultTagSetList.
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

	public void applyTags(TiffTagSet imageOptions)
	{
		if (imageOptions == null)
		{
			throw new ArgumentNullException("imageOptions");
		}

		// Builder calls follow the list's order exactly; DefaultTagSetList starts 256, 257, 259,
		// 262, 258, so writeCompression runs before writeBitsPerSample. Every id in
		// DefaultTagSetList has a case below.
		for (int tagId : tagSet.getTagIds())
		{
			// A tag is written unless skipping is on and the options already hold it. With
			// skipExisting true and options holding 259, writeCompression is not called; with
			// skipExisting false, every listed id is written even if present.
			if (!(skipExisting && imageOptions.hasTag(tagId)))
			{
				// case labels are TIFF tag ids
				switch (tagId)
				{
					// Each case calls exactly one builder method and then breaks, so one id never
					// triggers two writes; 254 and 255 go to separate writers.
					case 254:
						this.builder.writeNewSubfileType();
						break;
					case 255:
						this.builder.writeSubfileType();
						break;
					case 256:
						this.builder.writeImageWidth();
						break;
					case 257:
						this.builder.writeImageLength();
						break;
					case 258:
						this.builder.writeBitsPerSample();
						break;
					case 259:
						this.builder.writeCompression();
						break;
					case 262:
						this.builder.writePhotometricInterpretation();
						break;
					case 263:
						this.builder.writeThresholding();
						break;
					case 264:
						this.builder.writeCellWidth();
						break;
					case 265:
						this.builder.writeCellLength();
						break;
					case 266:
						this.builder.writeFillOrder();
						break;
					case 269:
						this.builder.writeDocumentName();
						break;
					case 270:
						this.builder.writeImageDescription();
						break;
					case 271:
						this.builder.writeMake();
						break;
					case 272:
						this.builder.writeModel();
						break;
					case 273:
						// 273 and 279 are handled independently, so a list that names only one of
						// them writes only that one.
						this.builder.writeStripOffsets();
						break;
					case 274:
						this.builder.writeOrientation();
						break;
					case 277:
						this.builder.writeSamplesPerPixel();
						break;
					case 278:
						this.builder.writeRowsPerStrip();
						break;
					case 279:
						this.builder.writeStripByteCounts();
						break;
					case 280:
						this.builder.writeMinSampleValue();
						break;
					case 281:
						this.builder.writeMaxSampleValue();
						break;
					case 282:
						this.builder.writeXResolution();
						break;
					case 283:
						this.builder.writeYResolution();
						break;
					case 284:
						this.builder.writePlanarConfiguration();
						break;
					case 285:
						this.builder.writePageName();
						break;
					case 286:
						this.builder.writeXPosition();
						break;
					case 287:
						this.builder.writeYPosition();
						break;
					case 288:
						this.builder.writeFreeOffsets();
						break;
					case 289:
						this.builder.writeFreeByteCounts();
						break;
					case 290:
						this.builder.writeGrayResponseUnit();
						break;
					case 291:
						this.builder.writeGrayResponseCurve();
						break;
					case 292:
						this.builder.writeT4Options();
						break;
					case 293:
						this.builder.writeT6Options();
						break;
					case 296:
						this.builder.writeResolutionUnit();
						break;
					case 297:
						this.builder.writePageNumber();
						break;
					case 300:
						this.builder.writeColorResponseUnit();
						break;
					case 301:
						this.builder.writeTransferFunction();
						break;
					case 305:
						this.builder.writeSoftware();
						break;
					case 306:
						this.builder.writeDateTime();
						break;
					case 315:
						this.builder.writeArtist();
						break;
					case 316:
						this.builder.writeHostComputer();
						break;
					case 317:
						this.builder.writePredictor();
						break;
					case 318:
						this.builder.writeWhitePoint();
						break;
					case 319:
						this.builder.writePrimaryChromaticities();
						break;
					case 320:
						this.builder.writeColorMap();
						break;
					case 321:
						this.builder.writeHalftoneHints();
						break;
					case 322:
						// 322 to 325 are the tile counterparts of the strip tags 273 and 279, and
						// are likewise written only when listed.
						this.builder.writeTileWidth();
						break;
					case 323:
						this.builder.writeTileLength();
						break;
					case 324:
						this.builder.writeTileOffsets();
						break;
					case 325:
						this.builder.writeTileByteCounts();
						break;
					case 326:
						this.builder.writeBadFaxLines();
						break;
					case 327:
						this.builder.writeCleanFaxData();
						break;
					case 328:
						this.builder.writeConsecutiveBadFaxLines();
						break;
					case 330:
						this.builder.writeSubIfd();
						break;
					case 332:
						this.builder.writeInkSet();
						break;
					case 333:
						this.builder.writeInkNames();
						break;
					case 334:
						this.builder.writeNumberOfInks();
						break;
					case 336:
						this.builder.writeDotRange();
						break;
					case 337:
						this.builder.writeTargetPrinter();
						break;
					case 338:
						this.builder.writeExtraSamples();
						break;
					case 339:
						this.builder.writeSampleFormat();
						break;
					case 340:
						this.builder.writeSMinSampleValue();
						break;
					case 341:
						this.builder.writeSMaxSampleValue();
						break;
					case 342:
						this.builder.writeTransferRange();
						break;
					case 343:
						this.builder.writeClipPath();
						break;
					case 344:
						this.builder.writeXClipPathUnits();
						break;
					case 345:
						this.builder.writeYClipPathUnits();
						break;
					case 346:
						this.builder.writeIndexed();
						break;
					case 347:
						this.builder.writeJpegTables();
						break;
					case 351:
						this.builder.writeOpiProxy();
						break;
					case 512:
						// Ids 512 through 521 route to the JPEG-related writers, except 516, which
						// has no case and so reaches the default.
						this.builder.writeJpegProc();
						break;
					case 513:
						this.builder.writeJpegInterchangeFormat();
						break;
					case 514:
						this.builder.writeJpegInterchangeFormatLength();
						break;
					case 515:
						this.builder.writeJpegRestartInterval();
						break;
					case 517:
						this.builder.writeJpegLosslessPredictors();
						break;
					case 518:
						this.builder.writeJpegPointTransforms();
						break;
					case 519:
						this.builder.writeJpegQTables();
						break;
					case 520:
						this.builder.writeJpegDCTables();
						break;
					case 521:
						this.builder.writeJpegACTables();
						break;
					case 529:
						this.builder.writeYCbCrCoefficients();
						break;
					case 530:
						this.builder.writeYCbCrSubSampling();
						break;
					case 531:
						this.builder.writeYCbCrPositioning();
						break;
					case 532:
						this.builder.writeReferenceBlackWhite();
						break;
					case 700:
						// 700 is the TIFF tag id for an XMP packet.
						this.builder.writeXmlPacket();
						break;
					case 32781:
						// The remaining ids are at or above 32768, the range TIFF 6.0 sets aside
						// for private tags.
						this.builder.writeOpiImageId();
						break;
					case 32953:
						this.builder.writeRefPts();
						break;
					case 33432:
						this.builder.writeCopyright();
						break;
					case 34377:
						this.builder.writePhotoshopResources();
						break;
					case 34665:
						this.builder.writeExifIfdPointer();
						break;
					case 34675:
						this.builder.writeIccProfile();
						break;
					// Ids without a case, such as 267 or 335, reach here and write nothing; adding
					// an id to a TagSetList takes effect only once a case for it exists.
					default:
						break;
				}
			}
		}
	}
}
