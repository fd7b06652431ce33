package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.OverflowException;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.system.SerializableAttribute;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

// Summary:
//     Represents a time interval.
@SerializableAttribute
public class TimeSpan extends SerializableBase implements Cloneable, Comparable {
    // Summary:
    //     Represents the maximum allowable TimeSpan value.
    public static TimeSpan MaxValue = new TimeSpan(Long.MAX_VALUE);
    
    // Summary:
    //     Represents the minimum allowable TimeSpan value.
    public static TimeSpan MinValue = new TimeSpan(Long.MIN_VALUE);
    
    // Summary:
    //     Represents the zero TimeSpan value.
    public static TimeSpan Zero = new TimeSpan((long)0);
    
    /**
     * Tick units: 1 ms = 10,000 ticks, so 1 s = 10,000,000, 1 min = 600,000,000, 1 h =
     * 36,000,000,000 and 1 day = 864,000,000,000. Every conversion in this class scales by these.
     */
    public static final long TicksPerDay = 864000000000l;
    
    public static final long TicksPerHour = 36000000000l;
    
    public static final long TicksPerMillisecond = 10000;
    
    public static final long TicksPerMinute = 600000000;
    
    public static final long TicksPerSecond = 10000000;
    
    /**
     * The whole value is this one signed tick count. Components, totals, comparisons, equality and
     * hash all derive from it. It is changed after construction only through copyTo.
     */
    private long ticks;
    
    /**
     * Identity-based, so only the exact MaxValue, MinValue and Zero objects are refused as copyTo
     * targets. Another instance with the same ticks stays writable.
     */
    private static final Set<TimeSpan> readOnlyValues;
    
    static {
        // Static initializers run in textual order, so the three constants above already exist
        // here. Moving this block above them would put nulls in the set.
        readOnlyValues = Collections.newSetFromMap(new IdentityHashMap<TimeSpan,Boolean>());
        readOnlyValues.addAll(Arrays.asList(MaxValue,MinValue,Zero));
    }
    
    // Summary:
    //     Initializes a new instance of the System.TimeSpan structure to the specified hours,
    //     minutes, and seconds.
    //
    // Parameters:
    //   hours:
    //     Number of whole hours.
    //
    //   minutes:
    //     Number of whole minutes.
    //
    //   seconds:
    //     Number of whole seconds.
    public TimeSpan(int hours, int minutes, int seconds) {
        super();
        
        // One-slot out-parameter for computeTicks, which zeroes it before computing. On overflow
        // it throws, so ticks stays 0.
        long[] ticks = { this.ticks };
        TimeSpan.computeTicks(0,hours,minutes,seconds,0,true,ticks);
        this.ticks = ticks[0];
    }
    
    // Summary:
    //     Initializes a new instance of the System.TimeSpan structure to a specified number
    //     of days, hours, minutes, and seconds.
    //
    // Parameters:
    //   days:
    //     Number of whole days.
    //
    //   hours:
    //     Number of whole hours.
    //
    //   minutes:
    //     Number of whole minutes.
    //
    //   seconds:
    //     Number of whole seconds.
    public TimeSpan(int days, int hours, int minutes, int seconds) {
        super();
        
        long[] ticks = { this.ticks };
        TimeSpan.computeTicks(days, hours, minutes, seconds, 0, true, ticks);
        this.ticks = ticks[0];
    } 
   
    // Summary:
    //     Initializes a new instance of the System.TimeSpan structure to a specified number
    //     of days, hours, minutes, seconds, and milliseconds.
    //
    // Parameters:
    //   days:
    //     Number of whole days.
    //
    //   hours:
    //     Number of whole hours.
    //
    //   minutes:
    //     Number of whole minutes.
    //
    //   seconds:
    //     Number of whole seconds.
    //
    //   milliseconds:
    //     Number of whole milliseconds.
    public TimeSpan(int days, int hours, int minutes, int seconds, int milliseconds) {
        super();
        
        long[] ticks = { this.ticks };
        TimeSpan.computeTicks(days, hours, minutes, seconds, milliseconds, true, ticks);
        this.ticks = ticks[0];
    } 
   
    // Summary:
    //     Initializes a new instance of the System.TimeSpan structure to a specified number
    //     of ticks.
    //
    // Parameters:
    //   value:
    //     A time period expressed in the number of 100-nanosecond units.
    public TimeSpan(long value) {
        super();
        
        this.ticks = value;
    }
    
    /**
     * Zero ticks. Used as a fresh, writable target for copyTo.
     */
    public TimeSpan() {
        super();
    }
    
    /**
     * Single-use cursor over one input string. It accepts optional whitespace and an optional '-'.
     * Then comes a lone day count ("5"), "d.h", "h:m[:s]" or "d.h:m[:s]". Any of these may be
     * followed by ".fraction" and trailing whitespace. Parsing runs to the end even after an
     * error; isValidTime decides the outcome.
     */
    private static class TimeSpanParser {
        private String input;
        
        private int position = 0;
        
        private int length;
        
        private int errorState;
        
        public TimeSpanParser(String input) {
            this.input = input;
            this.length = input.length();
        }
        
        public boolean isAtEnd() {
            return position >= length;
        }
        
        private void skipWhitespace() {
            while (!isAtEnd() && CharacterUtils.isWhiteSpace(input, position)) {
                position++;
            }
        }
        
        private boolean readNegative() {
            boolean result = false;
            if (!isAtEnd() && input.charAt(position) == '-') {
                result = true;
                position++;
            }
            return result;
        }
        
        // Reads an unsigned decimal number; problems are recorded through setError.
        private int readNumber(boolean optional) {
            if (optional && isAtEnd()) return 0;
            
            long result = 0;
            int digitCount = 0;
            
            while (!isAtEnd() && CharacterUtils.isDecimalDigit(input, position) ) {
                result *= 10;
                result += input.charAt(position) - '0';
                if (result > Integer.MAX_VALUE) {
                    setError(ParseErrorKind.OVERFLOW);
                    break;
                }
                position++;
                digitCount++;
            }
            
            if (!optional && digitCount == 0) {
                setError(ParseErrorKind.FORMAT);
            }
            
            return (int)result;
        }
        
        private boolean readDecimalPoint() {
            if (isAtEnd()) return false;
            if (input.charAt(position) == '.') {
                position++;
                return true;
            }
            return false;
        }
        
        /**
         * At end of input nothing is required, even when optional is false. So "5:" and "5" both
         * pass this step.
         */
        private void readTimeSeparator(boolean optional) {
            if (!isAtEnd()) {
                if (input.charAt(position) == ':') {
                    position++;
                } else if (!optional) {
                    setError(ParseErrorKind.FORMAT);
                }
            }
        }
        
        /**
         * Reads at most seven digits. The first digit weighs 1,000,000 ticks (0.1 s), and each
         * later one a tenth of that. Example: ".25" gives 2,000,000 + 500,000 = 2,500,000 ticks.
         * An eighth digit is left unread and then fails the end-of-input check. A '.' with no
         * digits records FORMAT.
         */
        private long readFraction() {
            boolean anyDigits = false;
            long result = 0;
            long multiplier = 1000000l;
            
            while (multiplier > 0 && !isAtEnd() && CharacterUtils.isDecimalDigit(input, position)) {
                result += (input.charAt(position)-'0') * multiplier;
                position++;
                multiplier /= 10l;
                anyDigits = true;
            }
            
            if (anyDigits == false) {
                setError(ParseErrorKind.FORMAT);
            }
            
            return result;
        }
        
        /**
         * Only the first error is kept. Later calls cannot replace FORMAT with OVERFLOW or the
         * reverse.
         */
        private void setError(int kind) {
            if( this.errorState != ParseErrorKind.NONE) {
                return;
            }
            this.errorState = kind;
        }
        
        /**
         * Range and overflow are checked before format errors. So "25:00x" raises
         * OverflowException, not FormatException. Days are not bounded here.
         */
        private boolean isValidTime(int hours, int minutes, int seconds, boolean noThrow) {
            if(errorState == ParseErrorKind.OVERFLOW
                    || hours > 23 || minutes > 59 || seconds > 59)
            {
                if(noThrow) {
                    return false;
                }
                throw new OverflowException("Invalid time data.");
            }
    
            if (this.errorState == ParseErrorKind.FORMAT) {
                if (noThrow) {
                    return false;
                }
                throw new FormatException("Invalid format for TimeSpan.Parse.");
            }
            
            return true;
        }
                
        /**
         * value[0] is zeroed in place first, so on failure the caller's object holds zero. On
         * success the slot is replaced by a new instance rather than updated.
         */
        public boolean parseSpan(boolean noThrow, TimeSpan[] value) {
            TimeSpan.Zero.copyTo(value[0]);
            
            skipWhitespace();
            
            boolean negative = readNegative();
            int days = readNumber(false);
            int hours = 0;
            
            // A '.' right after the first number makes that number days and the next one hours.
            // Otherwise, if more input follows, the first number is hours. If the input ends here,
            // it is a day count.
            if (readDecimalPoint()) {
                hours = readNumber(true);
            } else if (!isAtEnd()) {
                hours = days;
                days = 0;
            }
            
            // After hours a ':' is required unless the input ended. So "1.5" is 1 day 5 hours, not
            // a fraction.
            readTimeSeparator(false);
            
            int prevPos = position;
            int minutes = readNumber(true);
            int seconds = 0;
            // Seconds are looked for only when minutes consumed at least one digit.
            if (prevPos < position) {
                readTimeSeparator(true);
                seconds = readNumber(true);
            }
            
            long fraction = 0;
            if (readDecimalPoint()) {
                fraction = readFraction();
            }
            
            skipWhitespace();
            
            if (!isAtEnd()) {
                setError(ParseErrorKind.FORMAT);
            }
            
            // Passing this check bounds hours, minutes and seconds to 23, 59 and 59 before the
            // ticks are computed.
            if (!isValidTime(hours, minutes, seconds, noThrow)) {
                return false;
            }
            
            long[] computedTicks = { 0 };
            boolean success = TimeSpan.computeTicks(days, hours, minutes, seconds, 0, false, computedTicks);
            long ticks = computedTicks[0];
            
            if (!success) {
                 return false;
            }
            
            BigInteger unsignedTicks = BigInteger.valueOf(fraction);
            BigInteger tmpTicks = BigInteger.valueOf(ticks);

            // The sign applies to the whole span, fraction included. Example: "-0:0:1.5" gives
            // -10,000,000 - 5,000,000 = -15,000,000 ticks.
            if (negative) {
                tmpTicks = tmpTicks.negate();
                unsignedTicks = tmpTicks.subtract(unsignedTicks);
            } else {
                unsignedTicks = tmpTicks.add(unsignedTicks);
            }
            // The sum is formed in BigInteger, so this check sees the true value rather than a
            // wrapped long.
            if (unsignedTicks.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0 
                    || unsignedTicks.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) < 0) {
                if (noThrow) {
                    return false;
                }
                throw new OverflowException();
            }
            
            long parsedTicks = unsignedTicks.longValue();
            value[0] = new TimeSpan(parsedTicks);
            return true;
       }
    }
    
    /**
     * Combines hours, minutes, seconds and milliseconds first, then adds days with a sign-based
     * overflow test. Components may be negative: days=1 with hours=-1 gives 828,000,000,000 ticks
     * (23 h). Example: days=1, hours=2 gives 72,000,000,000 + 864,000,000,000 = 936,000,000,000.
     * On overflow, ticks[0] is left at 0.
     */
    static boolean computeTicks(int days, int hours, int minutes, int seconds, int milliseconds, boolean throwOnOverflow, long[] ticks) {
        long totalSeconds = hours * 3600l
                + minutes * 60l
                + seconds;
        
        long totalMilliSeconds = totalSeconds * 1000l + milliseconds;
        long totalTicks = totalMilliSeconds * TicksPerMillisecond;
        
        ticks[0] = 0;
        
        boolean overflow = false;
        
        // Adding a positive day amount must never make the total smaller or negative. Adding a
        // negative one must never make it larger or positive. Either case means the long wrapped.
        if (days > 0) {
            long dayTicks = days * TicksPerDay;
            if (days > Long.MAX_VALUE / TicksPerDay) {
                overflow = true;
            } else if (totalTicks < 0) {
                long oldTicks = totalTicks;
                
                totalTicks += dayTicks;
                overflow = oldTicks > totalTicks;
            } else {
                totalTicks += dayTicks;
                overflow = totalTicks < 0;
            }
        } else if (days < 0) {
            long dayTicks = days * TicksPerDay;
            if (days < Long.MIN_VALUE / TicksPerDay) {
                overflow = true;
            } else if (totalTicks <= 0) {
                totalTicks += dayTicks;
                overflow = (totalTicks > 0);
            } else {
                long oldTicks = totalTicks;
                totalTicks += dayTicks;
                overflow = totalTicks > oldTicks;
            }
        }
        
        if (overflow) {
            if (throwOnOverflow) {
                throw new ArgumentOutOfRangeException("The timespan is too big or too small.");
            } else {
                return false;
            }
        }
         
        ticks[0] = totalTicks;
        return true;
    }
    
    /**
     * NONE is 0, the default of an int field, so a new parser starts with no error recorded.
     */
    private static final class ParseErrorKind extends com.aspose.drawing.system.Enum {
        public static final int NONE = 0;
        public static final int FORMAT = 1;
        public static final int OVERFLOW = 2;
        
        static {
            com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.SimpleEnum(ParseErrorKind.class, Integer.class) {
                {
                    this.addConstant("None", 0L);
                    this.addConstant("Format", 1L);
                    this.addConstant("Overflow", 2L);
                }});
        }
    }
    
    // Summary:
    //     Gets the number of whole days represented by the current TimeSpan structure.
    //
    // Returns:
    //     The number of whole days represented by the current TimeSpan structure.
    public int getDays() {
        // Division truncates toward zero, so every component of a negative span is zero or
        // negative. Example: -1.5 h = -54,000,000,000 ticks gives getHours() = -1 and getMinutes()
        // = -30.
        return (int)(ticks / TicksPerDay);
    }
    
    // Summary:
    //     Gets the number of whole hours represented by the current TimeSpan structure.
    //
    // Returns:
    //     The number of whole hours represented by the current TimeSpan structure.
    public int getHours() {
        return (int)((ticks % TicksPerDay) / TicksPerHour);
    }
    
    // Summary:
    //     Gets the number of whole milliseconds represented by the current TimeSpan structure.
    //
    // Returns:
    //     The number of whole milliseconds represented by the current TimeSpan structure.
    public int getMilliseconds() {
        // Sub-millisecond ticks are dropped: 15,000 ticks inside a second gives 1.
        return (int)((ticks % TicksPerSecond) / TicksPerMillisecond);
    }
    
    // Summary:
    //     Gets the number of whole minutes represented by the current TimeSpan structure.
    //
    // Returns:
    //     The number of whole minutes represented by the current TimeSpan structure.
    public int getMinutes() {
        return (int)((ticks % TicksPerHour) / TicksPerMinute);
    }
    
    // Summary:
    //     Gets the number of whole seconds represented by the current TimeSpan structure.
    //
    // Returns:
    //     The number of whole seconds represented by the current TimeSpan structure.
    public int getSeconds() {
        return (int)((ticks % TicksPerMinute) / TicksPerSecond);
    }
    
    // Summary:
    //     Gets the number of ticks that represent the value of the current TimeSpan structure.
    //
    // Returns:
    //     The number of ticks contained in this instance.
    public long getTicks() {
        return ticks;
    }
    
    // Summary:
    //     Gets the value of the current TimeSpan structure expressed in whole and fractional
    //     days.
    //
    // Returns:
    //     The value of the current TimeSpan structure expressed in whole and fractional
    //     days.
    public double getTotalDays() {
        // Plain double division with no rounding. Magnitudes above 2^53 ticks lose their low-order
        // digits.
        return (double)ticks / (double)TicksPerDay;
    }
    
    // Summary:
    //     Gets the value of the current TimeSpan structure expressed in whole and fractional
    //     hours.
    //
    // Returns:
    //     The total number of hours represented by the current TimeSpan structure.
    public double getTotalHours() {
        return (double)ticks / (double)TicksPerHour;
    }
    
    // Summary:
    //     Gets the value of the current TimeSpan structure expressed in whole and fractional
    //     milliseconds.
    //
    // Returns:
    //     The total number of milliseconds represented by the current TimeSpan structure.
    public double getTotalMilliseconds() {
        return (double)((double)ticks / (double)TicksPerMillisecond);
    }
    
    // Summary:
    //     Gets the value of the current TimeSpan structure expressed in whole and fractional
    //     minutes.
    //
    // Returns:
    //     The total number of minutes represented by the current TimeSpan structure.
    public double getTotalMinutes() {
        return (double)ticks / (double)TicksPerMinute;
    }
    
    // Summary:
    //     Gets the value of the current TimeSpan structure expressed in whole and fractional
    //     seconds.
    //
    // Returns:
    //     The total number of seconds represented by the current TimeSpan structure.
    public double getTotalSeconds() {
        return (double)ticks / (double)TicksPerSecond;
    }
    
    // Summary:
    //     Adds the specified System.TimeSpan to the this System.TimeSpan.
    //
    // Parameters:
    //   ts:
    //     The time interval to be added.
    //
    // Returns:
    //     A new object that represents the value of the this instance plus the value of
    //     ts.
    //
    // Exceptions:
    //   System.OverflowException:
    //     The resulting TimeSpan is greater than System.TimeSpan.MaxValue.
    public TimeSpan add4(TimeSpan ts) {
        // The sum is computed in BigInteger, so the comparison sees the true value, not a wrapped
        // long.
        BigInteger tmpTicks = BigInteger.valueOf(ts.getTicks()).add(BigInteger.valueOf(ticks));
        if (tmpTicks.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0
                || tmpTicks.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) < 0) {
            throw new OverflowException("Resulting timespan is too big.");
        }
        return new TimeSpan(tmpTicks.longValue());
    }
    
    // Summary:
    //     Compares two TimeSpan values and returns an integer that indicates whether the
    //     first value is shorter than, equal to, or longer than the second value.
    //
    // Parameters:
    //   t1:
    //     The first time interval to compare.
    //
    //   t2:
    //     The second time interval to compare.
    //
    // Returns:
    //     A signed number indicating the relative values of t1 and t2.Value Type Condition
    //     Less than zero t1 is shorter than t2. Zero t1 is equal to t2. Greater than zero
    //     t1 is longer than t2.
    static public int compare(TimeSpan t1, TimeSpan t2) {
        // Direct comparisons rather than subtraction. A difference of opposite-sign extremes would
        // overflow a long.
        if (t1.ticks < t2.ticks) return -1;
        if (t1.ticks > t2.ticks) return 1;
        return 0;
    }
    
    // Summary:
    //     Compares this instance to a specified TimeSpan and returns an integer that indicates
    //     whether this instance is shorter than, equal to, or longer than the TimeSpan
    //     object.
    //
    // Parameters:
    //   other:
    //     The time interval to compare, or null.
    //
    // Returns:
    //     A signed number indicating the relative values of this instance and the other
    //     parameter.ValueDescriptionLess than zeroThis instance is shorter than other.Zero
    //     This instance is equal to other.Greater than zero This instance is longer than
    //     other, or other is null.
    public int compareTimeSpan(TimeSpan other) {
        // A null argument orders below every instance. The copies do not affect the result.
        if (other == null) {
            return 1;
        }
        
        return TimeSpan.compare(this.copy(), other.copy());
    }
    
    // Summary:
    //     Returns a value indicating whether the value of this instance is equal to the
    //     value of the specified TimeSpan instance.
    //
    // Parameters:
    //   other:
    //     The object to compare to this instance.
    //
    // Returns:
    //     true if the other parameter is equal to the value of this instance; otherwise,
    //     false.
    public boolean isEqualTo(TimeSpan other) {
        if (other == null) {
            return false;
        }
        return other.ticks == this.ticks;
    }
    
    // Summary:
    //     Returns a new System.TimeSpan object whose value is the absolute value of the
    //     current System.TimeSpan object.
    //
    // Returns:
    //     A new object whose value is the absolute value of the current System.TimeSpan
    //     object.
    public TimeSpan duration() {
        // abs(MinValue) is 2^63, one more than Long.MAX_VALUE. So this throws for MinValue and for
        // no other value.
        BigInteger tmpTicks = BigInteger.valueOf(ticks).abs();
     
        if (tmpTicks.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0
                || tmpTicks.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) < 0 ) {
            throw new OverflowException("This TimeSpan value is MinValue so you cannot get the duration.");
        }
        
        return new TimeSpan(tmpTicks.longValue());
    }
    
    // Summary:
    //     Returns a value indicating whether this instance is equal to a specified object.
    //
    // Parameters:
    //   o:
    //     An object to compare with this instance.
    //
    // Returns:
    //     true if o is an instance of TimeSpan and equals the value of this instance;
    //     otherwise, false.
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so null gives false. Consistent with hashCode because both
        // use only ticks.
        if (!(o instanceof TimeSpan)) {
            return false;
        }
        
        return ticks == ((TimeSpan)o).ticks;
    }
    
    // Summary:
    //     Returns a value indicating whether two System.TimeSpan instances represent the
    //     same time interval.
    //
    // Parameters:
    //   t1:
    //     The first time interval to compare.
    //
    //   t2:
    //     The second time interval to compare.
    //
    // Returns:
    //     true if t1 and t2 are equal; otherwise, false.
    static public boolean areEqual(TimeSpan t1, TimeSpan t2) {
        // No null check: a null argument throws NullPointerException.
        return t1.ticks == t2.ticks;
    }
    
    // Summary:
    //     Returns a System.TimeSpan that represents a specified number of days, where the
    //     specification is accurate to the nearest millisecond.
    //
    // Parameters:
    //   value:
    //     A number of days, accurate to the nearest millisecond.
    //
    // Returns:
    //     An object that represents value.
    //
    // Exceptions:
    //   System.ArgumentException:
    //     value is System.Double.NaN.
    //
    //   System.OverflowException:
    //     value is less than System.TimeSpan.MinValue or greater than System.TimeSpan.MaxValue.
    static public TimeSpan fromDays(double value) {
        return TimeSpan.fromUnits(value, TicksPerDay);
    }
    
    // Summary:
    //     Returns a System.TimeSpan that represents a specified number of hours, where
    //     the specification is accurate to the nearest millisecond.
    //
    // Parameters:
    //   value:
    //     A number of hours accurate to the nearest millisecond.
    //
    // Returns:
    //     An object that represents value.
    //
    // Exceptions:
    //   System.ArgumentException:
    //     value is System.Double.NaN.
    //
    //   System.OverflowException:
    //     value is less than System.TimeSpan.MinValue or greater than System.TimeSpan.MaxValue.
    static public TimeSpan fromHours(double value) {
        return TimeSpan.fromUnits(value, TicksPerHour);
    }
    
    // Summary:
    //     Returns a System.TimeSpan that represents a specified time, where the specification
    //     is in units of minutes.
    //
    // Parameters:
    //   value:
    //     A number of whole and fractional minutes.
    //
    // Returns:
    //     An object that represents value.
    //
    // Exceptions:
    //   System.ArgumentException:
    //     value is System.Double.NaN.
    //
    //   System.OverflowException:
    //     value is less than System.TimeSpan.MinValue or greater than System.TimeSpan.MaxValue.
    static public TimeSpan fromMinutes(double value) {
        return TimeSpan.fromUnits(value, TicksPerMinute);
    }
    
    // Summary:
    //     Returns a System.TimeSpan that represents a specified time, where the specification
    //     is in units of seconds.
    //
    // Parameters:
    //   value:
    //     A number of whole and fractional seconds.
    //
    // Returns:
    //     An object that represents value.
    //
    // Exceptions:
    //   System.ArgumentException:
    //     value is System.Double.NaN.
    //
    //   System.OverflowException:
    //     value is less than System.TimeSpan.MinValue or greater than System.TimeSpan.MaxValue.
    static public TimeSpan fromSeconds(double value) {
        return TimeSpan.fromUnits(value, TicksPerSecond);
    }
    
    // Summary:
    //     Returns a System.TimeSpan that represents a specified time, where the specification
    //     is in units of milliseconds.
    //
    // Parameters:
    //   value:
    //     A number of whole and fractional milliseconds.
    //
    // Returns:
    //     An object that represents value.
    //
    // Exceptions:
    //   System.ArgumentException:
    //     value is System.Double.NaN.
    //
    //   System.OverflowException:
    //     value is less than System.TimeSpan.MinValue or greater than System.TimeSpan.MaxValue.
    static public TimeSpan fromMilliseconds(double value) {
        return TimeSpan.fromUnits(value, TicksPerMillisecond);
    }
    
    /**
     * Converts the value to milliseconds (scale / TicksPerMillisecond, e.g. 86,400,000 for days).
     * It rounds half-up to a whole millisecond, then multiplies by 10,000. Example:
     * fromSeconds(1.23456) gives 1234.56 ms, rounded to 1235 ms, which is 12,350,000 ticks. Ties
     * round away from zero: -2.5 ms becomes -3 ms.
     */
    static private TimeSpan fromUnits(double value, long scale) {
        if (DoubleHelper.isNaN(value)) {
            throw new ArgumentException("Value cannot be NaN.", "value");
        }
        
        // Infinities are rejected as overflow, while NaN above raises ArgumentException.
        if (DoubleHelper.isNegativeInfinity(value) || DoubleHelper.isPositiveInfinity(value)
                || value < MinValue.getTicks()
                || value > MaxValue.getTicks()) {
            throw new OverflowException("Outside range [MinValue,MaxValue]");
        }
        
        BigDecimal ticks = BigDecimal.valueOf(value * (long)(scale / TicksPerMillisecond))
                .setScale(0,BigDecimal.ROUND_HALF_UP)
                .multiply(BigDecimal.valueOf(TicksPerMillisecond));
        
        // Final bound check on the rounded tick count before narrowing to long.
        if (ticks.compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) > 0
                || ticks.compareTo(BigDecimal.valueOf(Long.MIN_VALUE)) < 0)
        {
            throw new OverflowException("Resulting timespan is too big.");
        }
        
        return new TimeSpan(ticks.longValue());
    }
    
    // Summary:
    //     Returns a System.TimeSpan that represents a specified number of ticks.
    //
    // Parameters:
    //   value:
    //     A number of ticks that represent a time.
    //
    // Returns:
    //     An object that represents value.
    static public TimeSpan fromTicks(long value) {
        // Any long is accepted; there is no validation.
        return new TimeSpan(value);
    }
    
    // Summary:
    //     Returns the hash code for this instance.
    //
    // Returns:
    //     A 32-bit signed integer that is the hash code for this instance.
    @Override
    public int hashCode() {
        // Only ticks feeds the hash, so spans that are equal by equals hash alike.
        return HashCodes.getHashCode(ticks);
    }
    
    // Summary:
    //     Returns a new System.TimeSpan object whose value is the negated value of this
    //     instance.
    //
    // Returns:
    //     Returns object whose value is negated value of this instance.
    public TimeSpan negate() {
        // -Long.MIN_VALUE wraps back to Long.MIN_VALUE in Java, so MinValue is refused explicitly.
        if (ticks == MinValue.ticks) {
            throw new OverflowException("This TimeSpan value is MinValue and cannot be negated.");
        }
        
        return new TimeSpan(-ticks);
    }
    
    // Summary:
    //     Converts the string representation of a time interval to its System.TimeSpan equivalent.
    //
    // Parameters:
    //   s:
    //     A string that specifies a time interval to convert.
    //
    // Returns:
    //     An object that represents the time interval specified by s.
    //
    // Exceptions:
    //   System.ArgumentNullException:
    //     s is null.
    //
    //   System.FormatException:
    //     The format of s is invalid.
    //
    //   System.OverflowException:
    //     A component of the interval specified by s is out of range.
    static public TimeSpan parse(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        
        // A fresh instance, never one of the read-only constants, so copyTo into it cannot throw.
        TimeSpan t = new TimeSpan();
        
        TimeSpanParser parser = new TimeSpanParser(s);

       
        TimeSpan[] parse_l1_tp = { t };
        // Called with noThrow=false, so a bad string raises FormatException or OverflowException
        // here instead of returning false.
        parser.parseSpan(false, parse_l1_tp);
        parse_l1_tp[0].copyTo(t);
        return t;
    }
  
    /**
     * result[0] must hold a non-null instance other than MaxValue, MinValue or Zero. It is
     * overwritten with zero in place before parsing. On success the slot is replaced by a new
     * object. On failure the original object is left at zero and false is returned.
     */
    static public boolean tryParse(String s, TimeSpan[] result) {
        if (s == null) {
            TimeSpan.Zero.copyTo((TimeSpan) result[0]);
            return false;
        }

        TimeSpanParser parser = new TimeSpanParser(s);

        return parser.parseSpan(true, result);
    }

    // Summary:
    //     Subtracts the specified TimeSpan from this instance.
    //
    // Parameters:
    //   ts:
    //     The System.TimeSpan interval to subtract.
    //
    // Returns:
    //     An object that represents the value of the current TimeSpan object minus the
    //     value of ts.
    //
    // Exceptions:
    //   System.OverflowException:
    //     The return value is less than System.TimeSpan.MinValue.
    public TimeSpan subtract4(TimeSpan ts) {
        // The difference is computed in BigInteger before the range comparison.
        BigInteger tmpTicks = BigInteger.valueOf(ticks).subtract(BigInteger.valueOf(ts.getTicks()));
        if (tmpTicks.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) < 0
                || tmpTicks.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0)  {
            throw new OverflowException("Resulting timespan is too big.");
        }
        
        return new TimeSpan(tmpTicks.longValue());
    }
    
    // Summary:
    //     Converts the value of the current TimeSpan object to its equivalent string representation.
    //
    // Returns:
    //     The string representation of the current TimeSpan value.
    @Override
    public String toString() {
        // The sign is written once, from ticks. Components are printed as magnitudes because for
        // negative spans they come back negative. Days, followed by '.', appear only when nonzero.
        TextBuilder tb = new TextBuilder(14);
        
        if (ticks < 0) {
            tb.append('-');
        }
        
        if (getDays() != 0) {
            tb.appendInt(Math.abs(getDays()));
            tb.append('.');
        }
        
        tb.append(NumberFormatter.format(Math.abs(getHours()),"D2"));
        tb.append(':');
        tb.append(NumberFormatter.format(Math.abs(getMinutes()),"D2"));
        tb.append(':');
        tb.append(NumberFormatter.format(Math.abs(getSeconds()),"D2"));
        
        // The remainder magnitude is below 10,000,000, so it fits an int. Sub-second ticks are
        // shown only when nonzero.
        int fraction = (int) Math.abs(ticks % TicksPerSecond );
        if (fraction != 0) {
            tb.append('.');
            tb.append(NumberFormatter.format(fraction,"D7"));
        }
        
        return tb.toString();
    }
    
    // Summary:
    //     Adds two specified TimeSpan instances.
    //
    // Parameters:
    //   t1:
    //     The first time interval to add.
    //
    //   t2:
    //     The second time interval to add.
    //
    // Returns:
    //     An object whose value is the sum of the values of t1 and t2, or null if either
    //     is null.
    //
    // Exceptions:
    //   System.OverflowException:
    //     The resulting TimeSpan is greater than System.TimeSpan.MaxValue.
    static public TimeSpan add(TimeSpan t1, TimeSpan t2) {
        // A null operand yields null rather than an exception.
        if (t1 == null || t2 == null) {
            return null;
        }
        
        return t1.add4(t2.copy());
    }
    
    // Summary:
    //     Indicates whether two specified TimeSpan instances are equal.
    //
    // Parameters:
    //   t1:
    //     The first time interval to compare.
    //
    //   t2:
    //     The second time interval to compare.
    //
    // Returns:
    //     true if the value of t1 equals to the value of t2; otherwise, false.
    static public boolean opEquals(TimeSpan t1, TimeSpan t2) {
        // No null check: a null operand throws NullPointerException. The ordering operators below
        // return false instead.
        return t1.ticks == t2.ticks;
    }
    
    // Summary:
    //     Indicates whether a specified TimeSpan is greater than another specified TimeSpan.
    //
    // Parameters:
    //   t1:
    //     The first time interval to compare.
    //
    //   t2:
    //     The second time interval to compare.
    //
    // Returns:
    //     true if the value of t1 is greater than the value of t2; otherwise, false.
    static public boolean opGreaterThan(TimeSpan t1, TimeSpan t2) {
        // Any null operand makes all four ordering tests false. So opLessThan and
        // opGreaterThanOrEqual are not complements when null is involved.
        if (t1 == null || t2 == null) {
            return false;
        }
        
        return t1.ticks > t2.ticks;
    }
    
    // Summary:
    //     Indicates whether a specified TimeSpan is greater than or equal to another specified
    //     TimeSpan.
    //
    // Parameters:
    //   t1:
    //     The first time interval to compare.
    //
    //   t2:
    //     The second time interval to compare.
    //
    // Returns:
    //     true if the value of t1 is greater or equal to the value of t2; otherwise, false.
    static public boolean opGreaterThanOrEqual(TimeSpan t1, TimeSpan t2) {
        if (t1 == null || t2 == null) {
            return false;
        }
        
        return t1.ticks >= t2.ticks;
    }
    
    // Summary:
    //     Indicates whether two specified TimeSpan instances are not equal.
    //
    // Parameters:
    //   t1:
    //     The first time interval to compare.
    //
    //   t2:
    //     The second time interval to compare.
    //
    // Returns:
    //     true if the value of t1 does not equals to the value of t2; otherwise, false.
    static public boolean opNotEquals(TimeSpan t1, TimeSpan t2) {
        // No null check: a null operand throws NullPointerException.
        return t1.ticks != t2.ticks;
    }
    
    // Summary:
    //     Indicates whether a specified System.TimeSpan is less than another specified
    //     System.TimeSpan.
    //
    // Parameters:
    //   t1:
    //     The first time interval to compare.
    //
    //   t2:
    //     The second time interval to compare.
    //
    // Returns:
    //     true if the value of t1 is less than the value of t2; otherwise, false.
    static public boolean opLessThan(TimeSpan t1, TimeSpan t2) {
        if (t1 == null || t2 == null) {
            return false;
        }
        return t1.ticks < t2.ticks;
    }
    
    // Summary:
    //     Indicates whether a specified TimeSpan is less than or equal to another specified
    //     TimeSpan.
    //
    // Parameters:
    //   t1:
    //     The first time interval to compare.
    //
    //   t2:
    //     The second time interval to compare.
    //
    // Returns:
    //     true if the value of t1 is less than or equal to the value of t2; otherwise,
    //     false.
    static public boolean opLessThanOrEqual(TimeSpan t1, TimeSpan t2) {
        if (t1 == null || t2 == null) {
            return false;
        }
        return t1.ticks <= t2.ticks;
    }
    
    // Summary:
    //     Subtracts a specified System.TimeSpan from another specified System.TimeSpan.
    //
    // Parameters:
    //   t1:
    //     The minuend.
    //
    //   t2:
    //     The subtrahend.
    //
    // Returns:
    //     An object whose value is the result of the value of t1 minus the value of t2,
    //     or null if either is null.
    //
    // Exceptions:
    //   System.OverflowException:
    //     The return value is less than System.TimeSpan.MinValue.
    static public TimeSpan subtract3(TimeSpan t1, TimeSpan t2) {
        if (t1 == null || t2 == null) {
            return null;
        }
        return t1.subtract4(t2.copy());
    }

    /**
     * Throws for MinValue, as negate does.
     */
    static public TimeSpan negateValue(TimeSpan value) {
        return value.negate();
    }
    
    /**
     * Returns the same instance, not a copy. A later copyTo into the result also changes the
     * argument.
     */
    static public TimeSpan plus(TimeSpan value) {
        return value;
    }
    
    /**
     * Overwrites other's ticks in place. The three shared constants are refused by identity. A
     * null target throws NullPointerException.
     */
    public void copyTo(TimeSpan other) {
        if (readOnlyValues.contains(other)) {
            throw new InvalidOperationException("Cannot clone into read-only value");
        }
        other.ticks = this.ticks;
    }
    
    public TimeSpan copy() {
        TimeSpan copy = new TimeSpan();
        // The target is brand new, so the read-only check never fires here.
        copyTo(copy);
        return copy;
    }
    
    @Override
    public Object clone() {
        return copy();
    }
    
    public static TimeSpan fromTicksValue(long ticks) {
        return new TimeSpan(ticks);
    }
    
    /**
     * A null span counts as zero ticks.
     */
    public static long ticksOf(TimeSpan timeSpan) {
        return timeSpan == null ? 0L : timeSpan.getTicks();
    }
    
    /**
     * A null span counts as zero milliseconds.
     */
    public static double totalMillisecondsOf(TimeSpan timeSpan) {
        return timeSpan == null ? 0.0 : timeSpan.getTotalMilliseconds();
    }
    
    @Override
    public Object Clone() {
        return copy();
    }
    
    @Override
    public void CloneTo(Object obj) {
        copyTo((TimeSpan) obj);
    }
    
    @Override
    public int compareTo(Object obj) {
        // A non-TimeSpan argument fails the cast with ClassCastException. null is ordered lowest.
        return compareTimeSpan((TimeSpan)obj);
    }
}
