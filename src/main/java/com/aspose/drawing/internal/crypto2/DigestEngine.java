package com.aspose.drawing.internal.crypto2;

import com.aspose.drawing.internal.uri.SystemArray;

/**
 * Implements the MD4 message digest.
 */
public class DigestEngine
{
    private static final byte round1Shift1 = 3;
    private static final byte round1Shift2 = 7;
    private static final byte round1Shift3 = 11;
    private static final byte round1Shift4 = 19;
    private static final byte round2Shift1 = 3;
    private static final byte round2Shift2 = 5;
    private static final byte round2Shift3 = 9;
    private static final byte round2Shift4 = 13;
    private static final byte round3Shift1 = 3;
    private static final byte round3Shift2 = 9;
    private static final byte round3Shift3 = 11;
    private static final byte round3Shift4 = 15;
    /** the current array of hash data items. */
    private final long[] state;

    /** the current array of incoming block content. */
    private final byte[] buffer = new byte[64];

    /** the counter of all the data we see. The spec allows for very long output. */
    private final long[] bitCount = new long[2];

    /**
     * helper array, to avoid repeated allocation in processBlock.
     */
    private final long[] words;

    /** Helper array, to avoid reallocating in finish(). */
    private final byte[] digestOut;
    
    public DigestEngine()
    {
        digestOut = new byte[16];
        state = new long[4];
        words = new long[16];
        reset();
    }

    /**
     * returns an array of bytes of the requested length, that is filled with zeros, except for the first byte which is
     * 0x80.
     * 
     * @param length
     *            the number of bytes of padding required. (range 1-64)
     * 
     * @return the bytes for padding, or null if length is not positive.
     */
    private static byte[] createPadding(int length)
    {
        // allocate array that's the size of the padding we need, filled with 0
        if (length > 0)
        {
            byte[] padding = new byte[length];

            padding[0] = (byte) 0x80; // we know length isn't 0, fill in first byte
            return padding;
        }
        return null;
    }

    /**
     * The "if x then y else z" primitive.
     * 
     * @return the result
     * @param x
     *            first operand
     * @param y
     *            second operand
     * @param z
     *            third operand
     */
    private static long choose(long x, long y, long z)
    {
        x &= 0xffffffffL;
        y &= 0xffffffffL;
        z &= 0xffffffffL;
        return ((x & y) | (~x & z)) & 0xffffffffL;
    }

    /**
     * The "if at least two are true" primitive.
     * 
     * @return the result
     * @param x
     *            first operand
     * @param y
     *            second operand
     * @param z
     *            third operand
     */
    private static long majority(long x, long y, long z)
    {
        x &= 0xffffffffL;
        y &= 0xffffffffL;
        z &= 0xffffffffL;
        return ((x & y) | (x & z) | (y & z)) & 0xffffffffL;
    }

    /**
     * Parity.
     * 
     * @return the result
     * @param x
     *            first operand
     * @param y
     *            second operand
     * @param z
     *            third operand
     */
    private static long parity(long x, long y, long z)
    {
        x &= 0xffffffffL;
        y &= 0xffffffffL;
        z &= 0xffffffffL;
        return (x ^ y ^ z) & 0xffffffffL;
    }

    /**
     * bitwise-left rotation of a 32-bit word by a specific number of bits (X rolled left by y positions).
     * 
     * @return the result
     * @param x
     *            first operand
     * @param y
     *            second operand.
     */
    private static long rotateLeft(long x, byte y)
    {
        x &= 0xffffffffL;
        x = ((x << (y & 0x1f) & 0xffffffffL) | ((x >> (32 - (y & 0xff)) & 0xffffffffL))) & 0xffffffffL;
        return x & 0xffffffffL;
    }

    /**
     * method to ease the implementation of MD4's round1.
     * 
     * @param reg
     *            holder of the register being updated
     * @param x
     *            second register
     * @param y
     *            third register
     * @param z
     *            fourth register
     * @param dat
     *            a block item
     * @param shift
     *            number of bits to rotate
     */
    private static void applyRound1(long[] reg, long x, long y, long z, long dat, byte shift)
    {
        reg[0] = reg[0] + choose(x, y, z) & 0xffffffffL & 0xffffffffL;
        reg[0] = reg[0] + dat & 0xffffffffL;
        reg[0] = rotateLeft(reg[0], shift);
    }

    /**
     * method to ease the implementation of MD4's round2.
     * 
     * @param reg
     *            holder of the register being updated
     * @param x
     *            second register
     * @param y
     *            third register
     * @param z
     *            fourth register
     * @param dat
     *            a block item
     * @param shift
     *            number of bits to rotate
     */
    private static void applyRound2(long[] reg, long x, long y, long z, long dat, byte shift)
    {
        reg[0] = reg[0] + majority(x, y, z) & 0xffffffffL & 0xffffffffL;
        reg[0] = reg[0] + dat & 0xffffffffL;
        reg[0] = reg[0] + 0x5A827999L & 0xffffffffL; // 2^30 * sqrt(2)
        reg[0] = rotateLeft(reg[0], shift);
    }

    /**
     * method to ease the implementation of MD4's round3.
     * 
     * @param reg
     *            holder of the register being updated
     * @param x
     *            second register
     * @param y
     *            third register
     * @param z
     *            fourth register
     * @param dat
     *            a block item
     * @param shift
     *            number of bits to rotate
     */
    private static void applyRound3(long[] reg, long x, long y, long z, long dat, byte shift)
    {
        reg[0] = reg[0] + parity(x, y, z) & 0xffffffffL & 0xffffffffL;
        reg[0] = reg[0] + dat & 0xffffffffL;
        reg[0] = reg[0] + 0x6ED9EBA1L & 0xffffffffL; // 2^30 * sqrt(3)
        reg[0] = rotateLeft(reg[0], shift);
    }

    private static void writeLittleEndian(byte[] outbytes, long[] inwords)
    {
        for (int i = 0, j = 0; i < outbytes.length; i += 4)
        {
            outbytes[i] = (byte) inwords[j];
            outbytes[i + 1] = (byte) ((inwords[j] & 0xffffffffL) >> 8 & 0xffffffffL);
            outbytes[i + 2] = (byte) ((inwords[j] & 0xffffffffL) >> 16 & 0xffffffffL);
            outbytes[i + 3] = (byte) ((inwords[j] & 0xffffffffL) >> 24 & 0xffffffffL);
            j++;
        }
    }

    private static void readLittleEndian(long[] outwords, byte[] inbytes, int inbytesOffset)
    {
        for (int i = 0, j = inbytesOffset; i != outwords.length; i++)
        {
            outwords[i] = ((inbytes[j] & 0xff) | ((inbytes[j + 1] & 0xff) << 8) | ((inbytes[j + 2] & 0xff) << 16) | ((inbytes[j + 3] & 0xFFL) << 24))
                            & 0xffffffffL;
            j += 4;
        }
    }

    /**
     * Returns the hash of the specified data.
     * 
     * @param data
     *            The data.
     * @return The hash.
     */
    public byte[] hash(byte[] data)
    {
        return hash(data, 0, data.length);
    }

    /**
     * Returns the hash of the specified data.
     * 
     * @param data
     *            The data.
     * @param offset
     *            The offset.
     * @param count
     *            The count.
     * @return The hash.
     */
    public byte[] hash(byte[] data, int offset, int count)
    {
        update(data, offset, count);
        return finish();
    }

    private void reset()
    {
        // reset the chaining variables
        bitCount[0] = 0;
        bitCount[1] = 0;
        state[0] = 0x67452301;
        state[1] = 0xefcdab89L;
        state[2] = 0x98badcfeL;
        state[3] = 0x10325476;
        SystemArray.clear(SystemArray.wrap(buffer), 0, 64);
        SystemArray.clear(SystemArray.wrap(words), 0, 16);
    }

    /**
     * Updates the hash with the specified data. Distribute the octets of the passed array into "words" of u_int32_t in
     * <em>little-endian</em> order.
     * 
     * @param data
     *            the data to add.
     */
    void update(byte[] data, int dataOffset, int nbrBytes)
    {
        // get how many bytes are already waiting in the buffer.
        int bufferPosition = (int) ((bitCount[0] & 0xffffffffL) >> 3 & 0xffffffffL & 0x3f);

        // add the length of the new data in bits to the counter
        bitCount[0] = bitCount[0] + ((long) nbrBytes << 3 & 0xffffffffL & 0xffffffffL) & 0xffffffffL;

        // carry into the high word of the counter
        if ((bitCount[0] & 0xffffffffL) < ((long) nbrBytes << 3))
            bitCount[1] = bitCount[1] + 1 & 0xffffffffL;

        bitCount[1] = (bitCount[1] & 0xffffffffL) + (nbrBytes >> 29 & 0xffffffffL & 0xffffffffL) & 0xffffffffL;

        // bytesLeftInBuffer is how many bytes we have until the buffer is filled (How many bytes can fit in our buffer)
        int bytesLeftInBuffer = 64 - bufferPosition;

        // loop through buffer 64 bytes.
        // have data to process? in most cases, the buffer will be less than 64 bytes and block processing won't happen.
        int dataInBytePos = 0;
        if (nbrBytes >= bytesLeftInBuffer)
        {
            // let buffer fill up, then process it
            System
                            .arraycopy(data, dataOffset, buffer, bufferPosition, bytesLeftInBuffer);
            // process complete block
            processBlock(this.state, buffer, 0);
            dataInBytePos = bytesLeftInBuffer; // data block can start here.
            while ((dataInBytePos + 63) < nbrBytes)
            {
                processBlock(this.state, data, dataOffset + dataInBytePos);
                dataInBytePos += 64;
            }
            bufferPosition = 0;
        }

        // less than 64 bytes left, put in buffer
        System.arraycopy(data, dataOffset + dataInBytePos, buffer, bufferPosition, nbrBytes - dataInBytePos);
    }

    /**
     * Terminates the hash, adds padding and returns the computed hash. This also prepares the engine for reuse.
     * 
     * @return The computed hash.
     */
    byte[] finish()
    {
        byte[] totalBitsCount = new byte[8];

        // convert our bit-counter to bytes, and store in tmp
        writeLittleEndian(totalBitsCount, this.bitCount);

        // find out how much we will need to pad
        // 64 bytes is 512 bits.
        long FinilBufferLen = (this.bitCount[0] & 0xffffffffL) >> 3 & 0xffffffffL & 0x3f & 0xffffffffL;

        // how many bytes to pad to bring the FinilBuffer up to 56 bytes
        int numBitsToPad = (int) (((FinilBufferLen & 0xffffffffL) < 56L) ? 56L - (FinilBufferLen & 0xffffffffL)
                        : (120L - (FinilBufferLen & 0xffffffffL)));
        update(createPadding(numBitsToPad), 0, numBitsToPad);

        // add length in bits as a 64-bit little-endian value, completing the 512-bit block.
        update(totalBitsCount, 0, 8);
        // lil-endian encode registers to digest
        writeLittleEndian(digestOut, state);

        // reset engine to start over for next data blob
        reset();

        // give out our computed hash
        return digestOut.clone();
    }

    /**
     * main hash function, processes a 64 byte block of data.
     * 
     * @param regs
     *            array with references to the internal data members.
     * @param buf
     *            the incoming data.
     * @param off
     *            start of data.
     */
    private void processBlock(long[] regs, byte[] buf, int off)
    {
        long a = regs[0];
        long b = regs[1];
        long c = regs[2];
        long d = regs[3];

        // Pick up 16 little-endian words into the temporary place
        readLittleEndian(words, buf, off);

        long[] regA = {a};
        long[] regB = {b};
        long[] regC = {c};
        long[] regD = {d};

        // round 1
        applyRound1(regA, regB[0], regC[0], regD[0], words[0], round1Shift1);
        applyRound1(regD, regA[0], regB[0], regC[0], words[1], round1Shift2);
        applyRound1(regC, regD[0], regA[0], regB[0], words[2], round1Shift3);
        applyRound1(regB, regC[0], regD[0], regA[0], words[3], round1Shift4);

        applyRound1(regA, regB[0], regC[0], regD[0], words[4], round1Shift1);
        applyRound1(regD, regA[0], regB[0], regC[0], words[5], round1Shift2);
        applyRound1(regC, regD[0], regA[0], regB[0], words[6], round1Shift3);
        applyRound1(regB, regC[0], regD[0], regA[0], words[7], round1Shift4);

        applyRound1(regA, regB[0], regC[0], regD[0], words[8], round1Shift1);
        applyRound1(regD, regA[0], regB[0], regC[0], words[9], round1Shift2);
        applyRound1(regC, regD[0], regA[0], regB[0], words[10], round1Shift3);
        applyRound1(regB, regC[0], regD[0], regA[0], words[11], round1Shift4);

        applyRound1(regA, regB[0], regC[0], regD[0], words[12], round1Shift1);
        applyRound1(regD, regA[0], regB[0], regC[0], words[13], round1Shift2);
        applyRound1(regC, regD[0], regA[0], regB[0], words[14], round1Shift3);
        applyRound1(regB, regC[0], regD[0], regA[0], words[15], round1Shift4);

        // Round 2
        applyRound2(regA, regB[0], regC[0], regD[0], words[0], round2Shift1);
        applyRound2(regD, regA[0], regB[0], regC[0], words[4], round2Shift2);
        applyRound2(regC, regD[0], regA[0], regB[0], words[8], round2Shift3);
        applyRound2(regB, regC[0], regD[0], regA[0], words[12], round2Shift4);

        applyRound2(regA, regB[0], regC[0], regD[0], words[1], round2Shift1);
        applyRound2(regD, regA[0], regB[0], regC[0], words[5], round2Shift2);
        applyRound2(regC, regD[0], regA[0], regB[0], words[9], round2Shift3);
        applyRound2(regB, regC[0], regD[0], regA[0], words[13], round2Shift4);

        applyRound2(regA, regB[0], regC[0], regD[0], words[2], round2Shift1);
        applyRound2(regD, regA[0], regB[0], regC[0], words[6], round2Shift2);
        applyRound2(regC, regD[0], regA[0], regB[0], words[10], round2Shift3);
        applyRound2(regB, regC[0], regD[0], regA[0], words[14], round2Shift4);

        applyRound2(regA, regB[0], regC[0], regD[0], words[3], round2Shift1);
        applyRound2(regD, regA[0], regB[0], regC[0], words[7], round2Shift2);
        applyRound2(regC, regD[0], regA[0], regB[0], words[11], round2Shift3);
        applyRound2(regB, regC[0], regD[0], regA[0], words[15], round2Shift4);

        // round 3
        applyRound3(regA, regB[0], regC[0], regD[0], words[0], round3Shift1);
        applyRound3(regD, regA[0], regB[0], regC[0], words[8], round3Shift2);
        applyRound3(regC, regD[0], regA[0], regB[0], words[4], round3Shift3);
        applyRound3(regB, regC[0], regD[0], regA[0], words[12], round3Shift4);

        applyRound3(regA, regB[0], regC[0], regD[0], words[2], round3Shift1);
        applyRound3(regD, regA[0], regB[0], regC[0], words[10], round3Shift2);
        applyRound3(regC, regD[0], regA[0], regB[0], words[6], round3Shift3);
        applyRound3(regB, regC[0], regD[0], regA[0], words[14], round3Shift4);

        applyRound3(regA, regB[0], regC[0], regD[0], words[1], round3Shift1);
        applyRound3(regD, regA[0], regB[0], regC[0], words[9], round3Shift2);
        applyRound3(regC, regD[0], regA[0], regB[0], words[5], round3Shift3);
        applyRound3(regB, regC[0], regD[0], regA[0], words[13], round3Shift4);

        applyRound3(regA, regB[0], regC[0], regD[0], words[3], round3Shift1);
        applyRound3(regD, regA[0], regB[0], regC[0], words[11], round3Shift2);
        applyRound3(regC, regD[0], regA[0], regB[0], words[7], round3Shift3);
        applyRound3(regB, regC[0], regD[0], regA[0], words[15], round3Shift4);

        // combine old cv value and new. keep result in regs.
        regs[0] = regs[0] + regA[0] & 0xffffffffL;
        regs[1] = regs[1] + regB[0] & 0xffffffffL;
        regs[2] = regs[2] + regC[0] & 0xffffffffL;
        regs[3] = regs[3] + regD[0] & 0xffffffffL;
    }
}
