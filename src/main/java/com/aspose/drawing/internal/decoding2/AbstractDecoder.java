package com.aspose.drawing.internal.decoding2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.CharacterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for step-driven decoders. decode validates, joins bytes kept from an earlier unflushed
 * call, then calls decodeStep until bytePos reaches byteLimit. Every decodeStep must advance
 * bytePos, or the loop never ends.
 */
public abstract class AbstractDecoder implements Decoder
{
	/**
	 * The decoder fallback.
	 */
	protected com.aspose.drawing.internal.encoding3.DecoderFallback encoding;

	/**
	 * Fallback object.
	 */
	protected com.aspose.drawing.internal.encoding3.DecoderFallbackBuffer fallbackBuffer;

	/**
	 * Pending bytes.
	 */
	protected List<Byte> pendingBytes = new ArrayList<Byte>( );

	/**
	 * Protected constructor.
	 *
	 * @param d The fallback that will be used for unknown bytes.
	 */
	protected AbstractDecoder( com.aspose.drawing.internal.encoding3.DecoderFallback d )
	{
		encoding = d;
		// One fallback buffer is created here and reused; decodeInvalid resets it after each
		// drained sequence.
		fallbackBuffer = encoding.createFallbackBuffer( );
	}

	/**
	 * Resets the decoder.
	 */
	@Override
	public void reset( )
	{
		fallbackBuffer.reset( );
		pendingBytes.clear( );
	}

	/**
	 * Decodes the bytes.
	 *
	 * @param bytes      The byte array to decode.
	 * @param byteIndex  The starting index.
	 * @param byteCount  The number of bytes to decode.
	 *
	 * @return The number of characters decoded.
	 */
	@Override
	public int decode( byte[] bytes, int byteIndex, int byteCount )
	{
		// Overloads without a flush argument use true, so a trailing partial sequence goes to the
		// fallback rather than being kept.
		return decode( bytes, byteIndex, byteCount, true );
	}

	/**
	 * Decodes the bytes.
	 *
	 * @param bytes      The byte array to decode.
	 * @param byteIndex  The starting index.
	 * @param byteCount  The number of bytes to decode.
	 * @param flush      Flush the state of the decoder.
	 *
	 * @return The number of characters decoded.
	 */
	@Override
	public int decode( byte[] bytes, int byteIndex, int byteCount, boolean flush )
	{
		// The scratch array is sized by getCharCount; the decoded chars are discarded and only
		// their count is returned.
		return decode( bytes, byteIndex, byteCount, new char[getCharCount( byteCount )], 0, flush );
	}

	/**
	 * Decodes the bytes.
	 *
	 * @param bytes     The byte array to decode.
	 * @param byteIndex The starting index.
	 * @param byteCount The number of bytes to decode.
	 * @param chars     The target char array.
	 * @param charIndex The starting index.
	 *
	 * @return The number of characters decoded.
	 *
	 */
	@Override
	public int decode( byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex )
	{
		return decode( bytes, byteIndex, byteCount, chars, charIndex, true );
	}

	/**
	 * Decodes the bytes.
	 *
	 * @param bytes     The byte array to decode.
	 * @param byteIndex The starting index.
	 * @param byteCount The number of bytes to decode.
	 * @param chars     The target char array.
	 * @param charIndex The starting index.
	 * @param flush     Flush the state of the decoder.
	 *
	 * @return The number of characters decoded.
	 *
	 */
	@Override
	public int decode( byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush )
	{
		validateArguments( bytes, byteIndex, byteCount, chars, charIndex );
		// Returning here skips createContext, so bytes pending from an unflushed call stay pending
		// even when flush is true.
		if ( 0 == byteCount )
		{
			return 0;
		}

		DecodeState state = createContext( bytes, byteIndex, byteCount, chars, charIndex, flush );
		while ( state.bytePos < state.byteLimit )
		{
			decodeStep( state );
		}

		// Count of chars written, measured from charIndex.
		return state.charPos - charIndex;
	}

	/**
	 * Validates the method's arguments.
	 */
	private void validateArguments( byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex )
	{
		if ( null == bytes )
		{
			throw new ArgumentNullException( "bytes" );
		}
		if ( null == chars )
		{
			throw new ArgumentNullException( "chars" );
		}
		if ( byteIndex < 0 || byteIndex > bytes.length )
		{
			throw new ArgumentOutOfRangeException( "byteIndex", "ArgRange_Array" );
		}
		// Compared as bytes.length - byteIndex so that byteIndex + byteCount cannot overflow.
		if ( byteCount < 0 || byteCount > bytes.length - byteIndex )
		{
			throw new ArgumentOutOfRangeException( "byteCount", "ArgRange_Array" );
		}
		// charIndex may equal chars.length. Output space is not checked here: putChar throws
		// ArgumentException, while appendChar indexes the array directly.
		if ( charIndex < 0 || charIndex > chars.length )
		{
			throw new ArgumentOutOfRangeException( "charIndex", "ArgRange_Array" );
		}
	}

	/**
	 * Decodes a single step( character or set of characters) based on the current state.
	 */
	protected abstract void decodeStep( DecodeState state );

	/**
	 * Creates the decode state.
	 */
	protected DecodeState createContext( byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush )
	{
		if ( pendingBytes.isEmpty( ) )
		{
			return new DecodeState( bytes, byteIndex, byteCount, chars, charIndex, flush );
		}
		// Example: two pending bytes plus three new ones give a five-byte array with bytePos 0 and
		// byteLimit 5.
		byte[] joined = joinPending( bytes, byteIndex, byteCount );
		// Clears pendingBytes so they are not joined again; reset is overridable, so a subclass's
		// reset also runs here.
		reset( );
		return new DecodeState( joined, 0, joined.length, chars, charIndex, flush );
	}

	/**
	 * Combines the pending bytes and the new ones starting from byteIndex, byteCount.
	 */
	private byte[] joinPending( byte[] bytes, int byteIndex, int byteCount )
	{
		byte[] joined = new byte[pendingBytes.size( ) + byteCount];
		System.arraycopy( toByteArray( pendingBytes ), 0, joined, 0, pendingBytes.size( ) );
		System.arraycopy( bytes, byteIndex, joined, pendingBytes.size( ), byteCount );
		return joined;
	}

	/**
	 * Converts a list of bytes to a byte array.
	 */
	private byte[] toByteArray( List<Byte> byteList )
	{
		byte[] buffer = new byte[byteList.size( )];
		int i = 0;
		for ( Byte b : byteList )
		{
			buffer[i++] = (byte) b;
		}
		return buffer;
	}

	/**
	 * Decodes all remaining bytes.
	 */
	protected void decodeRemaining( DecodeState state )
	{
		// On flush, the whole tail goes to the fallback as one invalid sequence. Otherwise it is
		// kept in pendingBytes for the next call. Either way bytePos ends at byteLimit, which ends
		// the decode loop.
		int start = state.bytePos;
		byte[] remaining = takeRemainingBytes( state );
		if ( state.flush )
		{
			decodeInvalid( state, remaining, start );
		}
		else
		{
			for ( byte b : remaining )
			{
				pendingBytes.add( b );
			}
		}
		state.bytePos = state.byteLimit;
	}

	/**
	 * Passes the last <paramref name="numBytes"/> bytes to the fallback as an invalid sequence.
	 */
	protected void holdBack( DecodeState state, int numBytes )
	{
		// Takes the bytes just before bytePos. Example: bytePos 5, numBytes 2 copies bytes 3 and
		// 4.
		byte[] buffer = new byte[numBytes];
		System.arraycopy( state.bytes, state.bytePos - numBytes, buffer, 0, numBytes );
		decodeInvalid( state, buffer, state.bytePos - numBytes );
	}

	/**
	 * Takes the remaining bytes and creates an array.
	 */
	protected final byte[] takeRemainingBytes( DecodeState state )
	{
		int length = state.byteLimit - state.bytePos;
		byte[] remaining = new byte[length];
		System.arraycopy( state.bytes, state.bytePos, remaining, 0, length );
		state.bytePos = state.byteLimit;
		return remaining;
	}

	/**
	 * Sets the decoded character in the array.
	 */
	protected void appendChar( DecodeState state, char uchar )
	{
		state.chars[state.charPos++] = (char) uchar;
	}

	/**
	 * Handles the invalid sequence of bytes.
	 */
	protected void decodeInvalid( DecodeState state, byte[] invalidSequence, int byteIndex )
	{
		// If the fallback returns false, nothing is written for these bytes.
		if ( fallbackBuffer.fallback( invalidSequence, 0 ) )
		{
			while ( fallbackBuffer.getRemaining( ) > 0 )
			{
				appendChar( state, fallbackBuffer.getNextChar( ) );
			}
			fallbackBuffer.reset( );
		}
	}

	/**
	 * @return true if the codePoint is in the BMP.
	 */
	public static boolean isBmpCodePoint( int codePoint )
	{
		// True when the value fits in 16 bits: 0xFFFF gives true, 0x10000 gives false.
		return ( codePoint >>> 16 ) == 0;
	}

	/**
	 * @return true if the char is a surrogate.
	 */
	public boolean acceptsChar( char uchar )
	{
		// Utf8Decoder uses this to reject three-byte sequences whose value falls in the surrogate
		// range.
		return CharacterUtils.isSurrogate( uchar );
	}

	public static char highSurrogateOf( int codePoint )
	{
		// 0xd7c0 is 0xd800 - (0x10000 >> 10), which folds the subtraction of 0x10000 into the
		// offset. Example: 0x1F600 >>> 10 = 0x7D, and 0x7D + 0xd7c0 = 0xD83D.
		return (char) ( ( codePoint >>> 10 ) + 0xd7c0 );
	}

	public static char lowSurrogateOf( int codePoint )
	{
		// Example: 0x1F600 & 0x3ff = 0x200, and 0x200 + 0xdc00 = 0xDE00.
		return (char) ( ( codePoint & 0x3ff ) + 0xdc00 );
	}
}
