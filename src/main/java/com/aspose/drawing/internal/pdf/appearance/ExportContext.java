package com.aspose.drawing.internal.pdf.appearance;

import com.aspose.drawing.internal.encoding2.ElementProperties;
import com.aspose.drawing.internal.encoding2.IndexedName;
import com.aspose.drawing.internal.encoding2.StringCollection;
import com.aspose.drawing.internal.encoding2.UriHelper;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.font3.FontInfo;
import com.aspose.drawing.internal.font3.GlyphMapper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bitmapcodec.ImageDecoder;
import com.aspose.drawing.internal.bitmapcodec.RelativeMargins;
import com.aspose.drawing.internal.util2.RasterImage;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Arrays;

/**
 * Isolates the export context for XPS container writers.
 */
public abstract class ExportContext
{
	private final TextBuilder filteredText = new TextBuilder();
	private final String baseUri;
	private final Hashtable2 imageCache = new Hashtable2();
	private final Hashtable2 md5Cache = new Hashtable2();
	private final StringCollection fonts = new StringCollection();
	private final Hashtable2 partNames = new Hashtable2();
	private final Hashtable2 bookmarkNames = new Hashtable2();
	private final IGenericList < IndexedName > links = new List < IndexedName >();

	private int bookmarkCounter;
	private int imageCounter;
	private ElementProperties settings = new ElementProperties();

	/**
	 * 
	 * @param baseUri
	 *		Base URI for all content parts.
	 * 
	 */
	protected ExportContext(String baseUri)
	{
		this.baseUri = baseUri;
	}

	/**
	 * Computes a stable hash code of the specified string.
	 * 
	 * @param str
	 *		The string to hash.
	 * @return The hash code.
	 */
	private static int hashString(String str)
	{
		// The result depends only on the characters, so one family name always yields the same
		// font part name. Int arithmetic wraps on overflow.
		int hash1 = (5381 << 16) + 5381;
		int hash2 = hash1;
		final int hash3 = 1566083941;

		int i = 0;
		int len = str.length();

		while (len > 0)
		{
			char ch0 = str.charAt(i);
			// Characters past the end are read as zero.
			char ch1 = len > 1 ? str.charAt(i + 1) : (char)0;
			char ch2 = len > 2 ? str.charAt(i + 2) : (char)0;
			char ch3 = len > 3 ? str.charAt(i + 3) : (char)0;

			// Each round packs two chars per int. hash1 takes chars 0 and 1, hash2 chars 2 and 3,
			// and the index advances by 4.
			int int1 = (ch1 << 16) + ch0;
			int int2 = (ch3 << 16) + ch2;

			hash1 = ((hash1 << 5) + hash1 + (hash1 >> 27)) ^ int1;

			// A tail of one or two characters updates only hash1. For length 5, the second round
			// mixes only the fifth char into hash1 and stops.
			if (len <= 2)
			{
				break;
			}

			hash2 = ((hash2 << 5) + hash2 + (hash2 >> 27)) ^ int2;

			i += 4;
			len -= 4;
		}

		return hash1 + (hash2 * hash3);
	}

	/**
	 * Gets the part name for the specified font.
	 * 
	 * @param font
	 *		The FontInfo to use.
	 * 
	 * @return The font part name.
	 */
	public String getFontPartName(FontInfo font)
	{
		return createFontPartName(font);
	}

	/**
	 * Gets cached information about the specified image
	 * 
	 * @param imageData
	 *		Serialized imaged data to use.
	 * @param margins
	 *		The margins used to crop the image, or <code>null</code>.
	 * 
	 * @return The CachedImage instance.
	 */
	public CachedImage getImage(byte[] imageData, RelativeMargins margins)
	{
		byte[] image = compressCached(imageData);
		// The key combines the serialized data with the margins, so different crops of one image
		// get separate entries and part names.
		int key = RelativeMargins.computeHash(image, margins);

		CachedImage e = (CachedImage) imageCache.get(key);

		if (e == null)
		{
			// Cropping happens only for margins with a positive side; the cached entry then holds
			// the cropped, re-serialized bytes.
			if(margins != null && margins.hasPositive())
			{

				RasterImage cropped = margins.cropImage(image);
				try
				{
					image = ImageSerializer.serialize(cropped);
				}
				finally
				{
					if(cropped != null)
						cropped.dispose();
				}
			}
			e = new CachedImage(createImageName(image), ImageDecoder.decodeRegion(image), image);
			imageCache.put(key,e);
		}

		return e;
	}

	/**
	 * Initializes the context state; does nothing by default.
	 */
	public void initialize()
	{
	}

	/**
	 * Gets the XPS Bookmark ID to use when referencing the specified bookmark.
	 * 
	 * @param bookmark
	 *		The bookmark name to use.
	 * @return The name of the ID to use in XPS.
	 */
	public String getBookmarkId(String bookmark)
	{
		String existingId = (String) bookmarkNames.get(bookmark);
		if(existingId != null)
		{
			return existingId;
		}

		// IDs are numbered from bookmark_0 in order of first request; asking again for a name
		// returns its existing ID.
		String id = StringFormatter.format("bookmark_{0}", new Object[] { bookmarkCounter++ });
		bookmarkNames.put(bookmark, id);
		return id;
	}

	/**
	 * Filters out characters that have no glyph in the font, as well as the
	 * bidirectional embedding controls U+202A to U+202E, and returns the remaining characters.
	 * 
	 * @param font
	 *		The FontInfo to use.
	 * 
	 * @param text
	 *		The text to process.
	 * 
	 * @return The remaining Unicode text characters.
	 */
	public String filterGlyphs(FontInfo font, String text)
	{
		GlyphMapper glyphMap = getGlyphMap(font);
		// One builder is shared by all calls on this context, so calls must not overlap; the
		// returned string is built afresh each time.
		filteredText.setLength(0);

		for (int i = 0; i < text.length(); i++)
		{
			// Each UTF-16 unit is tested on its own; a negative glyph index means the font has no
			// glyph for it.
			if (glyphMap.getGlyphIndex(text.charAt(i)) >= 0 && (text.charAt(i) < 0x202A || text.charAt(i) > 0x202E))
			{
				filteredText.append(text.charAt(i));
			}
		}

		return filteredText.toString();
	}

	/**
	 * Adds an internal link which should be maintained.
	 * 
	 * @param pageIndex
	 *		The index of the source page.
	 * 
	 * @param id
	 *		The XPS target ID.
	 */
	public void addLink(int pageIndex, String id)
	{
		links.addItem(new IndexedName(pageIndex, id));
	}

	/**
	 * Gets the cached serialized form of the specified data.
	 * <para>Avoids processing the same image multiple times.</para>
	 * 
	 * @param buffer
	 *		The byte array to process.
	 * 
	 * @return The serialized data.
	 */
	private byte[] compressCached(byte[] buffer)
	{
		// Keyed by Arrays.hashCode of the raw bytes, so repeated buffers are serialized once.
		int md5Key = Arrays.hashCode(buffer);
		byte[] compressed = (byte[])md5Cache.get(md5Key);

		if (compressed == null)
		{
			compressed = ImageSerializer.serialize(buffer);
			md5Cache.put(md5Key, compressed);
		}

		return compressed;
	}

	/**
	 * Gets the cached glyph mapper for the specified font.
	 * 
	 * @param fontinfo The font to use.
	 * @return The glyph mapper.
	 */
	private GlyphMapper getGlyphMap(FontInfo fontinfo)
	{
		// Mappers are keyed by font part name, so fonts that produce the same part name share one
		// mapper.
		String key = createFontPartName(fontinfo);
		GlyphMapper map = (GlyphMapper) fonts.get(key);

		if (map == null)
		{
			map = new GlyphMapper(fontinfo, false);
			fonts.put(key, map);
		}

		return map;
	}

	/**
	 * Creates a unique part name for the specified image data.
	 * 
	 * @param rawData The encoded image data.
	 * @return The image part name.
	 */
	private String createImageName(byte[] rawData)
	{
		// IDs start at 1, so the first image is image1 with the extension of the detected format.
		return combineWithBase(StringFormatter.format("image{0}.{1}", new Object[] { nextImageId(), ImageDecoder.formatExtension(ImageDecoder.detectFormat(rawData)) }));
	}

	/**
	 * Creates or gets the cached part name for the specified font.
	 * 
	 * @param fontInfo The font to use.
	 * @return The font part name.
	 */
	private String createFontPartName(FontInfo fontInfo)
	{
		// Names are cached per font metrics object; a cached name is returned without being
		// rebuilt.
		String name = TypeHelper.cast(partNames.get(fontInfo.getMetrics()), String.class);
		if (name == null)
		{
			final String FontExtension = "odttf";

			// The part name is a GUID built from the family name hash and the face index
			byte[] b = new byte[16];
			// Bytes 0–3 hold the family name hash and bytes 4–7 the face index; the remaining
			// eight stay zero.
			ByteWriter.writeInt32LittleEndian(hashString(fontInfo.getFamilyName()), b, 0);
			ByteWriter.writeInt32LittleEndian(fontInfo.getFaceIndex(), b, 4);

			GuidFormatter g = new GuidFormatter(b);
			String r = g.format("D");
			name = combineWithBase(StringFormatter.format("{0}.{1}", new Object[] { r, "odttf" }));
			partNames.set(fontInfo.getMetrics(), name);
		}
		return name;
	}

	/**
	 * Joins the specified path with the base URI.
	 * 
	 * @param p The relative path.
	 * @return The combined path.
	 */
	private String combineWithBase(String p)
	{
		return UriHelper.joinPath(baseUri, p);
	}

	/**
	 * Gets the consecutive ID to use when serializing an image name.
	 * 
	 * @return The next image ID.
	 */
	private int nextImageId()
	{
		return ++imageCounter;
	}

	/**
	 * Gets the custom element settings.
	 */
	public ElementProperties getSettings()
	{
		return settings;
	}

	public void setSettings(ElementProperties value)
	{
		settings = value;
	}

	/**
	 * Gets the mapped XPS fonts, keyed by font part name.
	 */
	public StringCollection getFonts()
	{
		return fonts;
	}

	/**
	 * Gets the internal link indices and their target IDs.
	 */
	public IGenericList<IndexedName> getLinks()
	{
		return links;
	}

	/**
	 * Gets the internal cache for CachedImage objects.
	 * <para>Use the getImage method to interact with it.</para>
	 */
	protected Hashtable2 getImageCache()
	{
		return imageCache;
	}
}
