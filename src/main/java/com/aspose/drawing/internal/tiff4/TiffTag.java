package com.aspose.drawing.internal.tiff4;

/**
 * Tag numbers marking the entries in an IFD.
 */
public final class TiffTag extends com.aspose.drawing.system.Enum
{
	/**
	 * subfile data descriptor
	 */
	public static final int subFileType = 254; // subfile data descriptor
	/**
	 * kind of data in subfile
	 */
	public static final int osubfileType = 255; // kind of data in subfile
	/**
	 * image width in pixels
	 */
	public static final int imageWidth = 256; // image width in pixels
	/**
	 * image height in pixels
	 */
	public static final int imageLength = 257; // image height in pixels
	/**
	 * bits per channel (sample)
	 */
	public static final int bitsPerSample = 258; // bits per channel (sample)
	/**
	 * data compression technique
	 */
	public static final int compression = 259; // data compression technique
	/**
	 * photometric interpretation
	 */
	public static final int photometric = 262; // photometric interpretation
	/**
	 * thresholding used on data
	 */
	public static final int thresholding = 263; // thresholding used on data
	/**
	 * dithering matrix width
	 */
	public static final int cellWidth = 264; // dithering matrix width
	/**
	 * dithering matrix height
	 */
	public static final int cellLength = 265; // dithering matrix height
	/**
	 * data order within a byte
	 */
	public static final int fillOrder = 266; // data order within a byte
	/**
	 * name of the document the image is from
	 */
	public static final int documentName = 269; // name of the document the image is from
	/**
	 * info about image
	 */
	public static final int imageDescription = 270; // info about image
	/**
	 * scanner manufacturer name
	 */
	public static final int make = 271; // scanner manufacturer name
	/**
	 * scanner model name/number
	 */
	public static final int model = 272; // scanner model name/number
	/**
	 * offsets to data strips
	 */
	public static final int stripOffsets = 273; // offsets to data strips
	/**
	 * image orientation
	 */
	public static final int orientation = 274; // image orientation
	/**
	 * samples per pixel
	 */
	public static final int samplesPerPixel = 277; // samples per pixel
	/**
	 * rows per strip of data
	 */
	public static final int rowsPerStrip = 278; // rows per strip of data
	/**
	 * bytes counts for strips
	 */
	public static final int stripByteCounts = 279; // bytes counts for strips
	/**
	 * minimum sample value
	 */
	public static final int minSampleValue = 280; // minimum sample value
	/**
	 * maximum sample value
	 */
	public static final int maxSampleValue = 281; // maximum sample value
	/**
	 * pixels/resolution in x
	 */
	public static final int xresolution = 282; // pixels/resolution in x
	/**
	 * pixels/resolution in y
	 */
	public static final int yresolution = 283; // pixels/resolution in y
	/**
	 * storage organization
	 */
	public static final int planarConfig = 284; // storage organization
	/**
	 * page name image is from
	 */
	public static final int pageName = 285; // page name image is from
	/**
	 * x page offset of image lhs
	 */
	public static final int xposition = 286; // x page offset of image lhs
	/**
	 * y page offset of image lhs
	 */
	public static final int yposition = 287; // y page offset of image lhs
	/**
	 * offsets to free blocks
	 */
	public static final int freeOffsets = 288; // offsets to free blocks
	/**
	 * byte counts of free blocks
	 */
	public static final int freeByteCounts = 289; // byte counts of free blocks
	/**
	 * gray scale curve accuracy/unit
	 */
	public static final int grayResponseUnit = 290; // gray scale curve accuracy/unit
	/**
	 * gray scale response curve
	 */
	public static final int grayResponseCurve = 291; // gray scale response curve
	/**
	 * 32 flag bits
	 */
	public static final int t4Options = 292; // 32 flag bits
	/**
	 * 32 flag bits
	 */
	public static final int t6Options = 293; // 32 flag bits
	/**
	 * units of resolutions
	 */
	public static final int resolutionUnit = 296; // units of resolutions
	/**
	 * page numbers of multi-page
	 */
	public static final int pageNumber = 297; // page numbers of multi-page
	/**
	 * units of colorResponseCurve
	 */
	public static final int colorResponseUnit = 300; // units of colorResponseCurve
	/**
	 * colorimetry info
	 */
	public static final int transferFunction = 301; // colorimetry info
	/**
	 * name & release
	 */
	public static final int software = 305; // name & release
	/**
	 * creation date and time
	 */
	public static final int dateTime = 306; // creation date and time
	/**
	 * creator of image
	 */
	public static final int artist = 315; // creator of image
	/**
	 * host computer
	 */
	public static final int hostComputer = 316; // host computer
	/**
	 * prediction scheme
	 */
	public static final int predictor = 317; // prediction scheme
	/**
	 * image white point
	 */
	public static final int whitePoint = 318; // image white point
	/**
	 * primary chromaticities
	 */
	public static final int primaryChromaticities = 319; // primary chromaticities
	/**
	 * RGB map for palette image
	 */
	public static final int colorMap = 320; // RGB map for palette image
	/**
	 * hints about half toning
	 */
	public static final int halftoneHints = 321; // hints about half toning
	/**
	 * tile width in pixels
	 */
	public static final int tileWidth = 322; // tile width in pixels
	/**
	 * tile height in pixels
	 */
	public static final int tileLength = 323; // tile height in pixels
	/**
	 * offsets to data tiles
	 */
	public static final int tileOffsets = 324; // offsets to data tiles
	/**
	 * byte counts for tiles
	 */
	public static final int tileByteCounts = 325; // byte counts for tiles
	/**
	 * lines with errors
	 */
	public static final int badFaxLines = 326; // lines with errors
	/**
	 * mode for horizontal correction
	 */
	public static final int cleanFaxData = 327; // mode for horizontal correction
	/**
	 * maximum run of consecutive bad lines
	 */
	public static final int consecutiveBadFaxLines = 328; // maximum run of consecutive bad lines
	/**
	 * subIFDs
	 */
	public static final int subIfd = 330; // subIFDs
	/**
	 * colorant set which recorded
	 */
	public static final int inkSet = 332; // colorant set which recorded
	/**
	 * names of the inks
	 */
	public static final int inkNames = 333; // names of the inks
	/**
	 * number of inks
	 */
	public static final int numberOfInks = 334; // number of inks
	/**
	 * range of input dot intensity
	 */
	public static final int dotRange = 336; // range of input dot intensity
	/**
	 * name of the target printer
	 */
	public static final int targetPrinter = 337; // name of the target printer
	/**
	 * miscellaneous extra samples
	 */
	public static final int extraSamples = 338; // miscellaneous extra samples
	/**
	 * data sample format
	 */
	public static final int sampleFormat = 339; // data sample format
	/**
	 * variable MinSampleValue
	 */
	public static final int sminSampleValue = 340; // variable MinSampleValue
	/**
	 * variable MaxSampleValue
	 */
	public static final int smaxSampleValue = 341; // variable MaxSampleValue
	/**
	 * transfer range
	 */
	public static final int transferRange = 342; // transfer range
	/**
	 * clipping path
	 */
	public static final int clipPath = 343; // clipping path
	/**
	 * Path units
	 */
	public static final int xclippathunits = 344; // Path units
	/**
	 * Path units
	 */
	public static final int yclippathunits = 345; // Path units
	/**
	 * indexed image
	 */
	public static final int indexed = 346; // indexed image
	/**
	 * JPEG quantization and Huffman tables
	 */
	public static final int jpegTables = 347; // JPEG quantization and Huffman tables
	/**
	 * OPI Proxy information
	 */
	public static final int opiProxy = 351; // OPI Proxy information
	/**
	 * Tags 512 to 521 form the JPEG group; 516 has no constant here, so it has no registered name.
	 */
	public static final int jpegProc = 512;
	/**
	 * Offset of a JPEG stream; jpegInterchangeFormatLength gives its byte count.
	 */
	public static final int jpegInerchangeFormat = 513;
	public static final int jpegInterchangeFormatLength = 514;
	public static final int jpegRestartInterval = 515;
	/**
	 * Holds one value per component.
	 */
	public static final int jpegLosslessPredictors = 517;
	public static final int jpegPointTransform = 518;
	/**
	 * Each of these three holds offsets to tables, one per component.
	 */
	public static final int jpegQTables = 519;
	public static final int jpegDCtables = 520;
	public static final int jpegACtables = 521;
	/**
	 * RGB -&gt; YCbCr transform
	 */
	public static final int ycbcrCoefficients = 529; // RGB -> YCbCr transform
	/**
	 * YCbCr subsampling factors
	 */
	public static final int ycbcrSubSampling = 530; // YCbCr subsampling factors
	/**
	 * subsample positioning
	 */
	public static final int ycbcrPositioning = 531; // subsample positioning
	/**
	 * colorimetry info
	 */
	public static final int referenceBlackWhite = 532; // colorimetry info
	/**
	 * XML packet
	 */
	public static final int xmlPacket = 700; // XML packet
	/**
	 * OPI ImageID
	 */
	public static final int opiImageid = 32781; // OPI ImageID
	/**
	 * region definitions
	 */
	public static final int refpts = 32953; // region definitions
	/**
	 * copyright string
	 */
	public static final int copyright = 33432; // copyright string
	/**
	 * photoshop
	 */
	public static final int photoshopResources = 34377; // photoshop
	/**
	 * ICC profile
	 */
	public static final int iccProfile = 34675; // ICC profile
	/**
	 * Exif IFD offset
	 */
	public static final int exifIfdPointer = 34665; // Exif IFD offset
	/**
	 * Windows XP meta data XP * TAGs, Unicode text in byte
	 */
	public static final int xpTitle = 40091; // Windows XP meta data XP * TAGs, Unicode text in byte
	/**
	 * Like xpTitle, these XP tags hold text as bytes, not as an ASCII string.
	 */
	public static final int xpComment = 40092;
	public static final int xpAuthor = 40093;
	public static final int xpKeywords = 40094;
	public static final int xpSubject = 40095;
	
	/**
	 * Registration runs only when the class is initialized; using a constant field alone does not
	 * do that, since the compiler inlines it.
	 */
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(TiffTag.class, Integer.class);
			// The literals repeat the field values and must change with them. Names are the field
			// names with a capital first letter, except the XP tags, which use "XP".
			addConstant("SubFileType", 254);
			// OsubfileType (255) and SubFileType (254) are distinct tags.
			addConstant("OsubfileType", 255);
			addConstant("ImageWidth", 256);
			addConstant("ImageLength", 257);
			addConstant("BitsPerSample", 258);
			// Compression and Photometric take codes from the Compression and
			// PhotometricInterpretation enums.
			addConstant("Compression", 259);
			addConstant("Photometric", 262);
			addConstant("Thresholding", 263);
			addConstant("CellWidth", 264);
			addConstant("CellLength", 265);
			addConstant("FillOrder", 266);
			addConstant("DocumentName", 269);
			addConstant("ImageDescription", 270);
			addConstant("Make", 271);
			addConstant("Model", 272);
			// StripOffsets and StripByteCounts (279) are parallel, one entry per strip; an image
			// 1000 rows tall with 256 rows per strip has 4 strips.
			addConstant("StripOffsets", 273);
			addConstant("Orientation", 274);
			// Works with bitsPerSample: 3 samples of 8 bits each give 24 bits per pixel.
			addConstant("SamplesPerPixel", 277);
			addConstant("RowsPerStrip", 278);
			addConstant("StripByteCounts", 279);
			addConstant("MinSampleValue", 280);
			addConstant("MaxSampleValue", 281);
			// Resolutions are rationals, read in the unit given by resolutionUnit (296).
			addConstant("Xresolution", 282);
			addConstant("Yresolution", 283);
			// With the Separate value, strips repeat per sample: 4 strips for 3 samples give 12
			// strip offsets.
			addConstant("PlanarConfig", 284);
			addConstant("PageName", 285);
			addConstant("Xposition", 286);
			addConstant("Yposition", 287);
			addConstant("FreeOffsets", 288);
			addConstant("FreeByteCounts", 289);
			addConstant("GrayResponseUnit", 290);
			addConstant("GrayResponseCurve", 291);
			// T4Options carries FaxEncodingFlags bits; 2D encoding with fill bits is 1 | 4 = 5.
			addConstant("T4Options", 292);
			addConstant("T6Options", 293);
			addConstant("ResolutionUnit", 296);
			// PageNumber holds two values: the page index counted from 0, then the total page
			// count.
			addConstant("PageNumber", 297);
			addConstant("ColorResponseUnit", 300);
			addConstant("TransferFunction", 301);
			addConstant("Software", 305);
			addConstant("DateTime", 306);
			addConstant("Artist", 315);
			addConstant("HostComputer", 316);
			addConstant("Predictor", 317);
			addConstant("WhitePoint", 318);
			addConstant("PrimaryChromaticities", 319);
			// ColorMap holds 3 × 2^bitsPerSample 16-bit values, all reds, then greens, then blues;
			// an 8-bit palette has 768 entries.
			addConstant("ColorMap", 320);
			addConstant("HalftoneHints", 321);
			// Tiles replace strips, one offset and one byte count per tile; a 1000 by 600 image
			// with 256 by 256 tiles has 4 × 3 = 12 tiles.
			addConstant("TileWidth", 322);
			addConstant("TileLength", 323);
			addConstant("TileOffsets", 324);
			addConstant("TileByteCounts", 325);
			addConstant("BadFaxLines", 326);
			addConstant("CleanFaxData", 327);
			addConstant("ConsecutiveBadFaxLines", 328);
			// SubIfd and ExifIfdPointer (34665) hold file offsets of further IFDs, not image data.
			addConstant("SubIfd", 330);
			addConstant("InkSet", 332);
			addConstant("InkNames", 333);
			addConstant("NumberOfInks", 334);
			addConstant("DotRange", 336);
			addConstant("TargetPrinter", 337);
			addConstant("ExtraSamples", 338);
			addConstant("SampleFormat", 339);
			addConstant("SminSampleValue", 340);
			addConstant("SmaxSampleValue", 341);
			addConstant("TransferRange", 342);
			addConstant("ClipPath", 343);
			addConstant("Xclippathunits", 344);
			addConstant("Yclippathunits", 345);
			addConstant("Indexed", 346);
			addConstant("JpegTables", 347);
			addConstant("OpiProxy", 351);
			addConstant("JpegProc", 512);
			addConstant("JpegInerchangeFormat", 513);
			addConstant("JpegInterchangeFormatLength", 514);
			addConstant("JpegRestartInterval", 515);
			addConstant("JpegLosslessPredictors", 517);
			addConstant("JpegPointTransform", 518);
			addConstant("JpegQTables", 519);
			addConstant("JpegDCtables", 520);
			addConstant("JpegACtables", 521);
			addConstant("YcbcrCoefficients", 529);
			addConstant("YcbcrSubSampling", 530);
			addConstant("YcbcrPositioning", 531);
			addConstant("ReferenceBlackWhite", 532);
			addConstant("XmlPacket", 700);
			// Tag numbers from 32768 up exceed a signed short, so a tag read as signed would come
			// out negative and match none of these.
			addConstant("OpiImageid", 32781);
			addConstant("Refpts", 32953);
			addConstant("Copyright", 33432);
			addConstant("PhotoshopResources", 34377);
			// IccProfile (34675) comes before ExifIfdPointer (34665) here; IFD entries in a file
			// are sorted ascending, so this list order is not file order.
			addConstant("IccProfile", 34675);
			addConstant("ExifIfdPointer", 34665);
			addConstant("XPTitle", 40091);
			addConstant("XPComment", 40092);
			addConstant("XPAuthor", 40093);
			addConstant("XPKeywords", 40094);
			addConstant("XPSubject", 40095);
		}
	}

	/**
	 * No instance is created; the members serve as plain int tag numbers.
	 */
	private TiffTag()
	{
	}
}
