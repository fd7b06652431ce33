/*
 * Holds a DateTimeValue and encodes it as an 11-byte body: the type code, a 2-byte year, then one
 * byte each for month, day, hour, minute and second.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.geometry2.ByteConverter;
import com.aspose.drawing.internal.uri.DateTimeValue;

public class TimeChunk extends PngChunk
{
    private DateTimeValue time;

    public TimeChunk()
    {
        // Starting from a new DateTimeValue means encoding does not need an earlier setTime call.
        this.time = new DateTimeValue();
    }

    public DateTimeValue getTime()
    {
        return this.time;
    }

    public void setTime(DateTimeValue time)
    {
        this.time = time;
    }

    @Override
    protected byte[] encodeBody()
    {
        byte[] dst = new byte[11];
        ByteConverter.writeLong32(1950960965L, dst, 0);
        ByteConverter.writeShortFromInt(time.getYear() & 0xffff, dst, 4);
        dst[6] = (byte)time.getMonth();
        dst[7] = (byte)time.getDay();
        dst[8] = (byte)time.getHour();
        dst[9] = (byte)time.getMinute();
        dst[10] = (byte)time.getSecond();
        return dst;
    }
}
