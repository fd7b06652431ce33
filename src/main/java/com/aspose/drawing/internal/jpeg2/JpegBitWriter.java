/*
 * Packs variable-length bit codes most-significant bit first into bytes on a JpegOutputStream.
 */
package com.aspose.drawing.internal.jpeg2;

public class JpegBitWriter
{
	private final JpegOutputStream _output;
	
	private int bitBuffer;
	private int bitCount;
	
	
	public JpegBitWriter(JpegOutputStream output)
	{
		_output = output;

		bitCount = 0;
		bitBuffer = 0;
	}
	
	
	public JpegOutputStream getOutput()
	{
		return _output;
	}

	
	public void writeBits(int bits, int bitsCount)
	{
		if (bitsCount == 0)
		{
			throw new com.aspose.drawing.internal.Exceptions.Exception("Attempt to write 0 bits");
		}
		int i = bitCount;
		bits &= (1 << bitsCount) - 1;
		int k = bitsCount + i;
		// Pending bits sit just below bit 24 and the new bits are placed after them. For example,
		// with 3 bits pending, 5 new bits make k=8 and one byte is taken from bits 16 to 23.
		int m = bits << 24 - k | bitBuffer;

		for (; k >= 8;)
		{
			int j1 = m >> 16 & 0xff;
			writeByte((byte)j1);
			// a 0xFF byte is followed by a stuffed zero byte
			if (j1 == 255)
				writeByte((byte)0);
			m <<= 8;
			k -= 8;
		}

		bitBuffer = m;
		bitCount = k;
	}


	public void writeByte(byte b) {
		_output.writeByte(b);
	}

	
	public void flush()
	{
		// Pads a partial byte with one bits. With 3 bits pending, one byte is written and the 2
		// leftover bits are dropped; with none pending, nothing is written.
		writeBits(127, 7);
		bitBuffer = 0;
		bitCount = 0;
	}
}
