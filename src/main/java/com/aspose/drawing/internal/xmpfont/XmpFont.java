/*
 * Holds font metadata for the stFnt schema as plain fields with unchecked setters, and toXmpString
 * writes them as tags. Child fonts are emitted only when the array is set, joined into one
 * comma-separated value. Composite is always written through the boolean helper, and the six
 * string fields are always written, even when null.
 */
package com.aspose.drawing.internal.xmpfont;

import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.xmpschema.XmpSchema;
import com.aspose.drawing.internal.xmpfontkeys.FontKeys;
import com.aspose.drawing.internal.uri.BooleanUtils;

/**
 * Namespace: http://ns.adobe.com/xap/1.0/sType/Font# (prefix - "stFnt").
 */
public final class XmpFont extends XmpSchema
{
	public XmpFont()
	{
		super("stFnt", "http://ns.adobe.com/xap/1.0/sType/Font#");
	}

	/**
	 * Sets only the family; every other string stays null and composite stays false until its
	 * setter runs.
	 */
	public XmpFont(String fontFamily)
	{
		this();
		this.fontFamily = fontFamily;
	}

	/**
	 * The array is stored and returned by reference, so changes a caller makes to it show up in
	 * the next toXmpString.
	 */
	private String[] childFonts;
	
	public String[] getChildFonts()
	{
		return this.childFonts;
	}
	
	public void setChildFonts(String[] value)
	{
		this.childFonts = value;
	}

	private boolean composite;
	
	public boolean isComposite()
	{
		return this.composite;
	}
	
	public void setComposite(boolean value)
	{
		this.composite = value;
	}

	private String fontName;

	public String getFontName()
	{
		return this.fontName;
	}

	public void setFontName(String value)
	{
		this.fontName = value;
	}

	private String fontFamily;

	public String getFontFamily()
	{
		return (this.fontFamily);
	}

	public void setFontFamily(String value)
	{
		this.fontFamily = value;
	}

	private String fontFace;

	public String getFontFace()
	{
		return this.fontFace;
	}

	public void setFontFace(String value)
	{
		this.fontFace = value;
	}

	private String fontType;

	public String getFontType()
	{
		return this.fontType;
	}

	public void setFontType(String value)
	{
		this.fontType = value;
	}

	private String versionString;

	public String getVersionString()
	{
		return this.versionString;
	}

	public void setVersionString(String value)
	{
		this.versionString = value;
	}

	private String fileName;

	public String getFileName()
	{
		return (this.fileName);
	}

	public void setFileName(String value)
	{
		this.fileName = value;
	}

	@Override
	public String toXmpString()
	{
		TextBuilder tb = new TextBuilder();
		String s = "<{0}>{1}</{0}>{2}";

		// A null array skips the tag, but an empty array still writes it with an empty value,
		// because joinChildFonts then returns an empty string.
		if (getChildFonts() != null)
		{
			tb.append("<{0}>{1}</{0}>{2}", new Object[]{FontKeys.CHILD_FONTS, joinChildFonts(getChildFonts()), '\n' });
		}
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{FontKeys.COMPOSITE, BooleanUtils.booleanToString(this.composite), '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{FontKeys.FONT_NAME, this.fontName, '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{FontKeys.FONT_FAMILY, this.fontFamily, '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{FontKeys.FONT_FACE, this.fontFace, '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{FontKeys.FONT_TYPE, this.fontType, '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{FontKeys.VERSION_STRING, this.versionString, '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{FontKeys.FILE_NAME, this.fileName, '\n' });

		return tb.toString();
	}

	/**
	 * Puts ", " only between names, so {"A", "B"} gives "A, B" and a single name comes back
	 * unchanged. Null elements come out as the text null through StringBuilder.
	 */
	private static String joinChildFonts(String[] names)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < names.length; i++)
		{
			if (i > 0)
			{
				sb.append(", ");
			}
			sb.append(names[i]);
		}
		return sb.toString();
	}
}
