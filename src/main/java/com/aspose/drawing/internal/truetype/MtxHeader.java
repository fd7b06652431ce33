/*
 * Reads and validates the 10-byte MTX header. The header holds a version byte that must be 3,
 * followed by three 24-bit big-endian values: total size, second block offset and third block
 * offset. The checks guarantee headerLength <= secondBlockOffset <= thirdBlockOffset <= data
 * length, and MtxFontContainer sizes its arrays from these offsets.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;

public class MtxHeader {
    public static final byte headerLength = 10;
    public byte version;
    public int totalSize;
    public int secondBlockOffset;
    public int thirdBlockOffset;

    public MtxHeader(byte[] mtxFont) {
        if (mtxFont.length < headerLength) {
            throw new InvalidOperationException("Mtx data is shorter than its header. Maybe data is corrupted");
        }

        // The byte is stored signed; each comparison masks it with 0xFF so it is compared as an
        // unsigned value.
        version = mtxFont[0];
        int supportedVersion = 3;

        if ((version & 0xFF) != 3) {
            throw new InvalidOperationException("Version number must be 3. Maybe data is corrupted");
        }

        //full Mtx size
        totalSize = ((mtxFont[1] & 0xFF) << 16) | ((mtxFont[2] & 0xFF) << 8) | (mtxFont[3] & 0xFF);
        //from byte zero of this table
        secondBlockOffset = ((mtxFont[4] & 0xFF) << 16) | ((mtxFont[5] & 0xFF) << 8) | (mtxFont[6] & 0xFF);
        //from byte zero of this table
        thirdBlockOffset = ((mtxFont[7] & 0xFF) << 16) | ((mtxFont[8] & 0xFF) << 8) | (mtxFont[9] & 0xFF);

        // The offsets count from byte zero and range from 0 to 16777215. For example, the bytes
        // 0x00, 0x01, 0x02 give 258. A second offset below 10 would point inside the header.
        if (secondBlockOffset < headerLength) {
            throw new InvalidOperationException(
                    "Offset of second block is less than header length. Maybe data is corrupted");
        }

        if (secondBlockOffset > thirdBlockOffset) {
            throw new InvalidOperationException(
                    "Offset of second block is more than offset of third block. Maybe data is corrupted");
        }

        // An offset equal to the data length is allowed and leaves an empty third block.
        if (thirdBlockOffset > mtxFont.length) {
            throw new InvalidOperationException(
                    "Offset of third block is more total file length. Maybe data is corrupted");
        }
    }
}
