/*
 * A calendar with one era spanning years 918 through 2050, whose month lengths come from a
 * per-year table in CalendarTables. Era queries return 1 once the base class has checked the tick
 * range, and year values pass through unchanged. The public and package-level min and max
 * accessors return the same two static dates.
 */
package com.aspose.drawing.internal.globalization;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.culturedata.CalendarTables;
import com.aspose.drawing.internal.uri.DateTimeValue;

public class SingleEraCalendar extends Calendar {
    public static int eraCount = 1;
    static DateTimeValue minDate = new DateTimeValue(918, 2, 14);
    // last tick of the last supported millisecond
    static DateTimeValue maxDate = new DateTimeValue(new DateTimeValue(2051, 2, 10, 23, 59, 59, 999).getTicks() + 9999L);
    /**
     * Row year - 918 holds that year's month lengths, indexed directly by the month argument.
     */
    private static final int[][] monthTable = CalendarTables.getYearTable();

    @Override
    public int getEra(DateTimeValue time) {
        // The base class throws when the ticks fall outside the supported range; otherwise the
        // single era is 1.
        super.checkTicksRange(time.getTicks());
        return 1;
    }

    @Override
    public int[] getEras() {
        return new int[] { 1 };
    }

    @Override
    public DateTimeValue getMaxDate() {
        return maxDate;
    }

    @Override
    public DateTimeValue getMinDate() {
        return minDate;
    }

    @Override
    public int getId() {
        // Assigns the fixed identifier lazily while the inherited id is still -1, so a value set
        // through setId is kept.
        if (id == -1) {
            id = 4362;
        }
        return id;
    }

    @Override
    public int getEraCount() {
        return 1;
    }

    @Override
    public Object deepClone() {
        // A new instance already shares all the static data, so only the identifier needs carrying
        // over.
        SingleEraCalendar cal = new SingleEraCalendar();
        cal.setId(getId());
        return cal;
    }

    @Override
    int validateYear(int year, int era) {
        // Accepts era 0 as well as 1. Any other era throws before the year is checked.
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException("era");
        }

        if (year >= 918 && year <= 2050) {
            return year;
        }

        throw new ArgumentOutOfRangeException("year");
    }

    @Override
    int toYear(int year, DateTimeValue value) {
        return year;
    }

    @Override
    int getMonthLength(int year, int month) {
        if (year >= 918 && year <= 2050) {
            // For example, year 918 reads row 0 and year 2050 reads row 1132.
            return monthTable[year - 918][month];
        }
        throw new ArgumentOutOfRangeException("year");
    }

    @Override
    int getMaxYear() {
        return 2050;
    }

    @Override
    DateTimeValue getMaxDateValue() {
        return maxDate;
    }

    @Override
    int getMinYear() {
        return 918;
    }

    @Override
    DateTimeValue getMinDateValue() {
        return minDate;
    }
}
