/*
 * Holds image-attribute settings as plain byte, short, int and object fields, beside two header
 * flags read through getFlag. No setter validates its value or links it to another, so any
 * consistency between them is up to the caller. contentEquals and hashCode cover the header and
 * every field, which keeps the two in step so that equal records hash alike.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.PaletteData;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.uri.Int16Helper;
import com.aspose.drawing.internal.uri.Int32Helper;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class ImageAttributesRecord extends AbstractPayloadRecord
{
    public ImageAttributesRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    /**
     * Reads header flag bit 1 through the inherited getFlag; neither flag has a setter here.
     */
    public final boolean isFlag1()
    {
        return this.getFlag(1);
    }

    public final boolean isFlag0()
    {
        return this.getFlag(0);
    }

    private byte wrapMode;

    public final byte getWrapMode()
    {
        return wrapMode;
    }

    public final void setWrapMode(byte value)
    {
        wrapMode = value;
    }

    /**
     * Like the other byte fields, this is kept without range checks, and values compare with == on
     * the signed byte.
     */
    private byte colorAdjustType;

    public final byte getColorAdjustType()
    {
        return colorAdjustType;
    }

    public final void setColorAdjustType(byte value)
    {
        colorAdjustType = value;
    }

    private byte colorMapType;

    public final byte getColorMapType()
    {
        return colorMapType;
    }

    public final void setColorMapType(byte value)
    {
        colorMapType = value;
    }

    private byte grayMapType;

    public final byte getGrayMapType()
    {
        return grayMapType;
    }

    public final void setGrayMapType(byte value)
    {
        grayMapType = value;
    }

    private short mapSize;

    public final short getMapSize()
    {
        return mapSize;
    }

    public final void setMapSize(short value)
    {
        mapSize = value;
    }

    private short grayMapSize;

    public final short getGrayMapSize()
    {
        return grayMapSize;
    }

    public final void setGrayMapSize(short value)
    {
        grayMapSize = value;
    }

    /**
     * An int count kept as given; negative values are not rejected.
     */
    private int mapCount;

    public final int getMapCount()
    {
        return mapCount;
    }

    public final void setMapCount(int value)
    {
        mapCount = value;
    }

    /**
     * The output channel and its size are independent bytes, and neither constrains the other
     * here.
     */
    private byte outputChannel;

    public final byte getOutputChannel()
    {
        return outputChannel;
    }

    public final void setOutputChannel(byte value)
    {
        outputChannel = value;
    }

    private byte outputChannelSize;

    public final byte getOutputChannelSize()
    {
        return outputChannelSize;
    }

    public final void setOutputChannelSize(byte value)
    {
        outputChannelSize = value;
    }

    /**
     * Compared through ObjectUtils.areEqual and hashed only when non-null, so a missing matrix
     * contributes 0 to the hash.
     */
    private TransformMatrixData transformMatrix;

    public final TransformMatrixData getTransformMatrix()
    {
        return transformMatrix;
    }

    public final void setTransformMatrix(TransformMatrixData value)
    {
        transformMatrix = value;
    }

    /**
     * The palette takes part in equality and hashing like the matrix, through areEqual and its own
     * hashCode.
     */
    private PaletteData palette;

    public final PaletteData getPalette()
    {
        return palette;
    }

    public final void setPalette(PaletteData value)
    {
        palette = value;
    }

    protected final boolean contentEquals(ImageAttributesRecord other)
    {
        // Checks the header first, then the nine scalar fields, then the two object fields; a
        // mismatch anywhere short-circuits.
        return super.equalsHeader(other)
            && this.getWrapMode() == other.getWrapMode()
            && this.getColorAdjustType() == other.getColorAdjustType()
            && this.getColorMapType() == other.getColorMapType()
            && this.getGrayMapType() == other.getGrayMapType()
            && this.getMapSize() == other.getMapSize()
            && this.getGrayMapSize() == other.getGrayMapSize()
            && this.getMapCount() == other.getMapCount()
            && this.getOutputChannel() == other.getOutputChannel()
            && this.getOutputChannelSize() == other.getOutputChannelSize()
            && ObjectUtils.areEqual(this.getTransformMatrix(), other.getTransformMatrix())
            && ObjectUtils.areEqual(this.getPalette(), other.getPalette());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }

        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
        {
            return false;
        }
        return contentEquals((ImageAttributesRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Starts from the inherited header hash and folds in each field as hash*397 XOR value, in
        // the same order that contentEquals compares them.
        int hashCode = super.hashCode();
        // Masking with 0xFF stops sign extension, so a wrap mode of (byte)0x80 adds 128, not -128,
        // before the XOR.
        hashCode = (hashCode * 397) ^ (this.getWrapMode() & 0xFF);
        hashCode = (hashCode * 397) ^ (this.getColorAdjustType() & 0xFF);
        hashCode = (hashCode * 397) ^ (this.getColorMapType() & 0xFF);
        hashCode = (hashCode * 397) ^ (this.getGrayMapType() & 0xFF);
        // Short values go through Int16Helper.hash instead of a mask.
        hashCode = (hashCode * 397) ^ Int16Helper.hash(this.getMapSize());
        hashCode = (hashCode * 397) ^ Int16Helper.hash(this.getGrayMapSize());
        hashCode = (hashCode * 397) ^ Int32Helper.hash(this.getMapCount());
        hashCode = (hashCode * 397) ^ (this.getOutputChannel() & 0xFF);
        hashCode = (hashCode * 397) ^ (this.getOutputChannelSize() & 0xFF);
        hashCode = (hashCode * 397) ^ ((getTransformMatrix() != null)?getTransformMatrix().hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((getPalette() != null)?getPalette().hashCode() : 0);
        return hashCode;
    }
}
