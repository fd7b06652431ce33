/*
 * Renders a text-output record. It optionally fills an opaque background, decodes the record's
 * bytes with the font's character set and shifts the origin by the alignment bits. It then draws
 * either the whole string or one character at a time at offsets from the record's spacing table.
 * Every draw goes through drawTextCompensated, which rounds the position and keeps glyphs
 * unstretched when the transform's x and y scales differ. Graphics state is saved before the
 * escapement rotation and restored at the end.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.font2.FontFaceInfo;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.records3.ComplexRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Draws a text string
 */
public class TextDrawer extends RasterOpPainter {

	/**
	 * Draws text at a rounded origin, compensating a transform whose horizontal and vertical scales differ.
	 */
	public static void drawTextCompensated(Graphics g, String text, Font font, Brush brush, PointF origin,
			StringFormat format) {
		Matrix savedMatrix = g.getTransform();
		try {
			final float[] mE = savedMatrix.getElements();

			// Equal x and y scales, within 0.0001, keep the transform and only round the origin.
			if (MathUtil.abs(mE[0] - mE[3]) < 0.0001) {
				PointF p = origin;
				// round the origin to whole coordinates
				int x = TypeHelper.toInt(MathUtil.round(p.getX()));
				int y = TypeHelper.toInt(MathUtil.round(p.getY()));

				g.drawString(text, font, brush, x, y, format);
			} else {
				// The x scale is replaced by the y scale so glyphs keep their proportions, and x
				// is multiplied by mE[0] / mE[3] to land at the same device x; e.g. scales 2 and 1
				// with x 10.4 give round(20.8) = 21 under scale 1.
				g.setTransform(new Matrix(mE[3], mE[1], mE[2], mE[3], mE[4], mE[5]));
				PointF p = origin;
				// undo scale, then round the origin to whole coordinates
				int x = TypeHelper.toInt(MathUtil.round(p.getX() * mE[0] / mE[3]));
				int y = TypeHelper.toInt(MathUtil.round(p.getY()));
				g.drawString(text, font, brush, x, y, format);
			}
		} finally {
			// Restoring in finally resets the transform even if drawString throws.
			g.setTransform(savedMatrix);
		}
	}

	/**
	 * Moves the text origin according to the text alignment of the device context.
	 */
	public static PointF alignTextOrigin(PointF p, String text, FontFaceInfo fontFaceInfo, float fontSize, Graphics g,
			WmfDeviceContext dc) {
		float x = p.getX();
		float y = p.getY();

		// The value from getWeight is the divisor that turns font units into the font size; e.g.
		// ascender 800, descender 200, getWeight 1000 and size 20 give scale 0.02, so baseline
		// alignment subtracts 16 from y and bottom alignment subtracts 20.
		int emSize = fontFaceInfo.getWeight();
		int descentOffset = fontFaceInfo.getDescender();
		int ascentOffset = fontFaceInfo.getAscender();
		int lineOffset = descentOffset + ascentOffset;

		float scale = fontSize / emSize;

		// Baseline (0x18) includes the bottom bit 8, so it must be tested first, or baseline text
		// would be shifted by the full line height.
		if ((dc.getBackgroundMode() & 0xFFFF & 0x18) == 24) { // TA_BASELINE
			y -= (ascentOffset * scale);
		} else if ((dc.getBackgroundMode() & 0xFFFF & 8) == 8) { // TA_BOTTOM
			y -= (lineOffset * scale);
		}

		float widthOfString = fontFaceInfo.measureString(text, fontSize) * getScaleFactor(dc);
		// Centre (6) includes the right bit 2, so it is tested first; e.g. a width of 100 moves x
		// left by 50 for centre and by 100 for right.
		if ((dc.getBackgroundMode() & 0xFFFF & 6) == 6) { // TA_CENTER
			x -= widthOfString / 2.0f;
		} else if ((dc.getBackgroundMode() & 0xFFFF & 2) == 2) { // TA_RIGHT
			x -= widthOfString;
		}

		return new PointF(x, y);
	}

	/**
	 * Gets the encoding for a charset id
	 */
	public static ByteEncoder getEncodingForCharset(byte charSet) {
		// Ids not listed keep the default encoder. Charset ids are bytes, so ids above 127 appear
		// as negative values (e.g. -128 is 0x80), and ids 0, 1 and 2 share one code page.
		ByteEncoder encoder = ByteEncoder.getDefault();

		switch (charSet) {
			case -128: // SHIFTJIS_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(932);
				break;
			case -127: // HANGUL_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(949);
				break;
			case -126: // JOHAB_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(1361);
				break;
			case -122: // GB2312_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(936);
				break;
			case -120: // CHINESEBIG5_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(950);
				break;
			case -95: // GREEK_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(1253);
				break;
			case -94: // TURKISH_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(1254);
				break;
			case -93: // VIETNAMESE_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(1258);
				break;
			case -79: // HEBREW_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(1255);
				break;
			case -78: // ARABIC_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(1256);
				break;
			case -70: // BALTIC_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(1257);
				break;
			case -52: // RUSSIAN_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(1251);
				break;
			case -34: // THAI_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(874);
				break;
			case -18: // EASTEUROPE_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(1250);
				break;
			case -1: // OEM_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(437);
				break;
			case 0: // ANSI_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(1252);
				break;
			case 1: // DEFAULT_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(1252);
				break;
			case 2: // SYMBOL_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(1252);
				break;
			case 77: // MAC_CHARSET
				encoder = com.aspose.drawing.internal.palette.ObjectFactory.fromInt(10029);
				break;
			default:
				break;
		}

		return encoder;
	}

	/**
	 * Gets the horizontal scale factor of the text, never greater than 1
	 */
	public static float getScaleFactor(WmfDeviceContext dc) {
		// The result stays 1 unless dc.getEnabled() is false and the font has a non-empty face
		// name. An empty clip box or viewport also gives 1.
		float ctx_scale = 1.0f;
		if (!dc.getEnabled() && dc.getFont() != null &&
				!StringFormatter.isNullOrEmpty(dc.getFont().getFaceName())) {
			// The ratio is (clip height / viewport height) * viewport width / clip width in float
			// arithmetic; e.g. a clip 200 wide by 100 high with a 100 by 100 viewport gives 0.5,
			// while any ratio above 1 is clamped below.
			ctx_scale = (dc.getClipBox().isEmpty() == false && dc.getViewport().isEmpty() == false) ?
					(float) dc.getClipBox()
					.getHeight() / dc.getViewport().getHeight() * dc.getViewport().getWidth() /
					dc.getClipBox().getWidth() : 1;
		}

		return ctx_scale > 1.0f ? 1.0f : ctx_scale;
	}

	@Override
	public void drawRecord(Record record, Graphics g, WmfDeviceContext dc) {
		ComplexRecord rec = (ComplexRecord) record;

		// The opaque background is filled before the font check, so it appears even when no font
		// is selected.
		if ((rec.getOptions() & 2) > 0) { // ETO_OPAQUE
			g.fillRectangle(new SolidBrush(dc.getBackgroundColor()),
					RectangleF.to_RectangleF(rec.getPayload().toRectangle()));
		}

		if (dc.getFont() == null) {
			return;
		}

		SolidBrush br = new SolidBrush(dc.getTextColor());
		StringFormat format = new StringFormat(StringFormat.getGenericTypographic());
		if ((rec.getOptions() & 0x80) > 0) {
			// right-to-left reading
			format.setFormatFlags(format.getFormatFlags() | 1);
		}
		if ((rec.getOptions() & 0x800) > 0) {
			format.setDigitSubstitution(Culture.getCurrent().getLcid(), 2);
		}
		// If both digit flags are set, this second call wins and leaves the invariant culture with
		// substitution 1.
		if ((rec.getOptions() & 0x400) > 0) {
			format.setDigitSubstitution(Culture.getInvariant().getLcid(), 1);
		}

		int xpos = rec.getFlags();
		int ypos = rec.getTag();

		if ((dc.getBackgroundMode() & 0xFFFF & 1) == 1) { // TA_UPDATECP
			xpos = dc.getOrigin().getX();
			ypos = dc.getOrigin().getY();
		}

		PointF origin_pt = new PointF(xpos, ypos);

		// getSize bytes of the record data are decoded with the font's charset encoding, which the
		// per-character loop below also uses to count bytes.
		String text = getEncodingForCharset(dc.getFont().getCharSet()).decode(rec.getData(), 0, rec.getSize());

		Font ff = dc.getFont().toFont(true);

		FontFaceInfo ffi = dc.getFont().toHandle();

		if ((rec.getOptions() & 4) > 0) // ETO_CLIPPED
		{
			// The clip is set before the state is saved, so the restore at the end keeps it.
			g.setClip(rec.getPayload().toRectangle(), 0);
		}

		GraphicsState ss = g.save();

		PointF dest_pt = alignTextOrigin(origin_pt, text, ffi, ff.getSize(), g, dc);

		// The alignment shift is kept as an offset from the unaligned origin, so after the
		// rotation below it runs along the rotated baseline.
		float xoffset = (dest_pt.getX() - origin_pt.getX()), yoffset = (dest_pt.getY() - origin_pt.getY());
		if (dc.getFont().getEscapement() != 0) {
			Matrix m1 = new Matrix();
			// Escapement is in tenths of a degree and is negated for the rotation, so 900 turns
			// the text by -90 degrees about the unaligned origin.
			m1.rotateAt(-dc.getFont().getEscapement() / 10.0f, origin_pt);
			g.multiplyTransform(m1);
		}

		if (rec.getTable() != null && (rec.getTable().length > 0)) {
			int offset = 0;
			int charindex = 0;
			for (int i = 0; i < text.length(); i++) {
				drawTextCompensated(g, CharacterUtils.toStringChar(text.charAt(i)), ff, br,
						PointF.add(origin_pt, new SizeF(xoffset + offset, yoffset)), format);

				char character = text.charAt(i);
				// advance by one table entry per encoded byte of the character
				int byteCount = getEncodingForCharset(dc.getFont().getCharSet()).getByteCount(
						CharacterUtils.toStringChar(character));
				// A character consumes one table entry per encoded byte, so a two-byte character
				// uses two, and once the table runs out later characters share the last offset;
				// e.g. table [10, 12, 8] with single-byte "ab" draws a at 0 and b at 10 and ends
				// with offset 22.
				for (int j = 0; j < byteCount && charindex < rec.getTable().length; ++j) {
					offset += rec.getTable()[charindex++];
				}
			}

			if ((dc.getBackgroundMode() & 0xFFFF & 1) == 1) { // TA_UPDATECP
				// Only the table branch advances the stored position; in the example it moves to
				// xpos + 22.
				dc.setOrigin(new Point(xpos + offset, ypos));
			}
		} else {
			drawTextCompensated(g, text, ff, br, new PointF(origin_pt.getX() + xoffset,
					origin_pt.getY() + yoffset), format);
		}

		// Restoring undoes the escapement rotation applied after the save.
		g.restore(ss);
	}
}
