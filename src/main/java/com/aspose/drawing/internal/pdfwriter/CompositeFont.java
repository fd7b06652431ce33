/*
 * Emits a composite font with Identity-H encoding as three objects: a font dictionary, a
 * descendant font written by its own writer, and a ToUnicode map stream. Text drawn in this font
 * goes through collectGlyphs, which records each character in one shared GlyphMapper subset and
 * writes its glyph index. buildWidthArray, writeFontFile and the ToUnicode map all read that same
 * subset later. So every run must be collected before write or writeFontFile is called, or
 * characters added afterwards are missing from them.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding2.ConverterHelper;
import com.aspose.drawing.internal.encoding2.SortedIntMap;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.font3.FontInfo;
import com.aspose.drawing.internal.font3.GlyphMapper;
import com.aspose.drawing.internal.util2.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

public class CompositeFont extends PdfFont {

	private final DescendantFontWriter descendant;
	private final ContentStream toUnicode;
	private final GlyphMapper glyphSubset;

	public CompositeFont(PdfContext context, int parentId, FontInfo fontInfo, int id, int flags) {
		super(context, parentId, fontInfo, id);
		this.descendant = new DescendantFontWriter(context, this);
		this.toUnicode = new ContentStream(context);

		// Flag bit 4 selects embedding. It is set before the GlyphMapper is built because the
		// mapper takes isEmbedded() as an argument.
		setEmbedded(ConverterHelper.hasFlag(flags, 4));

		this.baseFontName = buildBaseFontName();

		// The last argument is true only when the font is not embedded and the options' embedding
		// mode is 0.
		this.glyphSubset = new GlyphMapper(
				fontInfo,
				isEmbedded(),
				!isEmbedded() && context.getOptions().getEmbeddingMode() == 0);
		// Always map the glyph for 'A'.
		this.glyphSubset.getGlyphIndex('A');
	}

	/**
	 * Writes one short glyph index per character and returns true when any character got index 0
	 * or below. Index 0 is still written but counts as unmapped, while a negative index is
	 * skipped. An empty string writes nothing and returns false.
	 */
	boolean collectGlyphs(String text, PdfWriter writer) {
		boolean unmapped = false;

		for (int i = 0; i < text.length(); i++) {
			char charAt = text.charAt(i);

			int glyphIndex = glyphSubset.getGlyphIndex(charAt);
			if (glyphIndex >= 0) {
				writer.writeShort(glyphIndex);
			}
			if (glyphIndex <= 0) {
				unmapped = true;
			}
		}

		return unmapped;
	}

	@Override
	public void writeFontFile(Stream stream) {
		this.glyphSubset.writeWithFlags(stream, false, isEmbedded());
	}

	/**
	 * Builds a widths array of the form [glyph[width] glyph[width] ...] from the subset's
	 * character-to-glyph map, skipping entries whose scaled advance width equals fontSize. For
	 * example, glyph 5 with width 500 and fontSize 1000 adds 5[500], while width 1000 adds
	 * nothing. With no entries the result is "[]".
	 */
	String buildWidthArray(int fontSize) {
		TextBuilder builder = new TextBuilder();
		builder.append("[");

		for (int i = 0; i < glyphSubset.getCharMap().getCount(); i++) {
			char code = (char) glyphSubset.getCharMap().getKeyAt(i);
			int value = TypeHelper.unbox(glyphSubset.getCharMap().getValueAt(i), int.class).intValue();
			int glyphWidth = toGlyphSpace(info.getGlyphs().getGlyphOrDefault(code).getAdvanceWidth());

			if (glyphWidth != fontSize) {
				builder.append(NumberFormatter.toDecimalString(value));
				builder.append("[");
				builder.append(NumberFormatter.toDecimalString(glyphWidth));
				builder.append("]");
			}
		}

		builder.append("]");

		return builder.toString();
	}

	/**
	 * Objects come out in this order: the Type0 font dictionary, then the descendant font, then
	 * the ToUnicode stream.
	 */
	@Override
	public void write(PdfWriter2 writer) {
		writeFontDictionary(writer);
		descendant.write(writer);
		writeToUnicode(writer);
	}

	@Override
	protected String generateResourceName() {
		TextBuilder builder = new TextBuilder();
		builder.append("F");

		// Shifts each decimal digit onto a letter, so '0' becomes 'A' and '9' becomes 'J'. For id
		// 42 the padded "00042" becomes "AAAEC", giving "FAAAEC". Ids above 99999 give more than
		// five letters.
		char offset = (char) ('A' - '0');

		String fontSubNumber = StringFormatter.format("{0:D5}", new Object[]{Integer.valueOf(super.getId())});
		for (int i = 0; i < fontSubNumber.length(); i++) {
			builder.appendChar((char) (fontSubNumber.charAt(i) + offset));
		}

		return builder.toString();
	}

	private void writeFontDictionary(PdfWriter2 writer) {
		writer.beginObject(this);
		writer.beginDictionary();

		writer.writeEntry("/Type", "/Font");
		writer.writeEntry("/Subtype", "/Type0");
		writer.writeEntry("/Encoding", "/Identity-H");
		writer.writeEntry("/BaseFont", StringFormatter.format("/{0}", new Object[]{this.baseFontName}));
		writer.writeEntry("/DescendantFonts", StringFormatter.format("[{0}]", new Object[]{this.descendant.getReference()}));
		writer.writeEntry("/ToUnicode", this.toUnicode.getReference());

		writer.endDictionary();
		writer.endObject();
	}

	/**
	 * Writes a CMap program whose single codespace range is two bytes wide, matching the two-byte
	 * glyph codes of Identity-H. The bfchar section comes from writeCharMap, and the finished
	 * stream is written to the writer as the last step.
	 */
	private void writeToUnicode(PdfWriter2 writer) {
		this.toUnicode.writeToken("/CIDInit /ProcSet findresource begin");
		this.toUnicode.writeToken("11 dict begin");
		this.toUnicode.writeToken("begincmap");
		this.toUnicode.writeToken("/CIDSystemInfo");
		this.toUnicode.writeToken("<< /Registry (Adobe)");
		this.toUnicode.writeToken("/Ordering (UCS)");
		this.toUnicode.writeToken("/Supplement 0");
		this.toUnicode.writeToken(">> def");
		this.toUnicode.writeToken("/CMapName /Adobe-Identity-UCS def");
		this.toUnicode.writeToken("/CMapType 2 def");
		this.toUnicode.writeToken("1 begincodespacerange");
		this.toUnicode.writeToken("<0000><FFFF>");
		this.toUnicode.writeToken("endcodespacerange");
		writeCharMap();
		this.toUnicode.writeToken("endcmap");
		this.toUnicode.writeToken("CMapName currentdict /CMap defineresource pop");
		this.toUnicode.writeToken("end");
		this.toUnicode.writeToken("end");
		this.toUnicode.write(writer);
	}

	/**
	 * Writes the entry count, then one bfchar line per glyph giving the glyph index and its
	 * character in hexadecimal.
	 */
	private void writeCharMap() {
		SortedIntMap charMap = buildCharMap();

		this.toUnicode.writePair(
				"{0} beginbfchar",
				NumberFormatter.toDecimalString(charMap.getCount()));

		for (int i = 0; i < charMap.getCount(); i++) {
			int key = charMap.getKeyAt(i);
			int value = TypeHelper.unbox(charMap.getValueAt(i), int.class).intValue();

			this.toUnicode.writeTriple("<{0}><{1}>",
					NumberFormatter.toHexString(key),
					NumberFormatter.toHexString(value));
		}

		this.toUnicode.writeToken("endbfchar");
	}

	/**
	 * Inverts the subset's character-to-glyph map into glyph-to-character, so entries come out
	 * ordered by glyph index for the ToUnicode map.
	 */
	private SortedIntMap buildCharMap() {
		SortedIntMap charMap = new SortedIntMap();
		for (int i = 0; i < glyphSubset.getCharMap().getCount(); i++) {
			int key = glyphSubset.getCharMap().getKeyAt(i);
			charMap.put(
					TypeHelper.unbox(glyphSubset.getCharMap().getValueAt(i), int.class).intValue(),
					Integer.valueOf(key));
		}
		return charMap;
	}
}
