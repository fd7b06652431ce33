/*
 * Represents an image object record whose header flags must stay zero and whose GUID must be one
 * of GuidConstants' known values; both setters throw ArgumentOutOfRangeException otherwise.
 * Alongside the GUID it carries an image id, raw data bytes and a nested EmptyRecord, and equality
 * and hashing take in the header plus all four.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.emfplus.EmptyRecord;
import com.aspose.drawing.internal.guid.GuidValue;
import com.aspose.drawing.internal.gdiplus.GuidConstants;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class ImageObjectRecord extends AbstractObjectRecord
{
    public ImageObjectRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    /**
     * Returns the inherited flags unchanged.
     */
    @Override
	public short getFlags()
    {
        return super.getFlags();
    }

    @Override
    public void setFlags(short value)
    {
        // Any nonzero value, for example 0x0001, is rejected before the inherited flags change, so
        // they keep their previous value.
        if (value != 0)
        {
            throw new ArgumentOutOfRangeException("value");
        }

        super.setFlags(value);
    }

    /**
     * Final and never replaced: setGuid writes into this instance through copyTo, so getGuid
     * always hands back the same object.
     */
    private final GuidValue guid = new GuidValue();

    public final GuidValue getGuid()
    {
        return guid;
    }

    public final void setGuid(GuidValue value)
    {
        // The check works on the string form, so a null value fails here with a
        // NullPointerException before any lookup.
        if (!GuidConstants.containsGuid(value.toString()))
        {
            throw new ArgumentOutOfRangeException("value");
        }

        value.copyTo(this.guid);
    }

    private long imageId;

    public final long getImageId()
    {
        return imageId;
    }

    public final void setImageId(long value)
    {
        imageId = value;
    }

    private byte[] data;

    public final byte[] getData()
    {
        return data;
    }

    public final void setData(byte[] value)
    {
        data = value;
    }

    private EmptyRecord record;

    public final EmptyRecord getRecord()
    {
        return record;
    }

    public final void setRecord(EmptyRecord value)
    {
        record = value;
    }

    protected final boolean contentEquals(ImageObjectRecord other)
    {
        return super.equalsHeader(other)
            && this.guid.equals(other.guid)
            && this.getImageId() == other.getImageId()
            && GraphicsUtils.equalsBytes(this.getData(), other.getData())
            && ObjectUtils.areEqual(this.getRecord(), other.getRecord());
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
        return contentEquals((ImageObjectRecord)obj);
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ guid.hashCode();
        // Only the low 32 bits of the image id enter the hash.
        hashCode = (hashCode * 397) ^ (int)this.getImageId();
        // The data is hashed by content with Arrays.hashCode, and a null array contributes 0.
        hashCode = (hashCode * 397) ^ ((getData() != null)?java.util.Arrays.hashCode(getData()) : 0);
        hashCode = (hashCode * 397) ^ ((getRecord() != null)?getRecord().hashCode() : 0);
        return hashCode;
    }
}
