package com.aspose.drawing.internal.crypto2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 message digest, fed in pieces with update()/finish()/getHash() or at once with
 * computeHash().
 */
public class HashComputer
{
    private MessageDigest md5;
    private byte[] hash;

    public HashComputer()
    {
        try
        {
            md5 = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds the first count bytes of data to the digest.
     */
    public void update(byte[] data, int count)
    {
        md5.update(data, 0, count);
    }

    /**
     * Finishes the digest of the data added so far; getHash() then returns it.
     */
    public void finish()
    {
        hash = md5.digest();
    }

    /**
     * Gets the digest made by the last finish() or computeHash().
     */
    public byte[] getHash()
    {
        return hash == null ? null : hash.clone();
    }

    /**
     * Computes the digest of the whole buffer.
     */
    public byte[] computeHash(byte[] data)
    {
        return computeHash(data, 0, data.length);
    }

    /**
     * Computes the digest of count bytes of data from offset on.
     */
    public byte[] computeHash(byte[] data, int offset, int count)
    {
        md5.reset();
        md5.update(data, offset, count);
        hash = md5.digest();
        return hash.clone();
    }

    /**
     * Computes the digest of the whole buffer.
     */
    public byte[] compute(byte[] data)
    {
        return computeHash(data);
    }

    /**
     * Releases the state of the digest.
     */
    public void dispose()
    {
        md5.reset();
        hash = null;
    }
}
