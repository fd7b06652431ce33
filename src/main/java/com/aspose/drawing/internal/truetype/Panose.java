/*
 * Wraps a 10-byte PANOSE classification block, and each getter returns the signed byte at one
 * fixed index from 0 to 9.
 */
package com.aspose.drawing.internal.truetype;

public class Panose
{
	/**
	 * Held as passed in, without a copy or a length check; an array shorter than ten bytes makes
	 * the higher getters throw ArrayIndexOutOfBoundsException.
	 */
	private final byte[] bytes;

	public Panose(byte[] bytes)
	{
		this.bytes = bytes;
	}

	public final byte getFamilyType()
	{
		return bytes[0];
	}

	public final byte getSerifStyle()
	{
		return bytes[1];
	}

	public final byte getWeight()
	{
		return bytes[2];
	}

	public final byte getProportion()
	{
		return bytes[3];
	}

	public final byte getContrast()
	{
		return bytes[4];
	}

	public final byte getStrokeVariation()
	{
		return bytes[5];
	}

	public final byte getArmStyle()
	{
		return bytes[6];
	}

	public final byte getLetterform()
	{
		return bytes[7];
	}

	public final byte getMidline()
	{
		return bytes[8];
	}

	public final byte getXHeight()
	{
		return bytes[9];
	}
}
