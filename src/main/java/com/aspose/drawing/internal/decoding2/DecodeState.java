package com.aspose.drawing.internal.decoding2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

public class DecodeState
{
	/**
	 * Source bytes.
	 */
	public byte[] bytes;

	/**
	 * Target buffer.
	 */
	public char[] chars;

	/**
	 * Current position in the source
	 */
	public int bytePos;

	/**
	 * The position after the last byte.
	 */
	public int byteLimit;

	/**
	 * Current position in the target.
	 */
	public int charPos;

	/**
	 * Flush the state of the decoder.
	 */
	public boolean flush;

	/**
	 * The third argument is used as a byte count: byteLimit = byteIndex + charCount.
	 */
	public DecodeState( byte[] bytes, int byteIndex, int charCount, char[] chars, int charIndex, boolean flush )
	{
		this.bytes = bytes;
		this.chars = chars;
		this.bytePos = byteIndex;
		this.byteLimit = byteIndex + charCount;
		this.charPos = charIndex;
		this.flush = flush;
	}

	public boolean hasMoreBytes( )
	{
		// Compares against the whole array length, not byteLimit.
		return bytePos < this.bytes.length;
	}

	public boolean hasAtLeast( int length )
	{
		// Written as bytes.length - length to avoid overflow; also ignores byteLimit.
		return bytePos <= this.bytes.length - length;
	}

	public void putChar( char c )
	{
		// Unlike appendChar, this checks for space first.
		if ( charPos >= chars.length )
		{
			throw new ArgumentException( "Insufficient Space", "chars" );
		}
		chars[charPos++] = c;
	}
}
