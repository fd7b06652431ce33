package com.aspose.drawing.internal.decoding2;

/**
 * This interface performs transformations between a sequence of bytes and a sequence of chars.
 */
public interface Decoder
{
	/**
	 * @return The number of characters needed to decode the bytes.
	 */
	int getCharCount( int byteCount );

	/**
	 * Decodes the bytes.
	 *
	 * @param bytes      The byte array to decode.
	 * @param byteIndex  The starting index.
	 * @param byteCount  The number of bytes to decode.
	 *
	 * @return The number of characters decoded.
	 */
	int decode( byte[] bytes, int byteIndex, int byteCount );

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
	int decode( byte[] bytes, int byteIndex, int byteCount, boolean flush );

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
	 */
	int decode( byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex );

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
	 */
	int decode( byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush );

	/**
	 * Resets the decoder.
	 */
	void reset( );
}
