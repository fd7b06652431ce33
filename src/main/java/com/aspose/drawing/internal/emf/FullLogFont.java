/*
 * Extends LogFont with a full name, a style, a script and an opaque extra-data byte array. The
 * copy constructor lifts every LogFont value from an existing font; the four new values start null
 * and are set afterwards, as DesignLogFont does. Equality and hashing add full name, style and
 * script to the LogFont comparison, and extra data takes part in neither.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.Font;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;

public class FullLogFont extends LogFont
{
	/**
	 * Each LogFont value is copied through its setter. Panose is copied as the same reference, not
	 * as a new object.
	 */
	public FullLogFont(LogFont font)
	{
		super();
		this.setHeight(font.getHeight());
		this.setWidth(font.getWidth());
		this.setEscapement(font.getEscapement());
		this.setOrientation(font.getOrientation());
		this.setWeight(font.getWeight());
		this.setItalic(font.getItalic());
		this.setUnderline(font.getUnderline());
		this.setStrikeOut(font.getStrikeOut());
		this.setCharSet(font.getCharSet());
		this.setOutPrecision(font.getOutPrecision());
		this.setClipPrecision(font.getClipPrecision());
		this.setQuality(font.getQuality());
		this.setPanose(font.getPanose());
		this.setFaceName(font.getFaceName());
	}
	
	private String fullName;

	public final String getFullName()
	{
		return this.fullName;
	}
	
	public final void setFullName(String value)
	{
		this.fullName = value;
	}
	
	private String style;

	public final String getStyle()
	{
		return this.style;
	}
	
	public final void setStyle(String value)
	{
		this.style = value;
	}
	
	private String script;

	public final String getScript()
	{
		return this.script;
	}
	
	public final void setScript(String value)
	{
		this.script = value;
	}
	
	/**
	 * Stored and returned as the same array reference, so later changes a caller makes to the
	 * array show up in this font.
	 */
	private byte[] extraData;

	public final byte[] getExtraData()
	{
		return this.extraData;
	}
	
	public final void setExtraData(byte[] value)
	{
		this.extraData = value;
	}

	/**
	 * Uses the base LogFont conversion unchanged, so full name, style and script do not affect the
	 * built Font.
	 */
	@Override
	public Font createFont(MetafileContext context)
	{
		return super.createFont(context);
	}

	@Override
	public String toString()
	{
		return com.aspose.drawing.internal.uri.StringFormatter.format("{0}, FullName: {1}, Style: {2}, Script: {3}", new Object[]{super.toString(), this.getFullName(), this.getStyle(), this.getScript()});
	}

	protected final boolean contentEquals(FullLogFont other)
	{
		return super.contentEquals(other) && com.aspose.drawing.internal.uri.StringFormatter.areEqual(this.fullName, other.fullName) && com.aspose.drawing.internal.uri.StringFormatter.areEqual(this.style, other.style) && com.aspose.drawing.internal.uri.StringFormatter.areEqual(this.script, other.script);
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

		// Requires the exact runtime type, so a FullLogFont never equals a plain LogFont with the
		// same values.
		if (com.aspose.drawing.internal.uri.ObjectUtils.getType(data) != com.aspose.drawing.internal.uri.ObjectUtils.getType(this))
		{
			return false;
		}

		return contentEquals((FullLogFont)data);
	}

	@Override
	public int hashCode()
	{
		{
			int hashCode = super.hashCode();
			hashCode = (hashCode * 397) ^ (this.fullName != null ? this.fullName.hashCode() : 0);
			hashCode = (hashCode * 397) ^ (this.style != null ? this.style.hashCode() : 0);
			hashCode = (hashCode * 397) ^ (this.script != null ? this.script.hashCode() : 0);
			return hashCode;
		}
	}
}
