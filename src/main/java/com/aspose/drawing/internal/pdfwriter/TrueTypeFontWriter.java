/*
 * Writes a simple TrueType font that can optionally subset its glyphs. Text passes through
 * recordText, which feeds each character to a GlyphMapper when subsetting is on. writeFontFile
 * later writes that subset before the inherited font file output.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.font3.FontInfo;
import com.aspose.drawing.internal.font3.GlyphMapper;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

class TrueTypeFontWriter extends SimpleFont {
	private GlyphMapper subsetter;

	TrueTypeFontWriter(PdfContext context, int parent, FontInfo fontInfo, int id) {
		super(context, parent, fontInfo, id);

		setDescriptor(new FontDescriptorWriter(context, this));

		setLastChar((char) lastCharCode);
		// One flag per character code, from 0 to lastCharCode.
		setUsedChars(new boolean[lastCharCode + 1]);

		if (isSubset()) {
			this.subsetter = new GlyphMapper(
					fontInfo,
					false,
					false);
		}
	}

	@Override
	String getSubtype() {
		return "/TrueType";
	}

	@Override
	public void writeFontFile(Stream stream) {
		if (isSubset()) {
            this.subsetter.writeWithFlags(stream, true, false);
		}

		super.writeFontFile(stream);
	}

	private boolean isSubset() {
		return settings.isSubsettingEnabled();
	}

	@Override
	void recordText(String text) {
		// Mapping each character here adds its glyph to the subset that writeFontFile outputs.
		if (isSubset()) {
			for (int i = 0; i < text.length(); i++) {
				char charAt = text.charAt(i);
				subsetter.getGlyphIndex(charAt);
			}
		}
		
		super.recordText(text);
	}

	/**
	 * Appends a style suffix and removes spaces. For example, base "My Font" in bold italic gives
	 * "MyFont,BoldItalic".
	 */
	@Override
	protected String buildBaseFontName()
	{
        TextBuilder builder = new TextBuilder();

        builder.append(this.buildBaseName());

        if (this.isBold() && this.isItalic())
        {
            builder.append(",BoldItalic");
        }
        else if (this.isBold())
        {
            builder.append(",Bold");
        }
        else if (this.isItalic())
        {
            builder.append(",Italic");
        }

        return builder
            .replace(" ", StringFormatter.EMPTY)
            .toString();
	}
}
