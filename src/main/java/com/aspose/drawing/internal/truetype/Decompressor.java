/*
 * Rebuilds the bytes that Compressor produces. decompress reads the escape flag, sets up three
 * Huffman decoders, reads the 24-bit output length and derives the BlockLayout whose header
 * symbols decodeData tests. decodeData fills a buffer that starts with the same 7168-byte preset
 * dictionary and resolves each symbol to a byte, to a repeat of the byte 2, 4 or 6 back, or to a
 * back-reference copy. Decoded bytes go out either directly or through the emitByte escape state
 * machine, whose state the state field carries from byte to byte.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.system.io.MemoryStream;

public class Decompressor
{
	private int outputLength;

	private HuffmanDecoder literalCode;

	private HuffmanDecoder commandCode;

	private HuffmanDecoder distanceCode;

	private BlockLayout params;

	private DecoderState state = new DecoderState();

	/**
	 * Escape decoding: the first byte seen sets repeatByte and is not written. After that,
	 * repeatByte starts an escape whose next byte is a count: with repeatByte 0xA5, A5 00 writes
	 * one A5, and A5 03 41 writes 41 three times.
	 */
	private static void emitByte(DecoderState[] s, byte c, MemoryStream output)
	{
		if (s[0].mode == DecoderState.STATE_PLAIN)
		{
			if (c == s[0].repeatByte)
			{
				s[0].mode = DecoderState.STATE_REPEAT_START;
			}
			else
			{
				output.writeByte(c);
			}
		}
		else if (s[0].mode == DecoderState.STATE_REPEAT_START)
		{
			// A count of 0 stands for a literal repeatByte; the count is read unsigned, so up to
			// 255 copies.
			s[0].repeatCount = c;
			if ((c & 255) == 0)
			{
				output.writeByte(s[0].repeatByte);
				s[0].mode = DecoderState.STATE_PLAIN;
			}
			else
			{
				s[0].mode = DecoderState.STATE_REPEAT_COUNT;
			}
		}
		else if (s[0].mode == DecoderState.STATE_REPEAT_COUNT)
		{
			for (int i = (s[0].repeatCount & 255); i > 0; i--)
			{
				output.writeByte(c);
			}

			s[0].mode = DecoderState.STATE_PLAIN;
		}
		else
		{
			s[0].repeatByte = c;
			s[0].mode = DecoderState.STATE_PLAIN;
		}
	}

	/**
	 * Must match Compressor.initDictionary byte for byte; the second loop fills positions 6144 to
	 * 7167 exactly.
	 */
	private static byte[] createDictionary(int dictionarySize)
	{
		byte[] dictionary = new byte[dictionarySize];
		int pos = 0;
		for (int i = 0; i < 32; i++)
		{
			for (int j = 0; j < 96; j++)
			{
				dictionary[pos++] = (byte)i;
				dictionary[pos++] = (byte)j;
			}
		}

		for (int i = 0; pos < 7168 && i < 256; i++)
		{
			dictionary[pos++] = (byte)i;
			dictionary[pos++] = (byte)i;
			dictionary[pos++] = (byte)i;
			dictionary[pos++] = (byte)i;
		}

		return dictionary;
	}

	public final byte[] decompress(byte[] compressedData)
	{
		BitReader br = new BitReader(compressedData);
		boolean alteredStateEmulation = br.readBit(); // Algorithm type

		this.state = new DecoderState();
		this.state.mode = DecoderState.STATE_INIT;
		this.literalCode = new HuffmanDecoder(br, 8);
		this.commandCode = new HuffmanDecoder(br, 8);
		// Read before the distance decoder is built, because its symbol count,
		// params.headerFourth, comes from this length.
		this.outputLength = br.readBits(24);

		this.params = new BlockLayout(this.outputLength);

		this.distanceCode = new HuffmanDecoder(br, this.params.headerFourth);

		return this.decodeData(alteredStateEmulation);
	}

	private byte[] decodeData(boolean alteredStateEmulation)
	{
		// data keeps the raw decoded bytes, dictionary included, so back-references and repeat
		// symbols see them even when escape output writes other bytes.
		byte[] data = createDictionary(this.outputLength + 7168);
		MemoryStream output = new MemoryStream(this.outputLength);
		try
		{
			int position = 7168;
			while (position < data.length)
			{
				// Symbols below 256 are bytes; the three header symbols repeat the byte 2, 4 or 6
				// back; any other symbol starts a back-reference.
				short luiCode = this.distanceCode.decodeSymbol();
				if (luiCode < 256)
				{
					byte literal = (byte)luiCode;
					data[position++] = literal;
					if (alteredStateEmulation)
					{
						DecoderState[] temp = new DecoderState[] { this.state };
						emitByte(temp, literal, output);
						temp[0].copyTo(this.state);
					}
					else
					{
						output.writeByte(literal);
					}
				}
				else if (luiCode == this.params.headerStart)
				{
					byte literal = data[(position) - 2];
					data[position++] = literal;
					if (alteredStateEmulation)
					{
						DecoderState[] temp = new DecoderState[] { this.state };
						emitByte(temp, literal, output);
						temp[0].copyTo(this.state);
					}
					else
					{
						output.writeByte(literal);
					}
				}
				else if (luiCode == this.params.headerNext)
				{
					byte literal = data[(position) - 4];
					data[position++] = literal;
					if (alteredStateEmulation)
					{
						DecoderState[] temp = new DecoderState[] { this.state };
						emitByte(temp, literal, output);
						temp[0].copyTo(this.state);
					}
					else
					{
						output.writeByte(literal);
					}
				}
				else if (luiCode == this.params.headerThird)
				{
					byte literal = data[(position) - 6];
					data[position++] = literal;
					if (alteredStateEmulation)
					{
						DecoderState[] temp = new DecoderState[] { this.state };
						emitByte(temp, literal, output);
						temp[0].copyTo(this.state);
					}
					else
					{
						output.writeByte(literal);
					}
				}
				else
				{
					int[] bitsCnt = new int[] { 0 };
					int repeatLength = this.readDistance(luiCode, bitsCnt);
					int p = this.readBits(bitsCnt[0]);
					// Compressor subtracted 3 instead of 2 from lengths at distance 512 or more,
					// so one is added back here.
					if (p >= 512)
					{
						repeatLength++;
					}

					// Recovers the source, e.g. p 7 and length 4 at position 8000 give 7990; a
					// length or source out of range throws.
					int q = position - p - repeatLength + 1;
					if (repeatLength <= 0 || repeatLength > data.length - position || q < 0 || q >= position)
					{
						throw new InvalidOperationException("Invalid back-reference in compressed data");
					}

					// Copied one byte at a time, so a source that overlaps the bytes being written
					// repeats them.
					for (int i = 0; i < repeatLength; i++)
					{
						byte literal = data[q + i];
						data[position++] = literal;
						if (alteredStateEmulation)
						{
							DecoderState[] temp = new DecoderState[] { this.state };
							emitByte(temp, literal, output);
							temp[0].copyTo(this.state);
						}
						else
						{
							output.writeByte(literal);
						}
					}
				}
			}

			output.close();

			return output.toArray();
		}
		finally
		{
			if (output != null)
			{
				output.dispose();
			}
		}
	}

	/**
	 * Reads n 3-bit groups, most significant first, and adds one, undoing Compressor.writeValue.
	 */
	private int readBits(int n)
	{
		int p = 0;
		for (int i = n; i > 0; i--)
		{
			p = (p << 3) | this.literalCode.decodeSymbol();
		}

		return p + 1;
	}

	/**
	 * Decodes a length from 2-bit groups. The first group comes from lui - 256, which also sets
	 * bitsCnt to (lui - 256) / 8 + 1; the rest come from commandCode while bit 4 is set. E.g. lui
	 * 266 gives bitsCnt 2 and group 2 with no continuation, so the length is 2 + 2 = 4.
	 */
	private int readDistance(short lui, int[] bitsCnt)
	{
		bitsCnt[0] = 0;
		boolean isLiteral = lui >= 0;
		int bit = 4;
		int r = 0, s;
		boolean k;
		do
		{
			int literal;
			if (isLiteral)
			{
				isLiteral = false;
				int lit = lui - 256;
				bitsCnt[0] = (lit / 8) + 1;
				literal = lit % 8;
			}
			else
			{
				literal = this.commandCode.decodeSymbol();
			}

			k = (literal & bit) == 0;
			s = literal & ~bit;
			r = (r << 2) | s;
		} while (!k);

		return r += 2;
	}

	/**
	 * Escape-state snapshot for emitByte; mode starts at STATE_INIT, which the final else branch
	 * of emitByte handles.
	 */
	private static class DecoderState extends SerializableBase implements Cloneable
	{
		public static byte STATE_INIT = 100;

		public static byte STATE_PLAIN = 0;

		public static byte STATE_REPEAT_START = 1;

		public static byte STATE_REPEAT_COUNT = 2;

		public byte repeatByte;

		public byte repeatCount;

		public byte mode;

		public DecoderState()
		{
		}

		public static boolean areEqual(DecoderState a, DecoderState b)
		{
			return a.equals(b);
		}

		public void copyTo(DecoderState res)
		{
			res.repeatByte = this.repeatByte;
			res.repeatCount = this.repeatCount;
			res.mode = this.mode;
		}

		public DecoderState copy()
		{
			DecoderState res = new DecoderState();
			this.copyTo(res);
			return res;
		}

		@Override
		public Object clone()
		{
			return this.copy();
		}

		private boolean matches(DecoderState other)
		{
			return other.repeatByte == this.repeatByte &&
					other.repeatCount == this.repeatCount &&
					other.mode == this.mode;
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o)
			{
				return true;
			}

			if (!(o instanceof DecoderState))
			{
				return false;
			}

			return this.matches((DecoderState) o);
		}

		@Override
		public int hashCode()
		{
			return super.hashCode();
		}

		@Override
		public Object Clone()
		{
			return this.copy();
		}

		@Override
		public void CloneTo(Object res)
		{
			this.copyTo((DecoderState) res);
		}
	}
}
