/*
 * Holds logical font attributes from a font record and builds fonts from them: each conversion
 * copies the fields plus a chosen face name into a LogFont and hands it to FontFactory. toFont
 * first swaps listed symbol font names for the generic sans serif family unless the charset is 2,
 * while toFontDirect and toHandle pass the stored face name unchanged. Conversions read the
 * current field values at call time, so every field should be set before converting.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.Font;
import com.aspose.drawing.FontFamily;
import com.aspose.drawing.internal.font2.FontFaceInfo;
import com.aspose.drawing.internal.fontlookup.FontFactory;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.StringFormatter;

public class FontDescriptor extends Record {
	// Font names that are replaced by the generic sans serif family unless the charset is symbol
	private static final String[] symbolFontNames = new String[] { "Wingdings", "Webdings", "Wingdings 2",
			"Wingdings 3", "Symbol", "Marlett", "MT Extra" };

	private short Height;
	private short Width;
	private short Escapement;
	private short Orientation;
	private short Weight;

	private byte Italic;
	private byte Underline;
	private byte StrikeOut;
	private byte CharSet;

	private byte OutPrecision;
	private byte ClipPrecision;
	private byte Quality;
	private byte PitchAndFamily;

	/**
	 * toNativeRecord does not copy this into the LogFont, so it has no effect on the fonts or face
	 * info built here.
	 */
	private byte[] extraData;

	private String faceName;

	private static String resolveFontName(String name) {
		for (String symbolFontName : symbolFontNames) {
			// Returns on the first match in the list; a name that matches none of the entries
			// passes through unchanged.
			if (StringFormatter.equalsWithComparison(symbolFontName, name, (short) 3))
				return FontFamily.getGenericSansSerif().getName();
		}
		return name;
	}

	/**
	 * Copies every numeric attribute field for field; the face name comes from the argument rather
	 * than the descriptor, which lets toFont substitute a name without changing the stored
	 * faceName.
	 */
	private static LogFont toNativeRecord(String name, FontDescriptor descriptor) {
		LogFont g = new LogFont();
		g.height = descriptor.getHeight();
		g.width = descriptor.getWidth();
		g.escapement = descriptor.getEscapement();
		g.orientation = descriptor.getOrientation();
		g.weight = descriptor.getWeight();
		g.italic = descriptor.getItalic();
		g.underline = descriptor.getUnderline();
		g.strikeOut = descriptor.getStrikeOut();
		g.charSet = descriptor.getCharSet();
		g.outPrecision = descriptor.getOutPrecision();
		g.clipPrecision = descriptor.getClipPrecision();
		g.quality = descriptor.getQuality();
		g.pitchAndFamily = descriptor.getPitchAndFamily();
		g.faceName = name;
		return g;
	}

	public final short getHeight() {
		return Height;
	}

	public final void setHeight(short value) {
		Height = value;
	}

	public final short getWidth() {
		return Width;
	}

	public final void setWidth(short value) {
		Width = value;
	}

	public final short getEscapement() {
		return Escapement;
	}

	public final void setEscapement(short value) {
		Escapement = value;
	}

	public final short getOrientation() {
		return Orientation;
	}

	public final void setOrientation(short value) {
		Orientation = value;
	}

	public final short getWeight() {
		return Weight;
	}

	public final void setWeight(short value) {
		Weight = value;
	}

	public final byte getItalic() {
		return Italic;
	}

	public final void setItalic(byte value) {
		Italic = value;
	}

	public final byte getUnderline() {
		return Underline;
	}

	public final void setUnderline(byte value) {
		Underline = value;
	}

	public final byte getStrikeOut() {
		return StrikeOut;
	}

	public final void setStrikeOut(byte value) {
		StrikeOut = value;
	}

	public final byte getCharSet() {
		return CharSet;
	}

	public final void setCharSet(byte value) {
		CharSet = value;
	}

	public final byte getOutPrecision() {
		return OutPrecision;
	}

	public final void setOutPrecision(byte value) {
		OutPrecision = value;
	}

	public final byte getClipPrecision() {
		return ClipPrecision;
	}

	public final void setClipPrecision(byte value) {
		ClipPrecision = value;
	}

	public final byte getQuality() {
		return Quality;
	}

	public final void setQuality(byte value) {
		Quality = value;
	}

	public final byte getPitchAndFamily() {
		return PitchAndFamily;
	}

	public final void setPitchAndFamily(byte value) {
		PitchAndFamily = value;
	}

	public final String getFaceName() {
		return faceName;
	}

	public final void setFaceName(String value) {
		faceName = value;
	}

	public final byte[] getExtraData() {
		return extraData;
	}

	public final void setExtraData(byte[] value) {
		extraData = value;
	}

	/**
	 * E.g. face "Symbol" with charset 0 builds a generic sans serif font, while the same face with
	 * charset 2 keeps "Symbol".
	 */
	public final Font toFont(boolean availableOnly) {
		String name = getFaceName();
		if (getCharSet() != 2) // symbol
			name = resolveFontName(name);

		return createNativeFont(name);
	}

	public final Font toFontDirect() {
		return createNativeFont(getFaceName());
	}

	/**
	 * Finds the face info for the stored face name, again without symbol-font substitution.
	 */
	public final FontFaceInfo toHandle()
	{
		return FontFactory.findFontInfo(toNativeRecord(getFaceName(), this));
	}

	/**
	 * Shared by toFont and toFontDirect, so both build from an identical LogFont apart from the
	 * face name.
	 */
	private Font createNativeFont(String name)
	{
		LogFont g = toNativeRecord(name, this);
		return FontFactory.buildFont(g);
	}
}
