package com.aspose.drawing.internal.uri;

/**
 * A date and time; the value of {@link DateTimeValue}.
 */
public class DateTime extends DateTimeValue
{
    /** The date at midnight. */
    public DateTime(int year, int month, int day)
    {
        super(year, month, day);
    }

    /**
     * @return this value as a date and time
     */
    public DateTimeValue toDateTime()
    {
        return this;
    }
}
