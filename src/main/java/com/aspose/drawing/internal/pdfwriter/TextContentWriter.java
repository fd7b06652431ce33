/*
 * Turns text runs into PDF text operators on one content stream. writeText chooses font flags, a
 * fallback font and composite or simple encoding. It then sends the text, whole or word by word,
 * through writeGlyphs, which opens a text block, sets font, spacing, render mode and colors,
 * positions the text and writes the glyph codes. The fields carry the open BT block, the last text
 * matrix and position, and the pending show operator between calls. This lets positionText emit
 * short relative moves instead of a full matrix. endText must be called to close the block.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.brushes2.WordEnumerator;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.ConverterHelper;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.font3.GlyphCache;
import com.aspose.drawing.internal.font3.FontInfo;
import com.aspose.drawing.internal.font3.SystemFontPaths;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.pathmodel.TextRun;
import com.aspose.drawing.internal.uri.StringFormatter;

class TextContentWriter {
	/**
	 * Shear placed in the text matrix's third entry to slant glyphs when the font is italic.
	 */
	private static final float ITALIC_SKEW = 0.34906584f;

	private final PdfContext context;
	private final ContentStream stream;

	private boolean inTextBlock;
	private float lastX;
	private float lastY;
	private Matrix2 textMatrix;
	private String showOperator;

	TextContentWriter(PdfContext context, ContentStream stream) {
		this.context = context;
		this.stream = stream;
	}

	/**
	 * Checks only the linear part for the y-flipped unit form (1, 0, 0, -1). Offsets are ignored,
	 * so any plainly translated matrix passes.
	 */
	private static boolean isIdentityMatrix(Matrix2 matrix) {
		return matrix.getM11() == 1.0f
				&& matrix.getM12() == 0.0f
				&& matrix.getM21() == 0.0f
				&& matrix.getM22() == -1.0f;
	}

	/**
	 * The -1 in the fourth entry flips the y axis. Only italic fonts get ITALIC_SKEW as the shear
	 * term.
	 */
	private static Matrix2 createTextMatrix(PdfFont font, PointF location) {
		return new Matrix2(
				1.0f, 0.0f,
				font.isItalic() ? ITALIC_SKEW : 0.0f,
				-1.0f,
				location.getX(), location.getY());
	}

	/**
	 * Returns false as soon as any character resolves to the cache's default glyph. An empty
	 * string returns true.
	 */
	static boolean canEncodeText(FontMetrics font, String text) {
		int length = text.length();

		GlyphCache cache = font.getFont().getGlyphs();

		for (int i = 0; i < length; i++) {
			if (cache.getGlyphOrDefault(text.charAt(i)).equals(cache.getDefaultGlyph())) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Looks up three fallback families up front, each at the requested size and style; only the
	 * first lookup may come back empty. When the run's family matches the name checked below, it
	 * returns the first face if found and able to cover the text, otherwise the second. Any other
	 * family tries the third face, then the first, and then returns the second without checking
	 * coverage.
	 */
	public static FontMetrics selectFont(FontMetrics font, String text) {
		FontMetrics unicodeFont = null;
		SystemFontPaths paths = SystemFontPaths.getInstance();

		FontInfo unicodeInfo = paths.findFont("Arial Unicode MS", font.getStyle());
		if (unicodeInfo != null) {
			unicodeFont = new FontMetrics(font.getSize(), font.getStyle(), unicodeInfo);
		}

		FontMetrics gothicFont = new FontMetrics(font.getSize(), font.getStyle(), paths.findFont("MS Gothic", font.getStyle()));
		FontMetrics timesFont = new FontMetrics(font.getSize(), font.getStyle(), paths.findFont("Times New Roman", font.getStyle()));

		if ("Arial".equals(font.getFamilyName())) {
			if (unicodeFont != null && canEncodeText(unicodeFont, text)) {
				return unicodeFont;
			}

			return gothicFont;
		} else {
			if (canEncodeText(timesFont, text)) {
				return timesFont;
			}

			if (unicodeFont != null && canEncodeText(unicodeFont, text)) {
				return unicodeFont;
			}

			return gothicFont;
		}
	}

	void writeText(TextRun run) {
		String text = expandTabs(run.getText());
		PdfOptions options = this.context.getOptions();
		
		// Per-family flags from the options take precedence over the default flags.
		int flags;
		if (options.getFontFlags().containsKey(run.getFont().getFamilyName())) {
			flags = options.getFontFlags().get(run.getFont().getFamilyName());
		}
		else {
			flags = options.getDefaultFontFlags();
		}

		// Without flag 1 the run is always composite. With flag 1, pure ASCII text uses a simple
		// font. Non-ASCII text stays composite and gets flag 2 added unless flag 4 or 2 is already
		// set.
		boolean composite = true;
		if (ConverterHelper.hasFlag(flags, 1)) {
			composite = !ByteWriter.isAscii(text);
			if (composite
					&& !ConverterHelper.hasFlag(flags, 4)
					&& !ConverterHelper.hasFlag(flags, 2))
			{
				flags |= 2;
			}
		}

		FontMetrics font = run.getFont();
		// When any character would fall back to the default glyph, a substitute from selectFont is
		// used to create the PDF font. The run's own metrics still supply size, scale and widths
		// below.
		if(!canEncodeText(font, text)) {
			font = selectFont(font, text);
		}

		PdfFont pdfFont = this.context.getDocumentSettings().getOrCreateFont(
				font,
				composite,
				flags);

		// Kind 1 writes the text in one piece. Other kinds split it into words: word text is
		// uppercased and drawn at the font's scale, other pieces at scale 1. The location then
		// moves right by the width of the piece as it was before uppercasing.
		if (run.getFont().getKind() == 1) {
			writeGlyphs(text, pdfFont, run.getLocation(), 1.0f, composite, run);
		} else {
			WordEnumerator words = new WordEnumerator(text);
			PointF location = run.getLocation();

			while (words.hasNext()) {
				WordEnumerator.Word word = words.getCurrent();
				if (!word.isWord()) {
					writeGlyphs(word.getText(), pdfFont, location, 1f, composite, run);
				} else {
					writeGlyphs(StringFormatter.toUpper(word.getText()), pdfFont, location, run.getFont().getScale(), composite, run);
				}
				location.setX(location.getX() + run.getFont().getStringWidth(word.getText()));
			}
		}
	}

	private void writeGlyphs(String text, PdfFont font, PointF location, float scale, boolean composite, TextRun run) {
		// beginText runs first because opening a block resets textMatrix, which positionText
		// compares against.
		beginText();

		GraphicsStateWriter graphics = this.context.getDestinationTable();
		FontMetrics metrics = run.getFont();
		graphics.setFont(font, metrics.getSize(), this.stream);
		graphics.setCharSpacing(run.getSpacing(), this.stream);
		positionText(font, location, scale);

		// Outline applies when an end edge color is set or the font is bold. Without outline,
		// render mode 0 fills with the start edge. With outline, mode 2 fills and strokes when a
		// start edge is set, and mode 1 only strokes.
		boolean outline = ArgbColor.isNotEqual(run.getEndEdge(), ArgbColor.getEmpty()) || font.isBold();
		if (!outline) {
			setRenderMode(0);
			graphics.setColor(run.getStartEdge(), false, this.stream);
		} else {
			if (ArgbColor.isNotEqual(run.getStartEdge(), ArgbColor.getEmpty())) {
				setRenderMode(2);
				graphics.setColor(run.getStartEdge(), false, this.stream);
			} else {
				setRenderMode(1);
			}

			boolean endEdgeEmpty = run.getEndEdge().isEmpty();

			if (font.isBold() && endEdgeEmpty) {
				// Bold text without an end edge strokes at size / 30, for example 0.4 for a
				// size-12 font. The stroke uses the start edge color when one is set, otherwise
				// the end edge.
				float lineWidth = metrics.getSize() / 30.0f;
				this.stream.writeOperatorPair("{0} w", PdfWriter.floatToText(lineWidth));
				graphics.setColor(
						ArgbColor.isNotEqual(run.getStartEdge(), ArgbColor.getEmpty())
								? run.getStartEdge()
								: run.getEndEdge(),
						true,
						this.stream);
			} else if (!endEdgeEmpty && font.isBold()) {
				this.stream.writeOperatorPair("{0} w", PdfWriter.floatToText(run.getOutlineWidth()));
				graphics.setColor(
						run.getEndEdge(),
						true,
						this.stream);
			} else if (!endEdgeEmpty) {
				this.stream.writeOperatorPair("{0} w", PdfWriter.floatToText(run.getOutlineWidth()));
				graphics.setColor(
						run.getEndEdge(),
						true,
						this.stream);
			}
		}

		// lastX moves past the run width only when every glyph mapped and no extra spacing is set.
		// A following run that starts exactly there then skips repositioning in positionText.
		if (composite) {
			boolean hasUnmapped = writeCompositeRun(text, (CompositeFont) font);

			boolean spaced = run.getSpacing() != 0.0f;

			if (!hasUnmapped && !spaced) {
				lastX += run.getSize().getWidth();
			}
		} else {
			writeSimpleRun(text, (TrueTypeFontWriter) font);
		}
	}

	/**
	 * Does nothing while a block is open. Each new block starts with Tj as the show operator and a
	 * fresh Matrix2 as the text matrix, since BT resets the text matrix in PDF.
	 */
	void beginText() {
		if (this.inTextBlock) {
			return;
		}

		this.stream.writeOperator("BT");
		this.inTextBlock = true;

		this.showOperator = "Tj";
		this.textMatrix = new Matrix2();
	}

	void endText() {
		if (!this.inTextBlock) {
			return;
		}

		this.stream.writeOperator("ET");
		this.inTextBlock = false;
	}

	private void positionText(PdfFont font, PointF location, float scale) {
		Matrix2 matrix = createTextMatrix(font, location);
		matrix.scale(scale, scale, 0);
		// Relative moves are used only when both the new and the previous matrix have the plain
		// flipped form. Otherwise a full Tm is written.
		if (isIdentityMatrix(matrix) && isIdentityMatrix(this.textMatrix)) {

			// When already at the saved position, nothing is written and the next show continues
			// from the current point.
			if (matrix.getOffsetX() == this.lastX
					&& matrix.getOffsetY() == this.lastY) {
				return;
			}

			// dx and dy are measured from the previous text matrix offset, not from lastX and
			// lastY.
			float dx = matrix.getOffsetX() - this.textMatrix.getOffsetX();
			float dy = matrix.getOffsetY() - this.textMatrix.getOffsetY();

			// A purely vertical move sets the leading to dy and uses the ' operator, which moves
			// to the next line and shows the text in one step. For example, going from y 200 to
			// 214 with leading 14 writes only '.
			if (dx == 0.0f) {
				if (dy != this.context.getDestinationTable().getState().getLeading()) {
					this.context.getDestinationTable().setLeading(dy, this.stream);
				}

				this.showOperator = "'";
			} else if (dy == this.context.getDestinationTable().getState().getLeading()) {
				this.stream.writeOperatorTriple(
						"{0} {1} Td",
						PdfWriter.floatToText(dx),
						PdfWriter.floatToText(-dy));
			} else {
				// TD also sets the PDF leading from its offset, so only the tracked state is
				// updated here, with no separate leading operator. For example, going from (100,
				// 200) to (150, 220) with leading 14 moves by 50 and -20 and makes the leading 20.
				this.stream.writeOperatorTriple(
						"{0} {1} TD",
						PdfWriter.floatToText(dx),
						PdfWriter.floatToText(-dy));
				this.context.getDestinationTable().getState().setLeading(dy);
			}

			saveTextPosition(matrix);

			this.textMatrix = matrix;
		} else {
			writeMatrix(matrix);

			saveTextPosition(matrix);

			this.textMatrix = matrix;
		}
	}

	private void writeMatrix(Matrix2 matrix) {
		this.stream.writeColorAndName(matrix, "Tm");
	}

	private void saveTextPosition(Matrix2 matrix) {
		this.lastX = matrix.getOffsetX();
		this.lastY = matrix.getOffsetY();
	}

	private void setRenderMode(int mode) {
		this.context.getDestinationTable().setRenderMode(mode, this.stream);
	}

	/**
	 * Glyph codes go between ( and ) as written by collectGlyphs. Afterwards the show operator
	 * returns to Tj, so a ' chosen by positionText applies to one run only.
	 */
	private boolean writeCompositeRun(String text, CompositeFont font) {
		this.stream.writeRaw("(");

		// Append a dotted circle after these vowel signs.
		if (StringFormatter.indexOf(font.getName(), "MicrosoftNewTaiLue") != -1) {
			text = StringFormatter.replace(text, "\u19b5", "\u19b5\u25cc");
			text = StringFormatter.replace(text, "\u19b6", "\u19b6\u25cc");
			text = StringFormatter.replace(text, "\u19b7", "\u19b7\u25cc");
			text = StringFormatter.replace(text, "\u19ba", "\u19ba\u25cc");
		}

		boolean hasUnmapped = font.collectGlyphs(
				text,
				this.stream.getWriter());
		this.stream.writeOperator(")");
		this.stream.writeOperator(this.showOperator);

		this.showOperator = "Tj";

		return hasUnmapped;
	}

	private void writeSimpleRun(String text, SimpleFont font) {
		this.stream.writeRaw("(");
		// recordText runs before the text is written so the font sees every character it is used
		// for.
		font.recordText(text);
		this.stream.writeName(text);
		this.stream.writeOperator(")");

		this.stream.writeOperator(this.showOperator);

		this.showOperator = "Tj";
	}

	/**
	 * Each tab becomes tabSize spaces, with no alignment to tab stops. With tabSize 4, "a\tb"
	 * becomes "a    b". Text without tabs is returned as is.
	 */
	private String expandTabs(String text) {
		if (StringFormatter.indexOfChar(text, '\t') == -1) {
			return text;
		}

		TextBuilder spaces = new TextBuilder();

		// The tab size is taken as an unsigned 32-bit value.
		long tabWidth = this.context.getOptions().getTabSize() & 0xffffffffL;
		for (int i = 0; i < tabWidth; i++) {
			spaces.appendChar(' ');
		}

		String spaceString = spaces.toString();

		TextBuilder builder = new TextBuilder();
		int length = text.length();
		for (int i = 0; i < length; i++) {
			char charAt = text.charAt(i);

			if (charAt == '\t') {
				builder.append(spaceString);
			} else {
				builder.appendChar(charAt);
			}
		}
		return builder.toString();
	}
}
