/*
 * Pairs a family name with a byte array; FontFamilyIndex.getFaceInfos fills the array with panose
 * bytes, which may be null.
 */
package com.aspose.drawing.internal.font2;

public class FontNameEntry
{
	private final String familyName;
	private final byte[] data;

	public FontNameEntry(String familyName, byte[] data)
	{
		this.familyName = familyName;
		this.data = data;
	}

	public final String getFamilyName()
	{
		return familyName;
	}

	public final byte[] getData()
	{
		return data;
	}
}
