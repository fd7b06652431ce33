/*
 * Holds the values of a logical font record and builds a drawing Font from them. createFont copies
 * these values into a bmp2.LogFont, using the packed panose value as pitch-and-family, and passes
 * that to FontFactory; the metafile context is not consulted. Equality compares every field and
 * requires the exact runtime type. The hash folds in the same fields, so subclasses extend both by
 * calling the super versions. Subclasses in this package copy all fields through the setters in
 * their copy constructors.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.Font;
import com.aspose.drawing.internal.fontlookup.FontFactory;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;

public class LogFont extends StyleBase
{
	private int height;

	public final int getHeight()
	{
		return this.height;
	}
	
	public final void setHeight(int value)
	{
		this.height = value;
	}
	
	private int width;

	public final int getWidth()
	{
		return this.width;
	}
	
	public final void setWidth(int value)
	{
		this.width = value;
	}
	
	private int escapement;

	public final int getEscapement()
	{
		return this.escapement;
	}
	
	public final void setEscapement(int value)
	{
		this.escapement = value;
	}
	
	private int orientation;

	public final int getOrientation()
	{
		return this.orientation;
	}
	
	public final void setOrientation(int value)
	{
		this.orientation = value;
	}
	
	private int weight;

	public final int getWeight()
	{
		return this.weight;
	}
	
	public final void setWeight(int value)
	{
		this.weight = value;
	}
	
	private byte italic;

	public final byte getItalic()
	{
		return this.italic;
	}
	
	public final void setItalic(byte value)
	{
		this.italic = value;
	}
	
	private byte underline;

	public final byte getUnderline()
	{
		return this.underline;
	}
	
	public final void setUnderline(byte value)
	{
		this.underline = value;
	}
	
	private byte strikeOut;

	public final byte getStrikeOut()
	{
		return this.strikeOut;
	}
	
	public final void setStrikeOut(byte value)
	{
		this.strikeOut = value;
	}
	
	private byte charSet;

	public final byte getCharSet()
	{
		return this.charSet;
	}
	
	public final void setCharSet(byte value)
	{
		this.charSet = value;
	}
	
	private byte outPrecision;

	public final byte getOutPrecision()
	{
		return this.outPrecision;
	}
	
	public final void setOutPrecision(byte value)
	{
		this.outPrecision = value;
	}
	
	private byte clipPrecision;

	public final byte getClipPrecision()
	{
		return this.clipPrecision;
	}
	
	public final void setClipPrecision(byte value)
	{
		this.clipPrecision = value;
	}
	
	private byte quality;

	public final byte getQuality()
	{
		return this.quality;
	}
	
	public final void setQuality(byte value)
	{
		this.quality = value;
	}
	
	/**
	 * Stored as PackedFlags. Only its packed value reaches the built font, as the pitch-and-family
	 * byte, so createFont needs it to be non-null.
	 */
	private com.aspose.drawing.internal.bmp2.PackedFlags panose;

	public final com.aspose.drawing.internal.bmp2.PackedFlags getPanose()
	{
		return this.panose;
	}
	
	public final void setPanose(com.aspose.drawing.internal.bmp2.PackedFlags value)
	{
		this.panose = value;
	}
	
	private String faceName;

	public final String getFaceName()
	{
		return this.faceName;
	}
	
	public final void setFaceName(String value)
	{
		this.faceName = value;
	}
	
	@Override
	public String toString()
	{
		// The byte fields for character set, the two precisions and quality are shown by their
		// enum names; the other fields print as raw numbers.
		return com.aspose.drawing.internal.uri.StringFormatter.format("Height: {0}, Width: {1}, Escapement: {2}, Orientation: {3}, Weight: {4}, Italic: {5}, Underline: {6}, StrikeOut: {7}, CharSet: {8}, OutPrecision: {9}, ClipPrecision: {10}, Quality: {11}, PitchAndFamily: {12}, Facename: {13}"
			, new Object[]{this.getHeight(), this.getWidth(), this.getEscapement(), this.getOrientation(), this.getWeight(), this.getItalic(), this.getUnderline(), this.getStrikeOut(), com.aspose.drawing.system.EnumExtensions.toString(com.aspose.drawing.internal.gdi3.CharacterSet.class, this.getCharSet()), com.aspose.drawing.system.EnumExtensions.toString(com.aspose.drawing.internal.gdi3.OutPrecision.class, this.getOutPrecision()), com.aspose.drawing.system.EnumExtensions.toString(com.aspose.drawing.internal.gdi3.ClipPrecision.class, this.getClipPrecision()), com.aspose.drawing.system.EnumExtensions.toString(com.aspose.drawing.internal.gdi3.FontQuality.class, this.getQuality()), this.getPanose(), this.getFaceName()});
	}

	/**
	 * Takes the face name as a separate argument, so a caller can build font data for a family
	 * other than the stored faceName; createFont passes the stored one. All other values are
	 * copied one for one. getPanose().getPacked() throws NullPointerException when panose is null.
	 */
	private static com.aspose.drawing.internal.bmp2.LogFont toFontData(String familyName, LogFont font)
	{
		com.aspose.drawing.internal.bmp2.LogFont logFont = new com.aspose.drawing.internal.bmp2.LogFont();

		logFont.height = font.getHeight();
		logFont.width = font.getWidth();
		logFont.escapement = font.getEscapement();
		logFont.orientation = font.getOrientation();
		logFont.weight = font.getWeight();
		logFont.italic = font.getItalic();
		logFont.underline = font.getUnderline();
		logFont.strikeOut = font.getStrikeOut();
		logFont.charSet = font.getCharSet();
		logFont.outPrecision = font.getOutPrecision();
		logFont.clipPrecision = font.getClipPrecision();
		logFont.quality = font.getQuality();
		logFont.pitchAndFamily = font.getPanose().getPacked();
		logFont.faceName = familyName;

		return logFont;
	}

	/**
	 * Byte and int fields are compared with ==, while panose and faceName go through the helper
	 * equality calls. Subclasses call this first and then compare their own fields.
	 */
	protected final boolean contentEquals(LogFont other)
	{
		return this.height == other.height && this.width == other.width && this.escapement == other.escapement && this.orientation == other.orientation && this.weight == other.weight && this.italic == other.italic && this.underline == other.underline && this.strikeOut == other.strikeOut && this.charSet == other.charSet && this.outPrecision == other.outPrecision && this.clipPrecision == other.clipPrecision && this.quality == other.quality && com.aspose.drawing.internal.uri.ObjectUtils.areEqual(this.panose, other.panose) && com.aspose.drawing.internal.uri.StringFormatter.areEqual(this.faceName, other.faceName);
	}

	@Override
	public boolean equals(Object data)
	{
		if (com.aspose.drawing.internal.uri.ObjectUtils.referenceEquals(null, data))
		{
			return false;
		}

		if (com.aspose.drawing.internal.uri.ObjectUtils.referenceEquals(this, data))
		{
			return true;
		}

		// The exact runtime type is checked, so a LogFont never equals a FullLogFont or
		// LogFontPanose built from it.
		if (com.aspose.drawing.internal.uri.ObjectUtils.getType(data) != com.aspose.drawing.internal.uri.ObjectUtils.getType(this))
		{
			return false;
		}

		return contentEquals((LogFont)data);
	}

	@Override
	public int hashCode()
	{
		{
			// Byte fields are widened as unsigned values, so a byte of -1 contributes 255 rather
			// than -1. Each step multiplies the running value by 397 and xors in the next field,
			// and int overflow simply wraps.
			int hashCode = this.height;
			hashCode = (hashCode * 397) ^ this.width;
			hashCode = (hashCode * 397) ^ this.escapement;
			hashCode = (hashCode * 397) ^ this.orientation;
			hashCode = (hashCode * 397) ^ this.weight;
			hashCode = (hashCode * 397) ^ com.aspose.drawing.internal.uri.ByteUtils.toUnsignedInt(this.italic);
			hashCode = (hashCode * 397) ^ com.aspose.drawing.internal.uri.ByteUtils.toUnsignedInt(this.underline);
			hashCode = (hashCode * 397) ^ com.aspose.drawing.internal.uri.ByteUtils.toUnsignedInt(this.strikeOut);
			hashCode = (hashCode * 397) ^ (this.charSet & 0xFF);
			hashCode = (hashCode * 397) ^ (this.outPrecision & 0xFF);
			hashCode = (hashCode * 397) ^ (this.clipPrecision & 0xFF);
			hashCode = (hashCode * 397) ^ (this.quality & 0xFF);
			hashCode = (hashCode * 397) ^ (this.panose != null ? this.panose.hashCode() : 0);
			hashCode = (hashCode * 397) ^ (this.faceName != null ? this.faceName.hashCode() : 0);
			return hashCode;
		}
	}

	/**
	 * The context parameter is unused here. The subclasses in this package that override
	 * createFont delegate back to this method.
	 */
	public Font createFont(MetafileContext context)
	{
		return FontFactory.buildFont(toFontData(this.getFaceName(), this));
	}
}
