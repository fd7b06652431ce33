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
						this.builder.stage01();
						break;
					case 255:
						this.builder.stage02();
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
						this.builder.stage03();
						break;
					case 264:
						this.builder.stage04();
						break;
					case 265:
						this.builder.stage05();
						break;
					case 266:
						this.builder.stage06();
						break;
					case 269:
						this.builder.stage07();
						break;
					case 270:
						this.builder.stage08();
						break;
					case 271:
						this.builder.stage09();
						break;
					case 272:
						this.builder.stage10();
						break;
					case 273:
						this.builder.writeStripOffsets();
						break;
					case 274:
						this.builder.stage11();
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
						this.builder.stage13();
						break;
					case 281:
						this.builder.stage14();
						break;
					case 282:
						this.builder.writeXResolution();
						break;
					case 283:
						this.builder.writeYResolution();
						break;
					case 284:
						this.builder.stage15();
						break;
					case 285:
						this.builder.stage16();
						break;
					case 286:
						this.builder.stage17();
						break;
					case 287:
						this.builder.stage18();
						break;
					case 288:
						this.builder.stage19();
						break;
					case 289:
						this.builder.stage20();
						break;
					case 290:
						this.builder.stage21();
						break;
					case 291:
						this.builder.stage22();
						break;
					case 292:
						this.builder.stage23();
						break;
					case 293:
						this.builder.stage24();
						break;
					case 296:
						this.builder.writeResolutionUnit();
						break;
					case 297:
						this.builder.stage25();
						break;
					case 300:
						this.builder.stage26();
						break;
					case 301:
						this.builder.stage27();
						break;
					case 305:
						this.builder.stage28();
						break;
					case 306:
						this.builder.stage29();
						break;
					case 315:
						this.builder.stage30();
						break;
					case 316:
						this.builder.stage31();
						break;
					case 317:
						this.builder.stage32();
						break;
					case 318:
						this.builder.stage33();
						break;
					case 319:
						this.builder.stage34();
						break;
					case 320:
						this.builder.writeColorMap();
						break;
					case 321:
						this.builder.stage36();
						break;
					case 322:
						this.builder.stage37();
						break;
					case 323:
						this.builder.stage38();
						break;
					case 324:
						this.builder.stage39();
						break;
					case 325:
						this.builder.stage40();
						break;
					case 326:
						this.builder.stage41();
						break;
					case 327:
						this.builder.stage42();
						break;
					case 328:
						this.builder.stage43();
						break;
					case 330:
						this.builder.stage44();
						break;
					case 332:
						this.builder.stage45();
						break;
					case 333:
						this.builder.stage46();
						break;
					case 334:
						this.builder.stage47();
						break;
					case 336:
						this.builder.stage48();
						break;
					case 337:
						this.builder.stage49();
						break;
					case 338:
						this.builder.stage50();
						break;
					case 339:
						this.builder.stage51();
						break;
					case 340:
						this.builder.stage52();
						break;
					case 341:
						this.builder.stage53();
						break;
					case 342:
						this.builder.stage54();
						break;
					case 343:
						this.builder.stage55();
						break;
					case 344:
						this.builder.stage56();
						break;
					case 345:
						this.builder.stage57();
						break;
					case 346:
						this.builder.stage58();
						break;
					case 347:
						this.builder.stage59();
						break;
					case 351:
						this.builder.stage60();
						break;
					case 512:
						this.builder.stage61();
						break;
					case 513:
						this.builder.stage62();
						break;
					case 514:
						this.builder.stage63();
						break;
					case 515:
						this.builder.stage64();
						break;
					case 517:
						this.builder.stage65();
						break;
					case 518:
						this.builder.stage66();
						break;
					case 519:
						this.builder.stage67();
						break;
					case 520:
						this.builder.stage68();
						break;
					case 521:
						this.builder.stage69();
						break;
					case 529:
						this.builder.stage70();
						break;
					case 530:
						this.builder.stage71();
						break;
					case 531:
						this.builder.stage72();
						break;
					case 532:
						this.builder.stage73();
						break;
					case 700:
						this.builder.stage74();
						break;
					case 32781:
						this.builder.stage75();
						break;
					case 32953:
						this.builder.stage76();
						break;
					case 33432:
						this.builder.stage77();
						break;
					case 34377:
						this.builder.stage78();
						break;
					case 34665:
						this.builder.stage79();
						break;
					case 34675:
						this.builder.stage80();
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
