package com.aspose.drawing.internal.jg;

/**
 * Converts char data to bytes for transport.
 *
 */
public interface Encoder2 {
    /**
     * Encodes the chars in bytes, treating them as the last piece of data.
     * <p/>
     * Same as encode(chars, charIndex, charCount, true);
     *
     * @param chars     char array containing the data to be encoded
     * @param charIndex the index of the first character to be encoded
     * @param charCount the number of characters to be encoded
     * @return int the number of bytes produced.
     */
    int encode(char[] chars, int charIndex, int charCount);

    /**
     * Encodes the chars in bytes using the character set provided as the encoding.
     *
     * @param chars     char array containing the data to be encoded
     * @param charIndex the index of the first character to be encoded
     * @param charCount the number of characters to be encoded
     * @param flush     flag to indicate if the last portion of data has been read
     * @return int the number of bytes produced.
     */
    int encode(char[] chars, int charIndex, int charCount, boolean flush);

    /**
     * Encodes the chars in bytes, treating them as the last piece of data.
     * <p/>
     * Same as encode(chars, charIndex, charCount, bytes, byteIndex, true);
     *
     * @param chars     char array containing the data to be encoded
     * @param charIndex the index of the first character to be encoded
     * @param charCount the number of characters to be encoded
     * @param bytes     the byte array to put the encoded characters into
     * @param byteIndex the index in the byte array to start writing characters
     * @return int the number of bytes produced.
     */
    int encode(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex);

    /**
     * Encodes the chars in bytes using the character set provided as the encoding.
     *
     * @param chars     char array containing the data to be encoded
     * @param charIndex the index of the first character to be encoded
     * @param charCount the number of characters to be encoded
     * @param bytes     the byte array to put the encoded characters into
     * @param byteIndex the index in the byte array to start writing characters
     * @param flush     flag to indicate if the last block of the data has been read
     * @return int the number of bytes produced.
     */
    int encode(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush);

    /**
     * Resets the state of an Encoder.
     */
    void reset();
}
