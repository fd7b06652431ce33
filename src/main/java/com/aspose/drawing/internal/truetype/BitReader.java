package com.aspose.drawing.internal.truetype;

/**
 *
 * Represents a custom reader for reading data as bits from the byte array.
 */
public class BitReader
{
	private final byte[] data;
	private final boolean lsbFirst;
	private int bitIndex;
	private int currentByte;
	private int bytePosition;

	/**
	 * Creates a new instance of {@link BitReader} with specified input byte array.
	 *
	 * @param data The byte array containing data to read.
	 * @param lsbFirst Determines whether the least significant bit of each byte is read first.
	*/
	public BitReader(byte[] data, boolean lsbFirst)
	{
		this.data = data;
		this.lsbFirst = lsbFirst;
		bitIndex = lsbFirst ? 7 : 0;
	}

	/**
	 * Creates a new instance of {@link BitReader} with specified input byte array.
	 *
	 * @param data The byte array containing data to read.
	*/
	public BitReader(byte[] data)
	{
		this(data, false);
	}

	/**
	 * Returns current position in the array.
	*/
	public final int getPosition()
	{
		return bytePosition;
	}

	/**
	 * Sets current position in the array.
	 *
	 * @param value Position value to set.
	 * Throws when <i>Value</i> &lt; 0 or <i>Value</i> is out of byte array bounds.
	*/
	public final void setPosition(int value)
	{
		if (value < 0)
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Position cannot be less than zero");
		}
		if (value > data.length)
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Position is out of data bounds");
		}
		bytePosition = value;
		bitIndex = lsbFirst ? 7 : 0;
	}

	/**
	 * Reads a bit value from the array.
	*/
	public final boolean readBit()
	{
		if (lsbFirst)
		{
			return readBitLsbFirst();
		}

		return readBitMsbFirst();
	}

	/**
	 * Reads several bits from the array.
	 *
	 * @param count Number of bits to read from array.
	*/
	public final int readBits(int count)
	{
		int result = 0;
		for (int i = count - 1; i >= 0; --i)
		{
			result <<= 1;
			if (readBit())
			{
				result |= 1;
			}
		}
		return result;
	}

	private boolean readBitMsbFirst()
	{
		bitIndex--;
		if (bitIndex < 0)
		{
			currentByte = data[bytePosition] & 0xFF;
			bytePosition++;
			bitIndex = 7;
		}
		byte mask = (byte)(1 << bitIndex);
		return (currentByte & (mask & 0xFF)) == (mask & 0xFF);
	}

	private boolean readBitLsbFirst()
	{
		bitIndex++;
		if (bitIndex > 7)
		{
			currentByte = data[bytePosition] & 0xFF;
			bytePosition++;
			bitIndex = 0;
		}
		byte mask = (byte)(1 << bitIndex);
		return (currentByte & (mask & 0xFF)) == (mask & 0xFF);
	}
}
