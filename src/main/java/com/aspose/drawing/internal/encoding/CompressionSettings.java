package com.aspose.drawing.internal.encoding;

/**
 * The deltas by which a rewritten CFF top DICT moves each offset that it re-emits
 * (type1.FontDictionaryContext adds each one to the offset read from the source DICT).
 */
public class CompressionSettings
{
    /** Delta added to the charset offset. */
    public int charsetOffset;

    /** Delta added to the encoding offset. */
    public int encodingOffset;

    /** Delta added to the CharStrings INDEX offset. */
    public int charStringsOffset;

    /** Delta added to the Private DICT entry. */
    public int privateOffset;

    /** Delta added to the FDArray INDEX offset. */
    public int fdArrayOffset;

    /** Delta added to the FDSelect offset. */
    public int fdSelectOffset;
}
