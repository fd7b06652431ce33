package com.aspose.drawing.internal.hashing;

/**
 * Base of the message digests: a subclass resets its state in initialize(), takes data in
 * hashCore() and gives the digest in hashFinal(); computeHash runs the three in order.
 */
public abstract class HashAlgorithm
{
    /** Size of the digest in bits, set by the subclass. */
    protected int hashSizeValue;

    /** The last computed digest, or null before the first one. */
    protected byte[] hashValue;

    /**
     * Creates the default hash algorithm, SHA-256.
     */
    public static HashAlgorithm create()
    {
        return new com.aspose.drawing.internal.crypto.Sha256Digest();
    }

    /**
     * Resets the state so the instance can hash another message.
     */
    public abstract void initialize();

    /**
     * Adds len bytes of bytes, from offset on, to the data being hashed.
     */
    protected abstract void hashCore(byte[] bytes, int offset, int len);

    /**
     * Finishes the digest of the data added so far and returns it.
     */
    protected abstract byte[] hashFinal();

    /**
     * Gets the size of the digest in bits.
     */
    public int getHashSize()
    {
        return hashSizeValue;
    }

    /**
     * Gets the last computed digest, or null before the first one.
     */
    public byte[] getHash()
    {
        return hashValue == null ? null : hashValue.clone();
    }

    /**
     * Computes the digest of the whole buffer.
     */
    public byte[] computeHash(byte[] buffer)
    {
        if (buffer == null)
        {
            throw new IllegalArgumentException("buffer");
        }
        return computeHash(buffer, 0, buffer.length);
    }

    /**
     * Computes the digest of count bytes of buffer from offset on, then resets the state.
     */
    public byte[] computeHash(byte[] buffer, int offset, int count)
    {
        if (buffer == null)
        {
            throw new IllegalArgumentException("buffer");
        }
        if (offset < 0 || count < 0 || offset + count > buffer.length)
        {
            throw new IndexOutOfBoundsException("offset/count");
        }
        hashCore(buffer, offset, count);
        hashValue = hashFinal();
        initialize();
        return hashValue.clone();
    }

    /**
     * Releases the state of the digest.
     */
    public void dispose()
    {
        hashValue = null;
        initialize();
    }
}
