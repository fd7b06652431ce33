package com.aspose.drawing.internal.records3;

/**
 * Ticks and the month, day, hour and minute fields are independent, so setting one never updates
 * the others.
 */
public class SystemTimeRecord extends Record {
    private long ticks;
    private short month;
    private short day;
    private short hour;
    private short minute;

    public SystemTimeRecord(Record r) {
        super(r);
    }

    public final long getTicks() {
        return ticks;
    }

    public final void setTicks(long value) {
        ticks = value;
    }

    public final short getMonth() {
        return month;
    }

    public final void setMonth(short value) {
        month = value;
    }

    public final short getDay() {
        return day;
    }

    public final void setDay(short value) {
        day = value;
    }

    public final short getHour() {
        return hour;
    }

    public final void setHour(short value) {
        hour = value;
    }

    public final short getMinute() {
        return minute;
    }

    public final void setMinute(short value) {
        minute = value;
    }

    /**
     * Returns the stored ticks alone. The calendar fields play no part, so changing them leaves
     * this value unchanged.
     */
    public long toTicks() {
        return getTicks();
    }
}
