package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.FormatException;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

/**
 * A date and time of day, counted in ticks of 100 nanoseconds from 0001-01-01 00:00:00, with a
 * kind that says whether it is local, universal (UTC) or unspecified. It is a mutable value: copy
 * it before keeping it.
 */
public class DateTimeValue implements DeepCloneable
{
    /** Kind: neither local nor universal. */
    private static final int UNSPECIFIED = 0;
    /** Kind: universal time. */
    private static final int UTC = 1;
    /** Kind: local time. */
    private static final int LOCAL = 2;

    private static final LocalDateTime ORIGIN = LocalDateTime.of(1, 1, 1, 0, 0);
    private static final long TICKS_PER_MILLISECOND = 10000L;
    private static final long MAX_TICKS = 3155378975999999999L;
    /** The ticks from 0001-01-01 to 1601-01-01, where file times start. */
    private static final long FILE_TIME_OFFSET = 504911232000000000L;

    /** The earliest value, 0001-01-01 00:00:00. */
    public static final DateTimeValue MIN_VALUE = new DateTimeValue();
    /** The default value, 0001-01-01 00:00:00; copy it before use. */
    public static final DateTimeValue DEFAULT_VALUE = new DateTimeValue();
    /** The default value, 0001-01-01 00:00:00; copy it before use. */
    public static final DateTimeValue defaultValue = DEFAULT_VALUE;

    private long ticks;
    private int kind;

    /**
     * Creates 0001-01-01 00:00:00.
     */
    public DateTimeValue()
    {
    }

    /**
     * @param ticks the ticks of 100 nanoseconds from 0001-01-01
     */
    public DateTimeValue(long ticks)
    {
        this(ticks, UNSPECIFIED);
    }

    private DateTimeValue(long ticks, int kind)
    {
        if (ticks < 0 || ticks > MAX_TICKS)
        {
            throw new ArgumentOutOfRangeException("ticks", "Ticks must be between DateTime.MinValue.Ticks and DateTime.MaxValue.Ticks.");
        }
        this.ticks = ticks;
        this.kind = kind;
    }

    /** The date at midnight. */
    public DateTimeValue(int year, int month, int day)
    {
        this(year, month, day, 0, 0, 0, 0);
    }

    /** The date and time. */
    public DateTimeValue(int year, int month, int day, int hour, int minute, int second)
    {
        this(year, month, day, hour, minute, second, 0);
    }

    /** The date and time, to the millisecond. */
    public DateTimeValue(int year, int month, int day, int hour, int minute, int second, int millisecond)
    {
        this(year, month, day, hour, minute, second, millisecond, UNSPECIFIED);
    }

    /**
     * The date and time, to the millisecond, of the kind: 0 unspecified, 1 universal, 2 local.
     */
    public DateTimeValue(int year, int month, int day, int hour, int minute, int second, int millisecond, long kind)
    {
        if (millisecond < 0 || millisecond > 999)
        {
            throw new ArgumentOutOfRangeException("millisecond");
        }
        try
        {
            this.ticks = toTicks(LocalDateTime.of(year, month, day, hour, minute, second)) + millisecond * TICKS_PER_MILLISECOND;
        }
        catch (DateTimeException e)
        {
            throw new ArgumentOutOfRangeException(null, "Year, Month, and Day parameters describe an un-representable DateTime.");
        }
        this.kind = (int) kind;
    }

    private static long toTicks(LocalDateTime time)
    {
        long seconds = ChronoUnit.SECONDS.between(ORIGIN, time.withNano(0));
        return seconds * 10000000L + time.getNano() / 100;
    }

    private LocalDateTime toLocalDateTime()
    {
        return ORIGIN.plusSeconds(ticks / 10000000L).plusNanos((ticks % 10000000L) * 100);
    }

    private static DateTimeValue of(LocalDateTime time, int kind)
    {
        return new DateTimeValue(toTicks(time), kind);
    }

    // ------------------------------------------------------------------ now and conversions

    /** The current local date and time. */
    public static DateTimeValue now()
    {
        return of(LocalDateTime.now(), LOCAL);
    }

    /** The current local date and time, as {@link #now()}. */
    public static DateTimeValue getNow()
    {
        return now();
    }

    /** The local date and time of a Java date. */
    public static DateTimeValue fromDate(Date date)
    {
        if (date == null)
        {
            throw new ArgumentNullException("date");
        }
        return of(LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()), LOCAL);
    }

    /** The Java date of a value; a universal value is read as UTC, any other as local time. */
    public static Date toDate(DateTimeValue value)
    {
        LocalDateTime time = value.toLocalDateTime();
        Instant instant = value.kind == UTC ? time.toInstant(ZoneOffset.UTC) : time.atZone(ZoneId.systemDefault()).toInstant();
        return Date.from(instant);
    }

    /** The 64-bit form of a value: its ticks, with its kind in the top two bits. */
    public static long toBinary(DateTimeValue value)
    {
        return value.ticks | ((long) value.kind << 62);
    }

    /** The value of a 64-bit form that {@link #toBinary(DateTimeValue)} gave. */
    public static DateTimeValue fromBinary(long data)
    {
        return new DateTimeValue(data & 0x3FFFFFFFFFFFFFFFL, (int) (data >>> 62));
    }

    /** The local time of a file time: 100-nanosecond ticks from 1601-01-01 UTC. */
    public static DateTimeValue fromFileTime(long fileTime)
    {
        if (fileTime < 0)
        {
            throw new ArgumentOutOfRangeException("fileTime", "Not a valid Win32 FileTime.");
        }
        return new DateTimeValue(fileTime + FILE_TIME_OFFSET, UTC).toLocalTime();
    }

    /** The local time of this value, read as universal time unless it is local already. */
    public DateTimeValue toLocalTime()
    {
        if (kind == LOCAL)
        {
            return copy();
        }
        LocalDateTime local = LocalDateTime.ofInstant(toLocalDateTime().toInstant(ZoneOffset.UTC), ZoneId.systemDefault());
        return of(local, LOCAL);
    }

    // ------------------------------------------------------------------ parsing

    private static final DateTimeFormatter[] PATTERNS = {
            DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss", Locale.ROOT),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ROOT),
            DateTimeFormatter.ofPattern("M/d/yyyy H:mm:ss", Locale.ROOT),
            DateTimeFormatter.ofPattern("M/d/yyyy H:mm", Locale.ROOT),
    };

    /**
     * Parses a date and time: ISO 8601 (with or without a time, fraction and offset; a value with
     * an offset becomes local time), "yyyy:MM:dd HH:mm:ss", "yyyy-MM-dd HH:mm[:ss]" or
     * "M/d/yyyy[ H:mm[:ss]]".
     *
     * @param s the text
     * @return the value
     * @throws FormatException when the text is not a date
     */
    public static DateTimeValue parse(String s)
    {
        if (s == null)
        {
            throw new ArgumentNullException("s");
        }
        String text = s.trim();
        try
        {
            OffsetDateTime offset = OffsetDateTime.parse(text);
            return of(LocalDateTime.ofInstant(offset.toInstant(), ZoneId.systemDefault()), LOCAL);
        }
        catch (DateTimeParseException ignored)
        {
            // Not with an offset: try the other forms.
        }
        try
        {
            return of(LocalDateTime.parse(text), UNSPECIFIED);
        }
        catch (DateTimeParseException ignored)
        {
            // Not a local ISO date and time.
        }
        try
        {
            return of(LocalDate.parse(text).atStartOfDay(), UNSPECIFIED);
        }
        catch (DateTimeParseException ignored)
        {
            // Not an ISO date.
        }
        for (DateTimeFormatter pattern : PATTERNS)
        {
            try
            {
                return of(LocalDateTime.parse(text, pattern), UNSPECIFIED);
            }
            catch (DateTimeParseException ignored)
            {
                // Try the next form.
            }
        }
        try
        {
            return of(LocalDate.parse(text, DateTimeFormatter.ofPattern("M/d/yyyy", Locale.ROOT)).atStartOfDay(), UNSPECIFIED);
        }
        catch (DateTimeParseException e)
        {
            throw new FormatException("String '" + s + "' was not recognized as a valid DateTime.", e);
        }
    }

    /** Parses a date and time, as {@link #parse(String)}; the culture and styles change nothing. */
    public static DateTimeValue parse(String s, FormatProvider provider, int styles)
    {
        return parse(s);
    }

    /** Parses a date and time, as {@link #parse(String)}. */
    public static DateTimeValue fromString(String s)
    {
        return parse(s);
    }

    /**
     * Parses a date and time that must match a custom pattern such as "yyyy-MM-dd HH:mm"; a pattern
     * without a day starts at the first day of the year or month.
     *
     * @param s the text
     * @param format the pattern
     * @param provider the culture (unused: invariant rules)
     * @param styles the parse styles (unused)
     * @param result receives the value in its first element, or the earliest value on failure
     * @return true if the text matched the pattern
     */
    public static boolean tryParseExact(String s, String format, FormatProvider provider, int styles, DateTimeValue[] result)
    {
        result[0] = MIN_VALUE.copy();
        if (s == null || format == null || format.length() == 0)
        {
            return false;
        }
        try
        {
            DateTimeFormatter pattern = new java.time.format.DateTimeFormatterBuilder()
                    .appendPattern(format)
                    .parseDefaulting(java.time.temporal.ChronoField.MONTH_OF_YEAR, 1)
                    .parseDefaulting(java.time.temporal.ChronoField.DAY_OF_MONTH, 1)
                    .parseDefaulting(java.time.temporal.ChronoField.HOUR_OF_DAY, 0)
                    .toFormatter(Locale.ROOT);
            result[0] = of(LocalDateTime.parse(s, pattern), UNSPECIFIED);
            return true;
        }
        catch (DateTimeException | IllegalArgumentException e)
        {
            return false;
        }
    }

    // ------------------------------------------------------------------ comparison and arithmetic

    /** -1, 0 or 1 as a is earlier than, the same as or later than b. */
    public static int compare(DateTimeValue a, DateTimeValue b)
    {
        return Long.compare(a.ticks, b.ticks);
    }

    /** Tells whether two values are the same instant of the clock (the kind is not compared). */
    public static boolean areEqual(DateTimeValue a, DateTimeValue b)
    {
        return a.ticks == b.ticks;
    }

    /** Equality, as {@link #areEqual(DateTimeValue, DateTimeValue)}. */
    public static boolean isEqual(DateTimeValue a, DateTimeValue b)
    {
        return areEqual(a, b);
    }

    /** Tells whether a is later than b. */
    public static boolean isGreater(DateTimeValue a, DateTimeValue b)
    {
        return a.ticks > b.ticks;
    }

    /** The time from b to a. */
    public static TimeSpan subtract(DateTimeValue a, DateTimeValue b)
    {
        return new TimeSpan(a.ticks - b.ticks);
    }

    /** A new value that is the time span later. */
    public DateTimeValue add(TimeSpan span)
    {
        return new DateTimeValue(ticks + span.getTicks(), kind);
    }

    /** A new value that is the time span later, as {@link #add(TimeSpan)}. */
    public DateTimeValue addTimeSpan(TimeSpan span)
    {
        return add(span);
    }

    /** A new value that is the milliseconds later, rounded to the nearest millisecond. */
    public DateTimeValue addMilliseconds(double milliseconds)
    {
        long whole = (long) (milliseconds + (milliseconds >= 0 ? 0.5 : -0.5));
        return new DateTimeValue(ticks + whole * TICKS_PER_MILLISECOND, kind);
    }

    // ------------------------------------------------------------------ parts

    /** @return the kind: 0 unspecified, 1 universal, 2 local */
    public int getKind()
    {
        return kind;
    }

    /** @return the milliseconds from 1970-01-01 00:00 UTC of this value read as universal time */
    public long toJavaMillis()
    {
        return toLocalDateTime().toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    /** @return the ticks of 100 nanoseconds from 0001-01-01 */
    public long getTicks()
    {
        return ticks;
    }

    /** @return the year, 1 to 9999 */
    public int getYear()
    {
        return toLocalDateTime().getYear();
    }

    /** @return the month, 1 to 12 */
    public int getMonth()
    {
        return toLocalDateTime().getMonthValue();
    }

    /** @return the day of the month, 1 to 31 */
    public int getDay()
    {
        return toLocalDateTime().getDayOfMonth();
    }

    /** @return the hour, 0 to 23 */
    public int getHour()
    {
        return toLocalDateTime().getHour();
    }

    /** @return the minute, 0 to 59 */
    public int getMinute()
    {
        return toLocalDateTime().getMinute();
    }

    /** @return the second, 0 to 59 */
    public int getSecond()
    {
        return toLocalDateTime().getSecond();
    }

    // ------------------------------------------------------------------ copying

    /** @return a copy of this value */
    public DateTimeValue copy()
    {
        return new DateTimeValue(ticks, kind);
    }

    /** Copies this value into another. */
    public void copyTo(DateTimeValue target)
    {
        target.ticks = ticks;
        target.kind = kind;
    }

    /** Copies this value into another, as {@link #copyTo(DateTimeValue)}. */
    public void cloneTo(DateTimeValue target)
    {
        copyTo(target);
    }

    /** Copies another value into this one. */
    public void assignFrom(DateTimeValue source)
    {
        source.copyTo(this);
    }

    @Override
    public DateTimeValue deepClone()
    {
        return copy();
    }

    // ------------------------------------------------------------------ text

    /**
     * The text of the value by a standard format ("s" sortable, "u" universal sortable, "o" round
     * trip, "d" short date, "G" or null general) or a custom pattern such as "yyyy:MM:dd HH:mm:ss".
     *
     * @param format the format
     * @return the text, by invariant rules
     */
    public String format(String format)
    {
        LocalDateTime time = toLocalDateTime();
        String pattern;
        if (format == null || format.length() == 0 || format.equals("G"))
        {
            pattern = "MM/dd/yyyy HH:mm:ss";
        }
        else if (format.equals("s"))
        {
            pattern = "yyyy-MM-dd'T'HH:mm:ss";
        }
        else if (format.equals("u"))
        {
            pattern = "yyyy-MM-dd HH:mm:ss'Z'";
        }
        else if (format.equals("o") || format.equals("O"))
        {
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS";
        }
        else if (format.equals("d"))
        {
            pattern = "MM/dd/yyyy";
        }
        else
        {
            pattern = format.replace('f', 'S').replace('F', 'S').replace("tt", "a");
        }
        try
        {
            return time.format(DateTimeFormatter.ofPattern(pattern, Locale.ROOT));
        }
        catch (IllegalArgumentException e)
        {
            throw new FormatException("Input string was not in a correct format.", e);
        }
    }

    /** The text of the value by a format, as {@link #format(String)}. */
    public String toFormattedString(String format)
    {
        return format(format);
    }

    /** The text of the value by a format, as {@link #format(String)}. */
    public String toString(String format)
    {
        return format(format);
    }

    /** The general text of the value, "MM/dd/yyyy HH:mm:ss". */
    @Override
    public String toString()
    {
        return format("G");
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof DateTimeValue && ((DateTimeValue) obj).ticks == ticks;
    }

    @Override
    public int hashCode()
    {
        return (int) (ticks ^ (ticks >>> 32));
    }
}
