package com.aspose.drawing.internal.tiff4;

/**
 * Compression type
 */
public final class Compression extends com.aspose.drawing.system.Enum
{
	/**
	 * none
	 */
	public static final int none = 1; // Dump mode
	/**
	 * Modified CCITT RLE
	 */
	public static final int ccittRle = 2; // CCITT modified Huffman
	/**
	 * CCITT Group 3 fax encoding
	 */
	public static final int ccittFax3 = 3; // CCITT Group 3 fax encoding
	/**
	 * CCITT Group 4 fax encoding
	 */
	public static final int ccittFax4 = 4; // CCITT Group 4 fax encoding
	/**
	 * Lempel-Ziv  &  Welch
	 */
	public static final int lzw = 5; // Lempel-Ziv  &  Welch
	/**
	 * OJPEG: obsolete JPEG
	 */
	public static final int ojpeg = 6; // OJPEG: obsolete JPEG
	/**
	 * JPEG
	 */
	public static final int jpeg = 7; // JPEG
	/**
	 * Next
	 */
	public static final int next = 32766; // Next
	/**
	 * CCITT RLE_W
	 */
	public static final int ccittRleW = 32771; // CCITT RLE_W
	/**
	 * Packbits (Macintosh RLE)
	 */
	public static final int packbits = 32773; // Packbits (Macintosh RLE)
	/**
	 * Thunderscan
	 */
	public static final int thunderscan = 32809; // Thunderscan
	/**
	 * IT8 CT w/padding
	 */
	public static final int it8Ctpad = 32895; // IT8 CT w/padding
	/**
	 * IT8 Linework RLE
	 */
	public static final int it8Lw = 32896; // IT8 Linework RLE
	/**
	 * IT8 Monochrome picture
	 */
	public static final int it8Mp = 32897; // IT8 Monochrome picture
	/**
	 * IT8 Binary line art
	 */
	public static final int it8Bl = 32898; // IT8 Binary line art
	/**
	 * Pixar 10 bit
	 */
	public static final int pixarFilm = 32908; // Pixar 10 bit
	/**
	 * PixarLog
	 */
	public static final int pixarLog = 32909; // PixarLog
	/**
	 * Deflate (ZLIB)
	 */
	public static final int deflate = 32946; // Deflate (ZLIB)
	/**
	 * Adobe-style Deflate (ZLIB)
	 */
	public static final int adobeDeflate = 8; // Adobe-style Deflate (ZLIB)
	/**
	 * Kodak DCS encoding
	 */
	public static final int dcs = 32947; // Kodak DCS encoding
	/**
	 * ISO JBIG
	 */
	public static final int jbig = 34661; // ISO JBIG
	/**
	 * SGI Log Luminance RLE
	 */
	public static final int sgilog = 34676; // SGI Log Luminance RLE
	/**
	 * SGI Log 24-bit packed
	 */
	public static final int sgilog24 = 34677; // SGI Log 24-bit packed
	/**
	 * Leadtools JPEG2000
	 */
	public static final int jp2000 = 34712; // Leadtools JPEG2000
	
	/**
	 * Registration runs only when the class is initialized; reading a constant field alone does
	 * not do that, since the compiler inlines it.
	 */
	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
	
	private static final class Constants extends SimpleEnum
	{
		Constants() 
		{
			super(Compression.class, Integer.class);
			// These literals repeat the field values; a change to a field needs the same change
			// here.
			addConstant("None", 1);
			addConstant("CcittRle", 2);
			addConstant("CcittFax3", 3);
			addConstant("CcittFax4", 4);
			addConstant("Lzw", 5);
			addConstant("Ojpeg", 6);
			addConstant("Jpeg", 7);
			// Codes from 32766 up exceed a signed 16-bit short, so a value read as signed would
			// come out negative and match none of them.
			addConstant("Next", 32766);
			addConstant("CcittRleW", 32771);
			addConstant("Packbits", 32773);
			addConstant("Thunderscan", 32809);
			addConstant("It8Ctpad", 32895);
			addConstant("It8Lw", 32896);
			addConstant("It8Mp", 32897);
			addConstant("It8Bl", 32898);
			addConstant("PixarFilm", 32908);
			addConstant("PixarLog", 32909);
			addConstant("Deflate", 32946);
			// AdobeDeflate is 8 and sits out of numeric order; Deflate (32946) and AdobeDeflate
			// are two codes for zlib data.
			addConstant("AdobeDeflate", 8);
			addConstant("Dcs", 32947);
			addConstant("Jbig", 34661);
			addConstant("Sgilog", 34676);
			addConstant("Sgilog24", 34677);
			addConstant("Jp2000", 34712);
		}
	}

	/**
	 * No instance is created; the members serve as plain int codes.
	 */
	private Compression()
	{
	}
}
