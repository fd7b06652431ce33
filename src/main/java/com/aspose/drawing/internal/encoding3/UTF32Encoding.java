/*
 * Implements UTF-32 with byte order and preamble fixed at construction. Every count and conversion
 * builds a fresh Utf32Encoder or Utf32Decoder with the current fallback. getBytes first counts
 * through getByteCount, which also checks the arguments, and writes only after the size check.
 * getEncoder and getDecoder wrap the same workers in new stateful objects.
 */
package com.aspose.drawing.internal.encoding3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;

public class UTF32Encoding extends ByteEncoder
{
	// default code pages
	static final int littleEndianCodePage = 12000;
	/**
	 * Big-endian instances pass 12001 to the base and little-endian ones pass 12000.
	 */
	static final int bigEndianCodePage = 12001;
	private boolean bigEndian;
	private boolean emitPreamble;

	public UTF32Encoding()
	{
		// Defaults to little-endian with a preamble and replacement fallbacks.
		this(false, true, false);
	}

	public UTF32Encoding(boolean bigEndian, boolean emitPreamble)
	{
		this(bigEndian, emitPreamble, false);
	}

	public UTF32Encoding(boolean bigEndian, boolean emitPreamble, boolean exceptionFallback)
	{
		super(bigEndian ? bigEndianCodePage : littleEndianCodePage);
		this.bigEndian = bigEndian;
		this.emitPreamble = emitPreamble;
		if (exceptionFallback)
		{
			setFallbacks(EncoderFallback.getExceptionFallback(), DecoderFallback.getExceptionFallback());
		}
		else
		{
			setFallbacks(new EncoderReplacementFallback("\uFFFD"), new DecoderReplacementFallback("\uFFFD"));
		}
		if (bigEndian)
		{
			bodyName = "utf-32BE";
			encodingName = "UTF-32 (Big-Endian)";
			headerName = "utf-32BE";
			webName = "utf-32BE";
		}
		else
		{
			bodyName = "utf-32";
			encodingName = "Unicode (UTF-32)";
			headerName = "utf-32";
			webName = "utf-32";
		}
		// Set after the byte-order branch, so big-endian instances also report 12000 here.
		windowsCodePage = littleEndianCodePage;
	}

	@Override
	public int getByteCount(char[] chars, int index, int count)
	{
		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}
		if (index < 0 || index > chars.length)
		{
			throw new ArgumentOutOfRangeException("index", getResourceString("ArgRange_Array"));
		}
		// Written as count > chars.length - index so the check cannot overflow the way index +
		// count could.
		if (count < 0 || count > chars.length - index)
		{
			throw new ArgumentOutOfRangeException("count", getResourceString("ArgRange_Array"));
		}
		return new com.aspose.drawing.internal.jg.Utf32Encoder(bigEndian, getEncoderFallback()).encode(chars, index, count);
	}

	@Override
	public int getBytes(char[] chars, int index, int count, byte[] bytes, int byteIndex)
	{
		int available = bytes.length - byteIndex;
		// Counting runs a full encode pass to learn the size, and a second pass writes; a short
		// buffer is rejected before any byte is written.
		int byteCount = getByteCount(chars, index, count);
		if (available < byteCount)
		{
			throw new ArgumentException(getResourceString("Arg_InsufficientSpace"));
		}
		new com.aspose.drawing.internal.jg.Utf32Encoder(bigEndian, getEncoderFallback()).encode(chars, index, count, bytes, byteIndex);
		return byteCount;
	}

	@Override
	public Encoder2 getEncoder()
	{
		return new UTF32Encoder(bigEndian, getEncoderFallback());
	}

	@Override
	public int getMaxByteCount(int charCount)
	{
		if (charCount < 0)
		{
			throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
		}
		// Four bytes per char plus one extra char's worth, so 10 chars give (10 + 1) * 4 = 44.
		return (charCount + 1) * 4;
	}

	@Override
	public int getMaxCharCount(int byteCount)
	{
		if (byteCount < 0)
		{
			throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
		}
		// Example: 10 bytes give 10 / 2 + 2 = 7; integer division drops an odd remainder.
		return (byteCount / 2) + 2;
	}

	@Override
	public byte[] getPreamble()
	{
		if (emitPreamble)
		{
			// The new array is zero-filled, so big-endian yields 00 00 FE FF and little-endian
			// yields FF FE 00 00.
			byte[] bytes = new byte[4];
			if (bigEndian)
			{
				bytes[2] = (byte) 0xfe;
				bytes[3] = (byte) 0xff;
			} 
			else
			{
				bytes[0] = (byte) 0xff;
				bytes[1] = (byte) 0xfe;
			}
			return bytes;
		}
		return new byte[0];
	}

	@Override
	public boolean equals(Object value)
	{
		UTF32Encoding other = value instanceof UTF32Encoding ? (UTF32Encoding)value : null;
		// Code page, byte order and preamble are compared before super.equals, and && stops at the
		// first mismatch.
		return other != null && encodingCodePage == other.encodingCodePage && bigEndian == other.bigEndian &&
				emitPreamble == other.emitPreamble && super.equals(value);
	}

	@Override
	public int hashCode()
	{
		int hashCode = super.hashCode();
		if (bigEndian)
		{
			// With base value h, the four flag combinations hash to h, h^0x1F, h^0x3F and h^0x20,
			// since 0x1F ^ 0x3F = 0x20.
			hashCode ^= 0x1F;
		}
		if (emitPreamble)
		{
			hashCode ^= 0x3F;
		}
		return hashCode;
	}

	@Override
	public int getCharCount(byte[] bytes, int index, int count)
	{
		return new com.aspose.drawing.internal.decoding2.Utf32Decoder(bigEndian, getDecoderFallback()).decode(bytes, index, count);
	}

	@Override
	public int getChars(byte[] bytes, int index, int count, char[] chars, int charIndex)
	{
		return new com.aspose.drawing.internal.decoding2.Utf32Decoder(bigEndian, getDecoderFallback()).decode(bytes, index, count, chars, charIndex);
	}

	@Override
	public Decoder getDecoder()
	{
		// Each call builds a new wrapper around a new Utf32Decoder, so separate decoders share no
		// state.
		return new UTF32Decoder(bigEndian, getDecoderFallback());
	}

	private static final class UTF32Decoder extends com.aspose.drawing.internal.decoding2.DelegatingDecoder
	{
		public UTF32Decoder(boolean bigEndian, DecoderFallback fallback)
		{
			// Only supplies the constructor, wrapping a Utf32Decoder with the chosen byte order
			// and fallback.
			super(new com.aspose.drawing.internal.decoding2.Utf32Decoder(bigEndian, fallback));
		}
	}

	private static class UTF32Encoder extends com.aspose.drawing.internal.jg.ForwardingEncoder
	{
		private UTF32Encoder(boolean bigEndian, EncoderFallback fallback)
		{
			// Only supplies the constructor, wrapping a Utf32Encoder with the chosen byte order
			// and fallback.
			super(new com.aspose.drawing.internal.jg.Utf32Encoder(bigEndian, fallback));
		}
	}
}
