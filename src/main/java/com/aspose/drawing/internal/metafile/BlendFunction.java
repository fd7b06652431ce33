/*
 * Holds the four byte fields of a blend function and converts them to and from one packed 32-bit
 * value. The operation sits in bits 0-7, the flags in bits 8-15, the constant source alpha in bits
 * 16-23 and the alpha format in bits 24-31. The long constructor unpacks that value and getData
 * repacks it from the current fields. The flags setter admits only zero, and the nested
 * AlphaFormat supplies the display names that toString uses for the format byte.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.ByteUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class BlendFunction
{
    private byte blendOperation;
    public final byte getBlendOperation()
    {
        return blendOperation;
    }

    public final void setBlendOperation(byte value)
    {
        blendOperation = value;
    }

    private byte blendFlags;
    public final byte getBlendFlags()
    {
        return blendFlags;
    }

    /**
     * Any nonzero value throws ArgumentOutOfRangeException, so blendFlags stays 0 for every
     * instance built through this class.
     */
    public final void setBlendFlags(byte value)
    {
        if (value != 0x0)
            throw new ArgumentOutOfRangeException("value");

        blendFlags = value;
    }

    private byte srcConstantAlpha;
    public final byte getSrcConstantAlpha()
    {
        return srcConstantAlpha;
    }

    public final void setSrcConstantAlpha(byte value)
    {
        srcConstantAlpha = value;
    }

    private byte alphaFormat;
    public final byte getAlphaFormat()
    {
        return alphaFormat;
    }

    public final void setAlphaFormat(byte value)
    {
        alphaFormat = value;
    }

    public final long getData()
    {
        // Each byte is masked with 0xFF to drop sign extension before shifting. The alpha format
        // is widened to long first, because an int shifted left by 24 turns negative for values of
        // 0x80 and up. Example: operation 0, flags 0, alpha 0x80 (stored as byte -128) and format
        // 1 give 0x01800000 = 25165824.
        return ((getBlendOperation() & 0xFF) |
                ((getBlendFlags() & 0xFF) << 8) |
                ((getSrcConstantAlpha() & 0xFF) << 16) |
                (((long)getAlphaFormat() & 0xFF) << 24))
                & 0xFFFFFFFFL;
    }

    /**
     * Bits 8-15 and every bit above 31 of data are ignored, and the flags are forced to 0. For
     * example, 0x0180FF00 yields operation 0, alpha 0x80 and format 1, and getData then returns
     * 0x01800000 rather than the input.
     */
    public BlendFunction(long data)
    {
        setBlendOperation((byte)(((data) & 0xFF) & 0xFF));
        setBlendFlags((byte)0);
        setSrcConstantAlpha((byte)(((data >> 16) & 0xFF) & 0xFF));
        setAlphaFormat((byte)((data >> 24) & 0xFF));
    }

    public String toString()
    {
        return StringFormatter.format("Data: {0}, BlendOperation: {1}, BlendFlags: {2}, SrcConstantAlpha: {3}, AlphaFormat: {4}",
                new Object[]{getData(), getBlendOperation(), getBlendFlags(), getSrcConstantAlpha(),
                EnumExtensions.toString(AlphaFormat.class, getAlphaFormat())});
    }

    protected final boolean matches(BlendFunction other)
    {
        return this.blendOperation == other.blendOperation &&
               this.blendFlags == other.blendFlags &&
               this.srcConstantAlpha == other.srcConstantAlpha &&
               this.alphaFormat == other.alphaFormat;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;

        if (ObjectUtils.referenceEquals(this, obj))
            return true;

        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
            return false;

        return matches((BlendFunction)obj);
    }

    @Override
    public int hashCode()
    {
        // Folds the four bytes in the same order as matches, each as hash * 397 ^ next.
        int hashCode = ByteUtils.getHashCode(this.blendOperation);
        hashCode = ((hashCode * 397) ^ ByteUtils.getHashCode(this.blendFlags));
        hashCode = ((hashCode * 397) ^ ByteUtils.getHashCode(this.srcConstantAlpha));
        hashCode = ((hashCode * 397) ^ (this.alphaFormat & 0xFF));

        return hashCode;
    }

    /**
     * Enum-style holder of the byte values used for alphaFormat; the private constructor keeps it
     * from being instantiated.
     */
    public static final class AlphaFormat extends com.aspose.drawing.system.Enum
    {
        private AlphaFormat()
        {
        }

        public static final byte NotTransparency = 0x00;
        public static final byte AcSrcAlpha = 0x01;

        /**
         * When the class is initialized, registers the name table that maps 0 to NotTransparency
         * and 1 to AC_SRC_ALPHA for EnumExtensions.toString.
         */
        static
        {
            com.aspose.drawing.system.Enum.register(new AlphaFormatEnum());
        }

        private static final class AlphaFormatEnum extends com.aspose.drawing.system.Enum.SimpleEnum
        {
            AlphaFormatEnum()
            {
                super(AlphaFormat.class, Byte.class);
                addConstant("NotTransparency", 0L);
                addConstant("AC_SRC_ALPHA", 1L);
            }
        }
    }
}
