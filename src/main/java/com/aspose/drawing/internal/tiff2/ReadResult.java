/*
 * Carries the outcome of a bit read: a status, an optional message, the bits and a position value,
 * compared field by field.
 */
package com.aspose.drawing.internal.tiff2;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class ReadResult
{
    public int status;
    public String message;
    public int bits;
    public int position;

    private boolean sameAs(ReadResult other)
    {
        return other.status == this.status &&
            ObjectUtils.areEqual(other.message, this.message) &&
            other.bits == this.bits &&
            other.position == this.position;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof ReadResult))
            return false;

        return sameAs((ReadResult)obj);
    }

    @Override
    public int hashCode()
    {
        // The message is left out of the hash, which stays consistent with equals because equal
        // results share the other three fields.
        return (this.status ^ (this.bits << 10)) | (this.position << 16);
    }
}
