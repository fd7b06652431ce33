/*
 * Holds one palette color both as separate bytes and as a packed int. The setters for green, blue
 * and flags keep the two forms in step. The int constructor unpacks a packed value into those
 * three bytes, and the no-argument constructor leaves every field zero. Equality and hashing cover
 * all five fields.
 */
package com.aspose.drawing.internal.emf;

public class PaletteEntry extends StyleBase
{
	private byte red;

	public final byte getRed()
	{
		return this.red;
	}
	
	public final void setRed(byte value)
	{
		this.red = value;
	}
	
	private byte green;

	public final byte getGreen()
	{
		return this.green;
	}
	
	public final void setGreen(byte value)
	{
		this.green = value;	
		// Clears the low byte, then writes the value masked to eight bits, so a negative byte such
		// as -1 becomes 0xFF rather than a sign-extended int that would overwrite the upper bytes.
		this.colorRef &= ~0xFF;
		this.colorRef |= (value & 0xFF);
	}
	
	private byte blue;

	public final byte getBlue()
	{
		return this.blue;
	}
	
	public final void setBlue(byte value)
	{
		this.blue = value;
		this.colorRef &= ~0xFF00;
		// Same pattern one byte higher: bits 8 to 15 are cleared and replaced with the unsigned
		// byte value.
		this.colorRef |= (value & 0xFF) << 8;
	}
	
	private byte flags;

	public final byte getFlags()
	{
		return this.flags;
	}
	
	public final void setFlags(byte value)
	{
		this.flags = value;
		this.colorRef &= ~0xFF0000;
		this.colorRef |= (value & 0xFF) << 16;
	}
	
	private int colorRef;

	public final int getColorRef()
	{
		return this.colorRef;
	}

	public PaletteEntry()
	{
	}

	/**
	 * Example: 0x00ABCDEF gives green 0xEF, blue 0xCD and flags 0xAB, and colorRef keeps the whole
	 * value, including any high byte.
	 */
	public PaletteEntry(int colorRef)
	{
		this.colorRef = colorRef;

		green = (byte)(colorRef & 0xFF);
		blue = (byte)((colorRef >> 8) & 0xFF);
		flags = (byte)((colorRef >> 16) & 0xFF);
	}

	protected final boolean contentEquals(PaletteEntry other)
	{
		return this.red == other.red && this.green == other.green && this.blue == other.blue && this.flags == other.flags && this.colorRef == other.colorRef;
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

		if (com.aspose.drawing.internal.uri.ObjectUtils.getType(data) != com.aspose.drawing.internal.uri.ObjectUtils.getType(this))
		{
			return false;
		}

		return contentEquals((PaletteEntry)data);
	}

	@Override
	public int hashCode()
	{
		{
			int hashCode = com.aspose.drawing.internal.uri.ByteUtils.toUnsignedInt(this.red);
			hashCode = (hashCode * 397) ^ com.aspose.drawing.internal.uri.ByteUtils.toUnsignedInt(this.green);
			hashCode = (hashCode * 397) ^ com.aspose.drawing.internal.uri.ByteUtils.toUnsignedInt(this.blue);
			hashCode = (hashCode * 397) ^ com.aspose.drawing.internal.uri.ByteUtils.toUnsignedInt(this.flags);
			hashCode = (hashCode * 397) ^ this.colorRef;
			return hashCode;
		}
	}
}
