/*
 * Huffman coding parameters laid out as in DEFLATE.
 */
package com.aspose.drawing.internal.constants;

class Constants
{
    static int maxCodeBits = 15;

    static int codeLengthCodeCount = 19;
    static int distanceCodeCount = 30;
    static int endOfBlockSymbol = 256;
    static int lengthCodeCount = 29;

    /**
     * 256 literals plus end-of-block plus 29 length codes gives 286.
     */
    static int literalCodeCount = endOfBlockSymbol + 1 + lengthCodeCount;

    static int smallCodeBits = 7;

    static int repeatPreviousSymbol = 16;
    static int repeatZerosShortSymbol = 17;
    static int repeatZerosLongSymbol = 18;
}
