/*
 * Splits an MTX font image into three separate byte arrays using the offsets read by MtxHeader.
 * The first block runs from the end of the 10-byte header to secondBlockOffset, the second runs up
 * to thirdBlockOffset, and the third runs to the end of the data. Besides the header's own checks,
 * this constructor also requires the third offset to be strictly greater than the second.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.ByteUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class MtxFontContainer {
    public MtxHeader header;
    public byte[] firstBlock;
    public byte[] secondBlock;
    public byte[] thirdBlock;

    public MtxFontContainer(byte[] mtxFont) {
        header = new MtxHeader(mtxFont);

        if ((header.version & 0xFF) != 3) {
            throw new InvalidOperationException(StringFormatter.concat(new String[]{"Mtx font version is incorrect. Supported '3' "
                                                                                                       +
                                                                                                       "but was ",
                                                                       ByteUtils.formatByte(header.version)}));
        }

        // Equal offsets pass MtxHeader's checks but are rejected here, which guarantees the second
        // block holds at least one byte.
        if (header.thirdBlockOffset <= header.secondBlockOffset) {
            throw new InvalidOperationException("Incorrect structure of Mtx font. CodeBlockOffset less or equal to" +
                                                        " DataBlockOffset.");
        }

        // For example, 100 bytes of data with offsets 40 and 70 give blocks of 30 bytes each,
        // covering bytes 10-39, 40-69 and 70-99.
        firstBlock = new byte[header.secondBlockOffset - MtxHeader.headerLength];
        secondBlock = new byte[header.thirdBlockOffset - header.secondBlockOffset];
        thirdBlock = new byte[mtxFont.length - header.thirdBlockOffset];

        System.arraycopy(mtxFont, MtxHeader.headerLength, firstBlock, 0, firstBlock.length);
        System.arraycopy(mtxFont, header.secondBlockOffset, secondBlock, 0, secondBlock.length);
        System.arraycopy(mtxFont, header.thirdBlockOffset, thirdBlock, 0, thirdBlock.length);
    }
}
