/*
 * Provides the shared bit-level machinery for the Huffman scan decoders. It keeps a 32-bit buffer
 * of unread stream bits, refilled one byte at a time with byte-stuffing and marker handling, and
 * adds a table-driven symbol decoder and sign extension of raw magnitude bits. Subclasses keep
 * their own BitState and pass it wrapped in a one-element array, so a method can replace it.
 * readBits must only follow a successful ensureBits for the same count.
 */
package com.aspose.drawing.internal.jpeg4;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.jpeg2.DecodingContext;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.JpegBitReader;

public abstract class HuffmanDecoder
{
	protected static final int BIT_CAPACITY = 32;
	/**
	 * Refilling stops once this many bits are buffered; a count of 24 or fewer plus one 8-bit byte
	 * still fits the 32-bit buffer.
	 */
	protected static final int FILL_THRESHOLD = 25;
	private static final int[] SIGN_MASKS =
	{
		0,
		(~0),
		(~2),
		(~6),
		(~14),
		(~30),
		(~62),
		(~126),
		(~254),
		(~510),
		(~1022),
		(~2046),
		(~4094),
		(~8190),
		(~16382),
		(~32766),
	};
	private static final int[] POWERS_OF_TWO =
	{
		0,
		1,
		2,
		4,
		8,
		16,
		32,
		64,
		128,
		256,
		512,
		1024,
		2048,
		4096,
		8192,
		16384,
	};
	protected final int[] dcPredictions;
	protected final JpegBitReader bitReader;
	protected DecodingContext decoderState;
	protected HuffmanDecoder(DecodingContext ds)
	{
		this.decoderState = ds;
		this.bitReader = ds.getReader();
		this.dcPredictions = new int [10];
	}
	protected static int readCode(HuffmanTable table)
	{
		throw new NotImplementedException();
	}
	protected static int extend(int value, int len)
	{
		// SIGN_MASKS[len] equals 1 - 2^len, so a value whose top bit is clear maps to value -
		// 2^len + 1. Example: with len 3, value 2 is below 4 and becomes 2 - 7 = -5, while 5 stays
		// 5. len must be 0 to 15.
		return (value < POWERS_OF_TWO[len]) ? (value + SIGN_MASKS[len]) : value;
	}
	protected static int readBits(int bitNum, BitState[] bitState)
	{
		// Bits are taken from just below the unread count, with the newest bytes at the low end;
		// consumed bits stay in the buffer but are masked off.
		bitState[0].bitCount -= bitNum;
		int mask = (1 << bitNum) - 1;
		return (bitState[0].bitBuffer >> bitState[0].bitCount) & mask;
	}
	protected static int peekBits(int n, BitState bitState)
	{
		int shift = bitState.bitCount - n;
		int mask = (1 << n) - 1;
		return (bitState.bitBuffer >> shift) & (mask);
	}
	protected boolean ensureBits(int numBits, BitState[] bitState)
	{
		return bitState[0].bitCount >= numBits || this.fillBuffer(bitState, numBits);
	}
	public DecodingContext getDecoderState()
	{
		return this.decoderState;
	}
	public boolean decodeSymbol(HuffmanTable table, int[] symbol, BitState[] bitState)
	{
		boolean entryNotFound = false;
		boolean isError = false;


		// The lookup table is indexed by the next 8 unread bits, so at least 8 must be buffered
		// before it can be used.
		if (bitState[0].bitCount < 8)
		{
			this.fillBuffer(bitState, 0);
			if (bitState[0].bitCount < 8)
			{
				entryNotFound = true;
				isError = true;
			}
		}
		if (!isError)
		{
			final int shift = bitState[0].bitCount - 8;
			int value = (bitState[0].bitBuffer >> shift) & 0xFF;

			int len = table.getLookupLengths()[value];
			if (len != 0)
			{
				// Only the code's own length is consumed, so the rest of the 8 peeked bits stay
				// unread.
				bitState[0].bitCount -= len;
				symbol[0] = table.getLookupValues()[value];
				return true;
			}
			else
			{
				entryNotFound = true;
			}
		}
		int s = 0;
		if (!isError)
		{
			int len = 9;
			// After a lookup miss entryNotFound is always true, so the bit-by-bit search starts
			// with a 9-bit code, one bit past the lookup's reach.
			s = this.decodeHuffman(bitState, table, entryNotFound ? len : 0);
		}
		else
		{
			// Too few bits for the lookup table: decode bit by bit
			s = this.decodeHuffman(bitState, table, 1);
		}

		symbol[0] = s;

		return symbol[0] >= 0;
	}
	public abstract int decodeBlock(short[][] block);
	public abstract void reset();
	private int decodeHuffman(BitState[] bitState, HuffmanTable table, int startLen)
	{
		int code = 0;

		int l = startLen;
		if (!ensureBits(l, bitState))
		{
			return -1;
		}
		code = readBits(l, bitState);

		// Lengthens the code one bit at a time until it is no larger than maxCodes for its length.
		// Example: a 9-bit code above maxCodes[9] takes a tenth bit and is tested against
		// maxCodes[10].
		while (code > table.getMaxCodes()[l])
		{
			code <<= 1;
			if (!ensureBits(1, bitState))
			{
				return -1;
			}
			int bits = readBits(1, bitState);
			code |= bits;
			l++;
		}

		if (l > 16)
		{
			return 0;
		}
		else
		{
			// The value index is valPointers[l] plus the code itself, and the stored value is read
			// as an unsigned byte.
			return (table.getHuffValues()[table.getValPointers()[l] + code]) & 0xFF;
		}
	}
	private boolean fillBuffer(BitState[] bitState, int needBits)
	{
		boolean endOfStream = false;

		// A pending pushback means a marker was already met, so no more bytes are read.
		if (this.bitReader.getPushback() == 0)
		{
			while (bitState[0].bitCount < FILL_THRESHOLD)
			{
				int[] rawPairVar = { 0 };

				this.bitReader.readByte(rawPairVar);
				int rawByte = rawPairVar[0];

				// 0xFF is either a stuffed 0xFF byte or the start of a marker
				if (rawByte == 0xFF)
				{
					do
					{
						this.bitReader.readByte(rawPairVar);
					}
					while (rawPairVar[0] == 0xFF);

					// Repeated 0xFF bytes are skipped. A 0 after them yields the data byte 0xFF,
					// while any other byte is kept as pushback and ends the fill.
					if (rawPairVar[0] != 0)
					{
						endOfStream = true;
						this.bitReader.setPushback(rawPairVar[0]);
						break;
					}

					rawByte = 0xFF;
				}

				// New bytes enter at the low end, and the left shift drops the oldest bits, which
				// are already consumed.
				bitState[0].bitBuffer = bitState[0].bitBuffer << 8 | rawByte;
				bitState[0].bitCount = bitState[0].bitCount + 8;
			}
		}
		if ((endOfStream || this.bitReader.getPushback() != 0) && needBits > bitState[0].bitCount)
		{
			// A marker was hit: pad the buffer with zero bits
			BitState tempVar = bitState[0];
			// Shifting left by the missing count and setting the count to 25 appends zero bits
			// below the real ones, so later reads get zeros instead of running past the marker.
			tempVar.bitBuffer = bitState[0].bitBuffer << ((FILL_THRESHOLD) - (bitState[0].bitCount));
			bitState[0].bitCount = FILL_THRESHOLD;
		}

		return true;
	}
	@SuppressWarnings("unused")
	public static class BitState extends SerializableBase
	{
		/**
		 * Number of unread bits, counted up from the low end of bitBuffer.
		 */
		public int bitCount;
		private int bitBuffer;

		public BitState() {}
		
		public static boolean equal(BitState a1, BitState a2) { return a1.equals(a2); }
		/**
		 * Copies both fields into dest, so copy() yields a separate state.
		 */
		public void copyTo(BitState obj) { BitState dest=(BitState)obj; dest.bitBuffer = this.bitBuffer; dest.bitCount = this.bitCount; }
		public BitState copy() { BitState outObj=new BitState(); copyTo(outObj); return outObj; }
		
		private boolean equals(BitState obj) {
			return obj.bitBuffer == this.bitBuffer && obj.bitCount == this.bitCount;
		}
		@Override
		public boolean equals(Object obj) { return obj instanceof BitState && equals((BitState)obj); }
		@Override
		public int hashCode() { return super.hashCode(); }		
		@Override
		public Object Clone() { return this.copy(); }
		@Override
		public void CloneTo(Object obj) { this.copyTo((BitState)obj); }
	}
	
}
