/*
 * Computes a SHA-256 digest incrementally through the HashAlgorithm hooks. Data passed to hashCore
 * is hashed in 64-byte blocks, and any leftover tail waits in buffer until the next call.
 * hashFinal then pads that tail with 0x80, zeros and the 64-bit message bit length, and hashes the
 * last one or two blocks. The result is the eight hashState words written big-endian as 32 bytes.
 * Every 32-bit word is held in a long and masked with 0xFFFFFFFFL, so additions wrap modulo 2^32
 * like unsigned ints. initialize resets hashState, byteCount, bufferOffset and buffer so the
 * instance can start a new message.
 */
package com.aspose.drawing.internal.crypto;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.conversion.ByteConverter;
import com.aspose.drawing.internal.hashing.HashAlgorithm;
import com.aspose.drawing.internal.numerics.NumberConverter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Implementation of the SHA-256 message digest algorithm.
 */
public class Sha256Digest extends HashAlgorithm
{
    // Number of bytes in data block for which digest is computed
    private static final int BLOCK_SIZE = 64;
    // List of hash workspace variables for SHA-256
    private long[] hashState =
            {
                    0x6A09E667L, 0xBB67AE85L,
                    0x3C6EF372L, 0xA54FF53AL,
                    0x510E527FL, 0x9B05688CL,
                    0x1F83D9ABL, 0x5BE0CD19L
            };
    // List of ROUND_CONSTANTS for SHA-256 computations
    private static final long[] ROUND_CONSTANTS =
            {
                    0x428A2F98L, 0x71374491L, 0xB5C0FBCFL, 0xE9B5DBA5L,
                    0x3956C25BL, 0x59F111F1L, 0x923F82A4L, 0xAB1C5ED5L,
                    0xD807AA98L, 0x12835B01L, 0x243185BEL, 0x550C7DC3L,
                    0x72BE5D74L, 0x80DEB1FEL, 0x9BDC06A7L, 0xC19BF174L,
                    0xE49B69C1L, 0xEFBE4786L, 0x0FC19DC6L, 0x240CA1CCL,
                    0x2DE92C6FL, 0x4A7484AAL, 0x5CB0A9DCL, 0x76F988DAL,
                    0x983E5152L, 0xA831C66DL, 0xB00327C8L, 0xBF597FC7L,
                    0xC6E00BF3L, 0xD5A79147L, 0x06CA6351L, 0x14292967L,
                    0x27B70A85L, 0x2E1B2138L, 0x4D2C6DFCL, 0x53380D13L,
                    0x650A7354L, 0x766A0ABBL, 0x81C2C92EL, 0x92722C85L,
                    0xA2BFE8A1L, 0xA81A664BL, 0xC24B8B70L, 0xC76C51A3L,
                    0xD192E819L, 0xD6990624L, 0xF40E3585L, 0x106AA070L,
                    0x19A4C116L, 0x1E376C08L, 0x2748774CL, 0x34B0BCB5L,
                    0x391C0CB3L, 0x4ED8AA4AL, 0x5B9CCA4FL, 0x682E6FF3L,
                    0x748F82EEL, 0x78A5636FL, 0x84C87814L, 0x8CC70208L,
                    0x90BEFFFAL, 0xA4506CEBL, 0xBEF9A3F7L, 0xC67178F2L,
            };
    // Buffer to store the 64 bytes block to be hashed
    private byte[] buffer;
    // Tracks the current offset in the data block
    private int bufferOffset;
    // Tracks the number of bytes that have been added to the data block and hashed
    private long byteCount;

    /**
     * The digest size is given in bits (256). initialize must run here because it allocates
     * buffer, which hashCore writes to.
     */
    public Sha256Digest()
    {
        hashSizeValue = 256;
        initialize();
    }

    /**
     * Packs each 4 bytes, most significant first, into the low 32 bits of a long; e.g. 0x01 0x02
     * 0x03 0x04 becomes 0x01020304. A 64-byte block yields 16 words.
     */
    private static long[] bytesToWords(byte[] bytes, int offSet, int length)
    {
        // Check if size of the input block array along with offset is within bounds
        if (length + offSet > bytes.length)
        {
            throw new ArgumentException("OutOfBound");
        }

        // Check if size of the block to be hashed is multiple of 4
        if (length % 4 != 0)
        {
            throw new ArgumentException("length");
        }

        long[] workspce = new long[length / 4];

        // Each word is built from 4 bytes in big-endian order
        for (int i = offSet, j = 0; j < workspce.length; j++)
        {
            workspce[j] =
                    (
                                    (
                                            (
                                                    (
                                                            (bytes[i++] & 0xff)
                                                                    & 0xFF
                                                                    & 0xFFFFFFFFL
                                                    )
                                            ) << 24
                                                    |
                                                    (
                                                            ((bytes[i++] & 0xff)
                                                                    & 0xFF
                                                                    & 0xFFFFFFFFL
                                                            )
                                                    ) << 16
                                                    |
                                                    (
                                                            ((bytes[i++] & 0xff)
                                                                    & 0xFF
                                                                    & 0xFFFFFFFFL
                                                            )
                                                    ) << 8
                                                    |
                                                    (
                                                            ((bytes[i++] & 0xff)
                                                                    & 0xFF
                                                                    & 0xFFFFFFFFL
                                                            )
                                                    )
                                    ) & 0xFFFFFFFFL
                    )
            ;
        }

        return workspce;
    }

    /**
     * Writes each long as 8 bytes, most significant first; pad uses it to write the message length
     * in bits into the final 8 bytes.
     */
    private static byte[] longsToBytes(long[] block, int offSet, int length)
    {
        // Check if specified offset along with byte array length is within bounds
        if (length + offSet > block.length)
        {
            throw new ArgumentException("Length and offset values are out of bound");
        }

        // Check if length is less than maximum length
        if (length > 0x0FFFFFFF)
        {
            throw new ArgumentOutOfRangeException("length");
        }

        byte[] bytes = new byte[length * 8];

        for (int i = offSet; i < offSet + length; i++)
        {
            for (int bIndex = 0; bIndex < 8; bIndex++)
            {
                bytes[((i - offSet) * 8) + (7 - bIndex)] = (byte) ((block[i] >> (bIndex * 8)));
            }
        }

        return bytes;
    }

    /**
     * Keeps only the low 32 bits of each long and writes them as 4 bytes, most significant first;
     * e.g. 0x6A09E667 becomes 6A 09 E6 67.
     */
    private static byte[] longsToTruncatedBytes(long[] block, int offSet, int length)
    {
        // Check if specified offset along with byte array length is within bounds
        if (length + offSet > block.length)
        {
            throw new ArgumentException("OutOfBound");
        }

        // Check if length is less than maximum length
        if (length > 0x1FFFFFFF)
        {
            throw new ArgumentOutOfRangeException("length");
        }

        byte[] bytes = new byte[length * 4];

        for (int i = offSet; i < offSet + length; i++)
        {
            for (int bIndex = 0; bIndex < 4; bIndex++)
            {
                bytes[((i - offSet) * 4) + (3 - bIndex)] = (byte) ((((block[i] & 0xFFFFFFFFL) >> (bIndex * 8)) & 0xFFFFFFFFL));
            }
        }
        return bytes;
    }

    /**
     * Also called by the constructor; without it a second message would continue from the previous
     * hashState and byteCount.
     */
    @Override
    public void initialize()
    {
        hashState = new long[]
                {
                        0x6A09E667L, 0xBB67AE85L,
                        0x3C6EF372L, 0xA54FF53AL,
                        0x510E527FL, 0x9B05688CL,
                        0x1F83D9ABL, 0x5BE0CD19L
                };
        byteCount = 0;
        bufferOffset = 0;
        buffer = new byte[BLOCK_SIZE];
    }

    @Override
    protected void hashCore(byte[] bytes, int offset, int len)
    {
        // A partial block left over from an earlier call is topped up first, so block boundaries
        // stay at multiples of 64 over the whole message.
        if (bufferOffset > 0)
        {
            // Too few bytes to complete the block: they are appended and nothing is hashed yet.
            if (len < BLOCK_SIZE - bufferOffset)
            {
                SystemArray.copy(bytes, offset, buffer, bufferOffset, len);
                bufferOffset += len;
                return;
            }

            // Fills the block exactly, hashes it, then moves offset and len past the consumed
            // bytes. E.g. with bufferOffset 10 and len 100, 54 bytes complete the block and 46
            // remain.
            int bytesUsed = BLOCK_SIZE - bufferOffset;
            SystemArray.copy(bytes, offset, buffer, bufferOffset, bytesUsed);
            processBlock(buffer, 0);

            byteCount += BLOCK_SIZE;
            bufferOffset = 0;
            offset += bytesUsed;
            len -= bytesUsed;
        }

        // Whole 64-byte blocks are hashed straight from the caller's array without copying; the
        // loop bound leaves out the len % 64 tail.
        for (int i = 0; i < len - ((len) % BLOCK_SIZE); i += BLOCK_SIZE)
        {
            processBlock(bytes, offset + i);
            byteCount += BLOCK_SIZE;
        }

        // The tail is saved at the start of buffer for the next call or for hashFinal, so
        // bufferOffset always ends below 64.
        int bytesLeft = len % BLOCK_SIZE;
        if (bytesLeft != 0)
        {
            SystemArray.copy(bytes, len - bytesLeft + offset, buffer, 0, bytesLeft);
            bufferOffset = bytesLeft;
        }
    }

    @Override
    protected byte[] hashFinal()
    {
        // Only the buffered tail is passed on; byteCount already counts every block that has been
        // hashed.
        return finish(buffer, 0, bufferOffset);
    }

    /**
     * Runs the 64-round SHA-256 compression on the 64 bytes starting at offSet and adds the result
     * into hashState. The caller must supply a full block at that offset.
     */
    private void processBlock(byte[] bytes, int offSet)
    {
        long[] inputs = new long[64];


        long tempA = hashState[0];
        long tempB = hashState[1];
        long tempC = hashState[2];
        long tempD = hashState[3];
        long tempE = hashState[4];
        long tempF = hashState[5];
        long tempG = hashState[6];
        long tempH = hashState[7];

        // The first 16 schedule words are the block itself, read big-endian.
        long[] words = bytesToWords(bytes, offSet, BLOCK_SIZE);

        SystemArray.copy(words, 0, inputs, 0, words.length);


        // Each further word is sigma1(w[i-2]) + w[i-7] + sigma0(w[i-15]) + w[i-16]. A 32-bit right
        // rotation by n is written as (x >> n) | (x << (32 - n)), and the bits that spill above
        // bit 31 are removed by the mask.
        for (int i = 16; i < 64; i++)
        {
            long t = ((((((inputs[i - 2] & 0xFFFFFFFFL) >> 17) | ((inputs[i - 2] & 0xFFFFFFFFL) << 15)) ^
                    (((inputs[i - 2] & 0xFFFFFFFFL) >> 19) | ((inputs[i - 2] & 0xFFFFFFFFL) << 13)) ^
                    ((inputs[i - 2] & 0xFFFFFFFFL) >> 10)) & 0xFFFFFFFFL) +
                    (inputs[i - 7] & 0xFFFFFFFFL)) & 0xFFFFFFFFL;

            long v = ((((((inputs[i - 15] & 0xFFFFFFFFL) >> 7) | ((inputs[i - 15] & 0xFFFFFFFFL) << 25)) ^
                    (((inputs[i - 15] & 0xFFFFFFFFL) >> 18) | ((inputs[i - 15] & 0xFFFFFFFFL) << 14)) ^
                    ((inputs[i - 15] & 0xFFFFFFFFL) >> 3)) & 0xFFFFFFFFL) +
                    (inputs[i - 16] & 0xFFFFFFFFL)) & 0xFFFFFFFFL;

            inputs[i] = (t + v) & 0xFFFFFFFFL;
        }

        // Each round adds H, Sigma1(E) (rotations 6, 11 and 25), the choose function of E, F and
        // G, the round constant and schedule word j into t. z is Sigma0(A) (rotations 2, 13 and
        // 22) plus the majority of A, B and C.
        for (int j = 0; j < 64; j++)
        {
            long t =
                    (((((tempH & 0xFFFFFFFFL)
                            +
                            ((((((tempE & 0xFFFFFFFFL) >> 6) | ((tempE & 0xFFFFFFFFL) << 26)) ^
                                    (((tempE & 0xFFFFFFFFL) >> 11) | ((tempE & 0xFFFFFFFFL) << 21)) ^
                                    (((tempE & 0xFFFFFFFFL) >> 25) | ((tempE & 0xFFFFFFFFL) << 7))) & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                            +
                            (((((tempE) & (tempF)) ^ (~(tempE & 0xFFFFFFFFL) & 0xFFFFFFFFL & (tempG))) & 0xFFFFFFFFL) & 0xFFFFFFFFL))
                            +
                            (ROUND_CONSTANTS[j] & 0xFFFFFFFFL)) & 0xFFFFFFFFL)
                            +
                            (inputs[j] & 0xFFFFFFFFL)) & 0xFFFFFFFFL;

            long z =
                    (((
                            (((((tempA & 0xFFFFFFFFL) >> 2) | ((tempA & 0xFFFFFFFFL) << 30)) ^
                                    (((tempA & 0xFFFFFFFFL) >> 13) | ((tempA & 0xFFFFFFFFL) << 19)) ^
                                    (((tempA & 0xFFFFFFFFL) >> 22) | ((tempA & 0xFFFFFFFFL) << 10))) & 0xFFFFFFFFL)
                            +
                            ((((tempA & tempB)) ^ ((tempA & tempC)) ^ ((tempB & tempC))) & 0xFFFFFFFFL))
                            & 0xFFFFFFFFL
                    ));


            // The assignment order matters: tempD and tempA are read before they are overwritten,
            // so that E becomes D + t and A becomes t + z.
            tempH = tempG;
            tempG = tempF;
            tempF = tempE;
            tempE = (((tempD & 0xFFFFFFFFL) + (t & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
            tempD = tempC;
            tempC = tempB;
            tempB = tempA;
            tempA = (((t & 0xFFFFFFFFL) + (z & 0xFFFFFFFFL)) & 0xFFFFFFFFL);

        }

        // The working variables are added back into the running state modulo 2^32, which chains
        // this block onto every earlier one.
        hashState[0] = (((hashState[0] & 0xFFFFFFFFL) + (tempA & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        hashState[1] = (((hashState[1] & 0xFFFFFFFFL) + (tempB & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        hashState[2] = (((hashState[2] & 0xFFFFFFFFL) + (tempC & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        hashState[3] = (((hashState[3] & 0xFFFFFFFFL) + (tempD & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        hashState[4] = (((hashState[4] & 0xFFFFFFFFL) + (tempE & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        hashState[5] = (((hashState[5] & 0xFFFFFFFFL) + (tempF & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        hashState[6] = (((hashState[6] & 0xFFFFFFFFL) + (tempG & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        hashState[7] = (((hashState[7] & 0xFFFFFFFFL) + (tempH & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
    }

    /**
     * After pad has hashed the final blocks, the 8 state words give 4 bytes each, 32 bytes in
     * total. The data must not exceed one partial block (under 64 bytes).
     */
    private byte[] finish(byte[] messageBlock, int offSet, int bytes)
    {
        pad(messageBlock, offSet, bytes);
        final List<Byte> output = new List<Byte>();
        for (long lng : this.hashState)
        {
            output.addRange(SystemArray.asEnumerable(SystemArray.box(longsToTruncatedBytes(new long[]{lng}, 0, 1))));
        }
        return ByteConverter.unbox(output.toArray(new Byte[0]));
    }


    private void pad(byte[] messageBlock, int bufferOffSet, int dataBlockSize)
    {
        /* Determines the number of bytes to be appended after the first appended octet 0x80
         * so that the padded message ends 8 bytes before a block boundary */
        int padBytes = 56 - (int) ((NumberConverter.toLong(Integer.valueOf(dataBlockSize), 9)
                + NumberConverter.toLong(Long.valueOf(byteCount), 11))
                % NumberConverter.toLong(Integer.valueOf(BLOCK_SIZE), 9));

        // padBytes must be at least 1 to make room for 0x80. E.g. 10 bytes in total gives 46, so
        // the array is 10 + 46 + 8 = 64 bytes. 56 bytes gives 0, which becomes 64, so the array is
        // 56 + 64 + 8 = 128 bytes and two blocks.
        if (padBytes < 1)
        {
            padBytes += 64;
        }


        // Creates the padded data block which is to be appended to the data block
        byte[] paddedDataBlock = new byte[dataBlockSize + padBytes + 8];

        // Size of the bit length appended representation is 8-bytes
        SystemArray.copy(messageBlock, bufferOffSet, paddedDataBlock, 0, dataBlockSize);

        // First octet of padding is 0x80 while other members are 0
        paddedDataBlock[dataBlockSize] = (byte) 0x80;

        // The total length is byteCount plus the tail, times 8 to convert bytes to bits.
        byte[] messageSizeBuffer = longsToBytes(new long[]{(NumberConverter.toLong(Long.valueOf(byteCount), 11)
                + NumberConverter.toLong(Integer.valueOf(dataBlockSize), 9)) * 8L}, 0, 1);

        // The bit length is appended in the last 8 bytes of paddedDataBlock
        SystemArray.copy(messageSizeBuffer, 0, paddedDataBlock, paddedDataBlock.length - 8, 8);

        // Because dataBlockSize is below 64, the padded array is either 64 or 128 bytes long.
        processBlock(paddedDataBlock, 0);

        // The second block is hashed as well when the padded data spans 128 bytes
        if (paddedDataBlock.length == 128)
        {
            processBlock(paddedDataBlock, 64);
        }
    }
}
