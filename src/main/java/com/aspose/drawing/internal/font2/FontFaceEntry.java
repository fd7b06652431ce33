/*
 * Holds what the face index keeps about one font face: a family name, an alternate name, the
 * source it came from, a fallback flag and an Os2Metrics block exposed as the name table.
 */
package com.aspose.drawing.internal.font2;

public class FontFaceEntry
{
	// The family name
	private String familyName;
	/**
	 * FontFamilyIndex stores the entry under this name first and passes it to CmapBuilder.readFace
	 * to select the face within its source.
	 */
	private String alternateName;
	// a source (file or bytes)
	private FontFileSource source;
	/**
	 * When true, the entry overwrites an earlier entry stored under the same alternate name in
	 * FontFamilyIndex.
	 */
	private boolean fallback;
	private Os2Metrics nameTable;

	public FontFaceEntry(String familyName, String alternateName)
	{
		this.familyName = familyName;
		this.alternateName = alternateName;
		this.nameTable = nameTable;
	}

	public final String getFamilyName()
	{
		return familyName;
	}
	public final void setFamilyName(String value)
	{
		familyName = value;
	}
	public final String getAlternateName()
	{
		return alternateName;
	}
	public final void setAlternateName(String value)
	{
		alternateName = value;
	}

	public final FontFileSource getSource()
	{
		return source;
	}
	public final void setSource(FontFileSource value)
	{
		source = value;

	}
	public final boolean isFallback()
	{
		return fallback;
	}
	public final void setFallback(boolean value)
	{
		fallback = value;
	}

	public final Os2Metrics getNameTable()
	{
		return nameTable;
	}

	public final void setNameTable(Os2Metrics value)
	{
		nameTable = value;
	}
}
