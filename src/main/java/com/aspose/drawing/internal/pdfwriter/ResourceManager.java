/*
 * Tracks the fonts, patterns, graphics states and image XObjects that a content owner uses,
 * handing out existing objects where a key or cache matches and creating new ones otherwise. Each
 * resource lands in one of four maps, and the type codes 1 to 4 are shared by the static name
 * table and getResourceMap. writeResources emits the name-to-reference dictionaries, and
 * writeResourceObjects writes the objects themselves. Images are deduplicated through the image
 * cache of the document-wide manager, while each manager still lists every image it was asked for.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.Size;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.enums2.IndexedStreams;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.bitmapcodec.ColorRange;
import com.aspose.drawing.internal.bitmapcodec.RelativeMargins;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.encoding2.StringCollection;
import com.aspose.drawing.internal.uri.StreamSupplier;
import com.aspose.drawing.system.io.Stream;
import java.util.Arrays;

/// <summary>
/// Manages on-demand resources for a PDF document.
/// </summary>
class ResourceManager {

	/**
	 * Maps a type code to the resource dictionary name and the resource name prefix, for example 3
	 * to ExtGState and GS.
	 */
	private static final Hashtable2 _resourceTypes = new Hashtable2();

	private final PdfContext document;
	private final IndexedStreams fonts = new StringCollection();
	private final IndexedStreams patterns = new StringCollection();
	private final IndexedStreams extGStates = new StringCollection();
	private final IndexedStreams xObjects = new IndexedStreams();
	private final ObjectCache cache = new ObjectCache();
	/** Images by content hash; only the document-wide manager's cache is used, so matching images are written once. */
	final IndexedStreams imageCache = new IndexedStreams();

	static {
		_resourceTypes.add(1, new StringPair("Font", "F"));
		_resourceTypes.add(2, new StringPair("Pattern", "P"));
		_resourceTypes.add(3, new StringPair("ExtGState", "GS"));
		_resourceTypes.add(4, new StringPair("XObject", "X"));
	}

	ResourceManager(PdfContext document) {
		this.document = document;
	}

	/**
	 * Family "Serif", style 1 and use bits 3 give the key "Serif-1-3".
	 */
	private static String buildKey(String familyName, int style, int fontUseBits) {
		return com.aspose.drawing.internal.uri.StringFormatter.format("{0}-{1}-{2}", new Object[]{familyName, style, fontUseBits});
	}

	private static void writeAll(IndexedStreams map, PdfWriter2 writer) {
		if (map.size() == 0)
			return;

		for (Object item : map.values())
			((PdfObject) item).write(writer);
	}

	static String resourceName(int type) {
		return ((StringPair) _resourceTypes.get(type)).first;
	}

	static String resourcePrefix(int type) {
		return ((StringPair) _resourceTypes.get(type)).second;
	}

	int countResources(int type) {
		return getResourceMap(type).size();
	}

	/**
	 * Fonts are keyed by buildKey strings, so the name must be in that form, not a resource name.
	 */
	PdfFont findResource(String name) {
		return (PdfFont) fonts.get(name);
	}

	PdfFont getOrCreateFont(FontMetrics metrics, boolean symbolic, int embedding) {
		// Fonts with CFF outlines (no glyf table) take the CIDFontType0 subtypes 0 or 1, where the
		// font's own symbolic flag decides and the caller's symbolic argument is ignored.
		// TrueType-outline fonts use 2 or 3 from the argument.
		int fontUseBits;
		if (metrics.getFont().isOpenType()) {
			if (metrics.getFont().isSymbolic())
				fontUseBits = 0;
			else
				fontUseBits = 1;
		} else if (symbolic)
			fontUseBits = 2;
		else
			fontUseBits = 3;

		String key = buildKey(metrics.getFamilyName(), metrics.getStyle(), fontUseBits);
		PdfFont font = (PdfFont) fonts.get(key);

		if (font == null) {
			font = PdfFont.create(this.document, metrics.getStyle(), metrics.getFont(), fontUseBits, embedding);
			fonts.put(key, font);
		}

		return font;
	}

	CachedValue getOrCreatePattern(Brush2 brush, Matrix2 matrix) {
		CachedValue pattern;

		// Supported brushes are created once and then reused from the cache, with the matrix used
		// only at creation; other brushes get a new pattern on every call.
		if (ObjectCache.isSupported(brush)) {
			if (!cache.contains(brush)) {
				pattern = CachedValue.create(brush, this.document, matrix);
				patterns.put(pattern.getResourceName(), pattern);
				cache.put(brush, pattern);
			} else {
				pattern = cache.get(brush);
			}
		} else {
			pattern = CachedValue.create(brush, this.document, matrix);
			patterns.put(pattern.getResourceName(), pattern);
		}

		return pattern;
	}

	/**
	 * No reuse: each call adds another graphics state.
	 */
	AlphaGraphicsState createExtGState() {
		AlphaGraphicsState graphicsState = new AlphaGraphicsState(this.document);
		extGStates.put(graphicsState.getResourceName(), graphicsState);
		return graphicsState;
	}

	ImageXObject2 getOrCreateImageFromBytes(byte[] imageBytes, RelativeMargins options,
			ColorRange colorRange, Slide slide) {
		int id = RelativeMargins.computeHashWithRange(imageBytes, options, colorRange);

		// The cache belongs to the document-wide manager, so the same bytes, options and color
		// range on another page return the existing object, whose slide is the one from its first
		// creation.
		IndexedStreams cache = this.document.getDocumentSettings().imageCache;
		ImageXObject2 image = (ImageXObject2) cache.get(id);

		if (image == null) {
			image = new ImageXObject2(this.document, imageBytes, options, colorRange, slide);
			cache.put(id, image);
		}

		// Added to this manager's map even on a cache hit, so this owner's /XObject dictionary
		// lists the image.
		xObjects.put(id, image);
		return image;
	}

	final ImageXObject2 getOrCreateImageFromChunks(byte[][] imageBytes, RelativeMargins options,
			ColorRange colorRange, Slide slide) {
		// Every chunk feeds the hash. Inputs whose chunks, options and color range
		// match resolve to the same cached image.
		int id = RelativeMargins.computeHashWithRange(imageBytes[0], options, colorRange);
		// With three chunks a, b and c, the id is 31 * (31 * h + hash(b)) + hash(c), where h is
		// the hash of a with options and range; an empty array throws at index 0.
		for (int i = 1; i < imageBytes.length; i++)
			id = 31 * id + Arrays.hashCode(imageBytes[i]);

		ImageXObject2 image = (ImageXObject2) this.document.getDocumentSettings().imageCache
				.get(id);

		if (image == null) {
			image = new ImageXObject2(this.document, imageBytes, options, colorRange, slide);
			this.document.getDocumentSettings().imageCache.put(id, image);
		}

		xObjects.put(id, image);

		return image;
	}

	final ImageXObject getOrCreateSizedImage(int id, Size size,
			StreamSupplier<Stream> streamSupplier, StreamSupplier<Stream> alphaMaskSupplier) {
		// The caller supplies the id, and a cache hit returns the stored image without using the
		// new size or suppliers; the key must not belong to an ImageXObject2, or the cast fails.
		ImageXObject image = (ImageXObject) this.document.getDocumentSettings().imageCache.get(id);

		if (image == null) {
			image = new ImageXObject(size, streamSupplier, alphaMaskSupplier, this.document);
			this.document.getDocumentSettings().imageCache.put(id, image);
		}

		xObjects.put(id, image);
		return image;
	}

	/**
	 * Each subdictionary is skipped when its map is empty; the order is Font, Pattern, ExtGState,
	 * XObject.
	 */
	void writeResources(PdfWriter2 writer) {
		writeResourceMap(1, writer);
		writeResourceMap(2, writer);
		writeResourceMap(3, writer);
		writeResourceMap(4, writer);
	}

	void writeResourceObjects(PdfWriter2 writer) {
		writeAll(fonts, writer);
		writeAll(patterns, writer);
		writeAll(extGStates, writer);
		writeAll(xObjects, writer);
	}

	private void writeResourceMap(int type, PdfWriter2 writer) {
		IndexedStreams map = getResourceMap(type);

		if (map.size() == 0) {
			return;
		}

		// Writes for example "/Font" and then one entry per resource, keyed by "/" plus its
		// resource name.
		writer.writeFormatted("/{0}", resourceName(type));
		writer.beginDictionary();

		for (Object item : map.values()) {
			PdfObject resource = (PdfObject) item;
			writer.writeEntry(com.aspose.drawing.internal.uri.StringFormatter.format("/{0}", new Object[]{resource.getResourceName()}), resource.getReference());
		}

		writer.endDictionary();
	}

	private IndexedStreams getResourceMap(int type) {
		switch (type) {
			case 1:
				return fonts;
			case 2:
				return patterns;
			case 3:
				return extGStates;
			case 4:
				return xObjects;
			default:
				throw new InvalidOperationException("Unknown resource type.");
		}
	}
}
