/*
 * Decodes UTF-16 two bytes at a time in the byte order given by bigEndian, and joins a high
 * surrogate with the low surrogate that follows it. A lone low surrogate, or a high surrogate
 * followed by anything else, goes to the fallback. A high surrogate at the very end is either sent
 * to the fallback when flushing or kept as pending bytes.
 */
package com.aspose.drawing.internal.decoding2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.CharacterUtils;

public class Utf16Decoder extends AbstractUnitDecoder
{
	public Utf16Decoder( boolean bigEndian, com.aspose.drawing.internal.encoding3.DecoderFallback fallback )
	{
		super( bigEndian, fallback );
	}

	@Override
	public int getCharCount( int byteCount )
	{
		if ( byteCount < 0 )
		{
			throw new ArgumentOutOfRangeException( "byteCount", "Non-negative number required." );
		}
		// Half the bytes, one more for an odd byte, plus one; for 5 bytes that is 2 + 1 + 1 = 4.
		return (int) ( ( byteCount >> 1 ) + ( byteCount & 1 ) + 1 );
	}

	@Override
	public int decode( byte[] byteBuffer, int index, int count, boolean flush )
	{
		// Counts pending bytes too and rounds up without decoding anything; 3 new bytes with 0
		// pending give 2.
		int total = count + pendingBytes.size( );
		return total % 2 == 0 ? total / 2 : ( total / 2 ) + 1;
	}

	@Override
	protected boolean hasFullUnit( DecodeState state )
	{
		// True when at least two bytes remain; with bytePos 4 and byteLimit 5 it is false.
		return state.bytePos < state.byteLimit - 1;
	}

	@Override
	protected int[] readUnit( DecodeState state )
	{
		int b0 = state.bytes[state.bytePos++] & 0xff;
		int b1 = state.bytes[state.bytePos++] & 0xff;
		return new int[] { b0, b1 };
	}

	@Override
	protected int combineUnit( int[] buf )
	{
		int b0 = buf[0];
		int b1 = buf[1];
		if ( bigEndian )
		{
			// Big-endian puts the first byte high, so 0x00 0x41 gives 0x0041, while little-endian
			// gives 0x4100.
			return (char) ( ( b0 << 8 ) | b1 );
		}
		return (char) ( ( b1 << 8 ) | b0 );
	}

	@Override
	protected void emitUnit( DecodeState state, int value )
	{
		char charValue = (char) value;
		if ( CharacterUtils.isSurrogate( charValue ) )
		{
			pairSurrogate( state, charValue );
		}
		else
		{
			emitChar( state, charValue );
		}
	}

	protected void emitChar( DecodeState state, char charValue )
	{
		appendChar( state, charValue );
	}

	private void pairSurrogate( DecodeState state, char high )
	{
		// The unit just read starts two bytes back, and these two bytes are what the fallback or
		// the pending list receives.
		int lead = state.bytePos - 2;
		byte first = state.bytes[lead];
		byte second = state.bytes[lead + 1];
		byte[] lookBack = new byte[] { first, second };
		if ( !Character.isHighSurrogate( high ) )
		{
			decodeInvalid( state, lookBack, lead );
			return;
		}
		if ( !hasFullUnit( state ) )
		{
			holdBytes( state, lookBack, lead );
			return;
		}
		// The next unit is only peeked at; bytePos moves past it only when it is a low surrogate,
		// so otherwise it is decoded again on the next step.
		char low = combineBytes( state.bytes[state.bytePos] & 0xff, state.bytes[state.bytePos + 1] & 0xff );
		if ( !Character.isLowSurrogate( low ) )
		{
			decodeInvalid( state, lookBack, lead );
			return;
		}
		state.chars[state.charPos++] = high;
		state.chars[state.charPos++] = low;
		state.bytePos += 2;
	}

	private void holdBytes( DecodeState state, byte[] invalidBytes, int position )
	{
		if ( state.flush )
		{
			decodeInvalid( state, invalidBytes, position );
		}
		else
		{
			pendingBytes.add(Byte.valueOf(invalidBytes[0]));
			pendingBytes.add(Byte.valueOf(invalidBytes[1]));
		}
	}

	private char combineBytes( int b0, int b1 )
	{
		if ( bigEndian )
		{
			return (char) ( ( b0 << 8 ) | b1 );
		}
		return (char) ( ( b1 << 8 ) | b0 );
	}
}
