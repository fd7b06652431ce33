/*
 * Holds the symbols, separators, digit counts, group sizes and pattern codes used to format and
 * parse numbers, currency and percentages for one culture. The constructor fills these fields
 * either with fixed invariant values or from the culture table record for the given id. Each
 * setter refuses changes on a read-only instance, and most also validate the value first.
 * Read-only instances come from getReadOnly and getCurrentInfo, while deepClone and clone produce
 * writable copies through the private copy routine. getInstance resolves a format provider to an
 * instance, and equals and hashCode cover the same fields, leaving out the read-only flag.
 */
package com.aspose.drawing.internal.globalization;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.DeepCloneable;
import com.aspose.drawing.internal.uri.FormatProvider;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.culturedata.CultureRecord;
import com.aspose.drawing.internal.culturedata.CultureTable;
import com.aspose.drawing.system.SerializableAttribute;

import java.util.Arrays;

@SerializableAttribute
public final class NumberFormatInfo implements DeepCloneable, FormatProvider, Cloneable
{
	/**
	 * Set by the constructor, getCurrentInfo and getReadOnly, and cleared by deepClone. Once it is
	 * true, every setter throws InvalidOperationException. It takes no part in equals or hashCode.
	 */
	private boolean readOnly;

	public int getCultureId()
	{
		return cultureId;
	}

	/**
	 * Fixed at construction. copy carries it over, and both equals and hashCode include it.
	 */
	private final int cultureId;

	public int getCurrencyDecimalDigits()
	{
		return currencyDecimalDigits;
	}

	public void setCurrencyDecimalDigits(int value)
	{
		// The range is checked before the read-only flag, so an out-of-range value on a read-only
		// instance raises ArgumentOutOfRangeException rather than InvalidOperationException. The
		// other setters follow the same order, putting the null or range check first.
		if (value < 0 || value > 99)
		{
			throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 99");
		}
		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}
		currencyDecimalDigits = value;
	}

	private int currencyDecimalDigits;

	public String getCurrencyDecimalSeparator()
	{
		return currencyDecimalSeparator;
	}

	public void setCurrencyDecimalSeparator(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		currencyDecimalSeparator = value;
	}
	private String currencyDecimalSeparator;

	public String getCurrencyGroupSeparator()
	{
		return currencyGroupSeparator;
	}
	public void setCurrencyGroupSeparator(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		currencyGroupSeparator = value;
	}
	private String currencyGroupSeparator;

	public int[] getCurrencyGroupSizes()
	{
		// Returns a clone so callers cannot change the stored sizes. The package-level getter
		// below hands out the stored array itself.
		return (int[])getCurrencyGroupSizesInternal().clone();
	}

	public void setCurrencyGroupSizes(int[] value)
	{
		setCurrencyGroupSizesInternal(value);
	}

	/**
	 * Returns the stored array without copying, for code in this package that reads it directly.
	 */
	int[] getCurrencyGroupSizesInternal()
	{
		return currencyGroupSizes;
	}

	void setCurrencyGroupSizesInternal(int[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		// An empty array is accepted and stored as a new empty array.
		if (value.length == 0)
		{
			currencyGroupSizes = new int[0];
			return;
		}

		// Every element except the last must be 1 to 9, and the last may also be 0. For example,
		// {3, 2} and {3, 0} pass, while {0, 3} fails on its first element.
		int last = value.length - 1;
		for (int i = 0; i < last; i++)
		{
			if ((value[i] < 1) || (value[i] > 9))
			{
				throw new ArgumentOutOfRangeException("One of the elements in the array specified is not between 1 and 9");
			}
		}

		if ((value[last] < 0) || (value[last] > 9))
		{
			throw new ArgumentOutOfRangeException("Last element in the array specified is not between 0 and 9");
		}

		// Stores a clone so later changes to the caller's array do not reach this instance.
		currencyGroupSizes = (int[])value.clone();
	}
	private int[] currencyGroupSizes;

	public int getCurrencyNegativePattern()
	{
		return currencyNegativePattern;
	}

	public void setCurrencyNegativePattern(int value)
	{
        if (value < 0 || value > 15)
        {
            throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 15");
        }

        if (readOnly)
        {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }

        currencyNegativePattern = value;
	}
	private int currencyNegativePattern;
	private int currencyPositivePattern;
	private String currencySymbol;

	public int getCurrencyPositivePattern()
	{
		return currencyPositivePattern;
	}

	public void setCurrencyPositivePattern(int value)
	{
        if (value < 0 || value > 3)
        {
            throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 3");
        }

        if (readOnly)
        {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }

        currencyPositivePattern = value;
	}

	public String getCurrencySymbol()
	{
		return currencySymbol;
	}

	public void setCurrencySymbol(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		currencySymbol = value;
	}

	public static NumberFormatInfo getCurrentInfo()
	{
		// Marks the instance obtained from the current culture as read-only before returning it,
		// so any setter called on the result throws.
		NumberFormatInfo nfi = Culture.getCurrentCulture().getNumberFormat();
		nfi.readOnly = true;
		return nfi;
	}

	public static NumberFormatInfo getInvariantInfo()
	{
		// Builds a new writable instance with the invariant defaults on each call, so changes to
		// one result never affect the next.
		return new NumberFormatInfo(false);
	}

	public boolean isReadOnly()
	{
		return readOnly;
	}

	public String getNaNSymbol()
	{
		return nanSymbol;
	}

	public void setNaNSymbol(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		nanSymbol = value;
	}
	private String nanSymbol;

	/**
	 * Assigned by the constructor, either on the invariant path or from the culture record.
	 * getNativeDigits and copy both clone it, so they need it to be non-null.
	 */
	private String[] nativeDigits = null;

	public String[] getNativeDigits()
	{
		return (String[])nativeDigits.clone();
	}
	public void setNativeDigits(String[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		// Exactly ten entries are required, and each must pass the isNullOrEmpty test. All of
		// these argument checks run before the read-only check.
		if (value.length != 10)
		{
			throw new ArgumentException("Argument array length must be 10");
		}

		for (String s : value)
		{
			if (StringFormatter.isNullOrEmpty(s))
			{
				throw new ArgumentException("Argument array contains one or more null strings");
			}
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		nativeDigits = (String[])value.clone();
	}

	/**
	 * Defaults to 1 on every instance, including those filled from the culture table, since the
	 * constructor never sets it. The setter accepts any int.
	 */
	private int digitSubstitution = 1;

	public int getDigitSubstitution()
	{
		return digitSubstitution;
	}

	public void setDigitSubstitution(int value)
	{
		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		digitSubstitution = value;
	}

	public String getNegativeInfinitySymbol()
	{
		return negativeInfinitySymbol;
	}

	public void setNegativeInfinitySymbol(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		this.negativeInfinitySymbol = value;
	}
	private String negativeInfinitySymbol;

	public String getNegativeSign()
	{
		return negativeSign;
	}

	public void setNegativeSign(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		negativeSign = value;
	}

	private String negativeSign;

	public int getNumberDecimalDigits()
	{
		return numberDecimalDigits;
	}

	public void setNumberDecimalDigits(int value)
	{
		if (value < 0 || value > 99)
		{
			throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 99");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		numberDecimalDigits = value;
	}
	private int numberDecimalDigits;

	public String getNumberDecimalSeparator()
	{
		return numberDecimalSeparator;
	}

	public void setNumberDecimalSeparator(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		numberDecimalSeparator = value;
	}
	private String numberDecimalSeparator;

	public String getNumberGroupSeparator()
	{
		return numberGroupSeparator;
	}

	public void setNumberGroupSeparator(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		numberGroupSeparator = value;
	}
	private String numberGroupSeparator;

	public int[] getNumberGroupSizes()
	{
		return (int[])getNumberGroupSizesInternal().clone();
	}

	public void setNumberGroupSizes(int[] value)
	{
		setNumberGroupSizesInternal(value);
	}

	int[] getNumberGroupSizesInternal()
	{
		return numberGroupSizes;
	}

	void setNumberGroupSizesInternal(int[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		if (value.length == 0)
		{
			numberGroupSizes = new int[0];
			return;
		}

		int last = value.length - 1;
		for (int i = 0; i < last; i++)
		{
			if ((value[i] < 1) || (value[i] > 9))
			{
				throw new ArgumentOutOfRangeException("One of the elements in the array specified is not between 1 and 9");
			}
		}

		if ((value[last] < 0) || (value[last] > 9))
		{
			throw new ArgumentOutOfRangeException("Last element in the array specified is not between 0 and 9");
		}

		numberGroupSizes = (int[])value.clone();
	}
	private int[] numberGroupSizes;

	public int getNumberNegativePattern()
	{
		return numberNegativePattern;
	}

	public void setNumberNegativePattern(int value)
	{
        if (value < 0 || value > 4)
        {
            throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 15");
        }

        if (readOnly)
        {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }

        numberNegativePattern = value;
	}
	private int numberNegativePattern;

	public int getPercentDecimalDigits()
	{
		return percentDecimalDigits;
	}

	public void setPercentDecimalDigits(int value)
	{
		if (value < 0 || value > 99)
		{
			throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 99");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		percentDecimalDigits = value;
	}
	private int percentDecimalDigits;

	public String getPercentDecimalSeparator()
	{
		return percentDecimalSeparator;
	}

	public void setPercentDecimalSeparator(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		percentDecimalSeparator = value;
	}
	private String percentDecimalSeparator;

	public String getPercentGroupSeparator()
	{
		return percentGroupSeparator;
	}

	public void setPercentGroupSeparator(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		percentGroupSeparator = value;
	}
	private String percentGroupSeparator;

	public int[] getPercentGroupSizes()
	{
		return (int[])getPercentGroupSizesInternal().clone();
	}

	public void setPercentGroupSizes(int[] value)
	{
		setPercentGroupSizesInternal(value);
	}

	int[] getPercentGroupSizesInternal()
	{
		return percentGroupSizes;
	}

	void setPercentGroupSizesInternal(int[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		if (value.length == 0)
		{
			percentGroupSizes = new int[0];
			return;
		}

		int last = value.length - 1;
		for (int i = 0; i < last; i++)
		{
			if ((value[i] < 1) || (value[i] > 9))
			{
				throw new ArgumentOutOfRangeException("One of the elements in the array specified is not between 1 and 9");
			}
		}

		if ((value[last] < 0) || (value[last] > 9))
		{
			throw new ArgumentOutOfRangeException("Last element in the array specified is not between 0 and 9");
		}

		percentGroupSizes = (int[])value.clone();
	}
	private int[] percentGroupSizes;

	public int getPercentNegativePattern()
	{
		return percentNegativePattern;
	}

	public void setPercentNegativePattern(int value)
	{
        if (value < 0 || value > 2)
        {
            throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 15");
        }

        if (readOnly)
        {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }

        percentNegativePattern = value;

	}
	private int percentNegativePattern;
	private int percentPositivePattern;

	public int getPercentPositivePattern()
	{
		return percentPositivePattern;
	}

    public void setPercentPositivePattern(int value)
    {
        if (value < 0 || value > 2)
        {
            throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 3");
        }

        if (readOnly)
        {
            throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
        }

        percentPositivePattern = value;
    }

	public String getPercentSymbol()
	{
		return percentSymbol;
	}

	public void setPercentSymbol(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		percentSymbol = value;
	}
	private String percentSymbol;

	public String getPerMilleSymbol()
	{
		return perMilleSymbol;
	}

	public void setPerMilleSymbol(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		perMilleSymbol = value;
	}
	private String perMilleSymbol;

	public String getPositiveInfinitySymbol()
	{
		return positiveInfinitySymbol;
	}

	public void setPositiveInfinitySymbol(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		positiveInfinitySymbol = value;
	}
	private String positiveInfinitySymbol;

	public String getPositiveSign()
	{
		return positiveSign;
	}

	public void setPositiveSign(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("The value specified for the property is a null reference");
		}

		if (readOnly)
		{
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		}

		positiveSign = value;
	}
	private String positiveSign;

	@Override
	public Object getType(final RuntimeType type)
	{
		// Serves as the format-provider lookup: returns this instance only when the requested type
		// maps to NumberFormatInfo, and null for any other type.
		return type.getJavaClass().equals(NumberFormatInfo.class) ? this : null;
	}

	@Override
	public Object deepClone()
	{
		// copy already yields a writable instance with the same culture id and fresh array copies;
		// the flag is cleared here explicitly as well.
		NumberFormatInfo nfi = (NumberFormatInfo)copy();
		nfi.readOnly = false;
		return nfi;
	}

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Uses the same copy routine, so the result is writable even when this instance is
        // read-only.
        return copy();
    }

	public static NumberFormatInfo getReadOnly(NumberFormatInfo info)
	{
		// Clones first, so the argument keeps its own read-only state and only the new copy is
		// locked.
		NumberFormatInfo nfi = (NumberFormatInfo)info.deepClone();
		nfi.readOnly = true;
		return nfi;
	}

	public static NumberFormatInfo getInstance(FormatProvider provider)
	{
		// Resolution order: a Culture yields its number format, and a NumberFormatInfo is returned
		// unchanged. Null or any other provider falls back to the read-only current-culture
		// instance.
		if (provider != null)
		{
			if (provider instanceof Culture)
			{
				return ((Culture)provider).getNumberFormat();
			}

			if (provider instanceof NumberFormatInfo)
			{
				return (NumberFormatInfo)provider;
			}
		}

		return getCurrentInfo();
	}

	/**
	 * Copies every formatting field into a new writable instance built with the same culture id.
	 * Strings are shared because they are immutable. The three group-size arrays and the native
	 * digits are cloned, so the two instances never share an array that the package-level getters
	 * could expose.
	 */
	private Object copy()
	{
		// Building through the culture-id constructor means the culture table is consulted again,
		// and the assignments below then overwrite whatever values it loaded.
		NumberFormatInfo info = new NumberFormatInfo(getCultureId(), false);
		info.currencyDecimalDigits = currencyDecimalDigits;
		info.currencyDecimalSeparator = currencyDecimalSeparator;
		info.currencyGroupSeparator = currencyGroupSeparator;
		info.currencyGroupSizes = (int[])currencyGroupSizes.clone();
		info.currencyNegativePattern = currencyNegativePattern;
		info.currencyPositivePattern = currencyPositivePattern;
		info.currencySymbol = currencySymbol;
		info.nanSymbol = nanSymbol;
		info.negativeInfinitySymbol = negativeInfinitySymbol;
		info.negativeSign = negativeSign;
		info.numberDecimalDigits = numberDecimalDigits;
		info.numberDecimalSeparator = numberDecimalSeparator;
		info.numberGroupSeparator = numberGroupSeparator;
		info.numberGroupSizes = (int[])numberGroupSizes.clone();
		info.numberNegativePattern = numberNegativePattern;
		info.percentDecimalDigits = percentDecimalDigits;
		info.percentDecimalSeparator = percentDecimalSeparator;
		info.percentGroupSeparator = percentGroupSeparator;
		info.percentGroupSizes = (int[])percentGroupSizes.clone();
		info.percentNegativePattern = percentNegativePattern;
		info.percentPositivePattern = percentPositivePattern;
		info.percentSymbol = percentSymbol;
		info.perMilleSymbol = perMilleSymbol;
		info.positiveInfinitySymbol = positiveInfinitySymbol;
		info.positiveSign = positiveSign;
		info.nativeDigits = (String[])nativeDigits.clone();
		info.digitSubstitution = digitSubstitution;
		return info;
	}

	/**
	 * Uses the invariant culture id, so all fields get the fixed defaults in the main constructor.
	 */
	NumberFormatInfo(boolean readOnly)
	{
		this(127, readOnly);
	}

	/**
	 * Public entry point that yields a writable instance with invariant defaults.
	 */
	public NumberFormatInfo()
	{
		this(false);
	}

	NumberFormatInfo(Culture culture)
	{
		// Passes the culture's LCID, so the fields come from that culture's table record.
		this(culture.getLcid(), false);
	}

	NumberFormatInfo(int cultureId, boolean readOnly)
	{
		// Culture id and read-only flag are set first. The id then decides whether the fields get
		// fixed invariant values or values copied from the culture table.
		this.cultureId = cultureId;

		this.readOnly = readOnly;

		// 127 identifies the invariant culture
		if ( cultureId == 127)
		{
			currencyDecimalDigits = 2;
			currencyDecimalSeparator = ".";
			currencyGroupSeparator = ",";
			currencyGroupSizes = new int[] { 3 };
			currencyNegativePattern = 0;
			currencyPositivePattern = 0;
			currencySymbol = "\u00A4";
			nanSymbol = "NaN";
			negativeInfinitySymbol = "-Infinity";
			negativeSign = "-";
			numberDecimalDigits = 2;
			numberDecimalSeparator = ".";
			numberGroupSeparator = ",";
			numberGroupSizes = new int[] { 3 };
			numberNegativePattern = 1;
			percentDecimalDigits = 2;
			percentDecimalSeparator = ".";
			percentGroupSeparator = ",";
			percentGroupSizes = new int[] { 3 };
			percentNegativePattern = 0;
			percentPositivePattern = 0;
			percentSymbol = "%";
			perMilleSymbol = "\u2030";
			positiveInfinitySymbol = "Infinity";
			positiveSign = "+";
			nativeDigits = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
			return;
		}

		// Looks up the record by id. When none is found, the fields keep Java defaults: null for
		// strings and arrays, zero for the numbers, and 1 for digitSubstitution.
		CultureRecord cultureData = CultureTable.getByLcid(cultureId);

		if (cultureData != null)
		{
			// Neutral cultures are rejected with an InvalidOperationException naming the culture,
			// before any field is assigned.
			if (cultureData.neutral)
			{
				throw new InvalidOperationException(StringFormatter.format("Culture '{0}' is a neutral culture. It cannot be used in formatting and parsing and therefore cannot be set as the thread's current ",
						new Object[] { cultureData.name }));
			}

			currencyDecimalDigits = cultureData.numberFormat.currencyDecimalDigits;
			currencyDecimalSeparator = cultureData.numberFormat.currencyDecimalSeparator;
			currencyGroupSeparator = cultureData.numberFormat.currencyGroupSeparator;
			// Group-size and native-digit arrays are referenced from the record rather than
			// copied. The public getters still return clones of them.
			currencyGroupSizes = cultureData.numberFormat.currencyGroupSizes;
			currencyNegativePattern = cultureData.numberFormat.currencyNegativePattern;
			currencyPositivePattern = cultureData.numberFormat.currencyPositivePattern;
			currencySymbol = cultureData.numberFormat.currencySymbol;
			nanSymbol = cultureData.numberFormat.nanSymbol;
			negativeInfinitySymbol = cultureData.numberFormat.negativeInfinitySymbol;
			negativeSign = cultureData.numberFormat.negativeSign;
			numberDecimalDigits = cultureData.numberFormat.numberDecimalDigits;
			numberDecimalSeparator = cultureData.numberFormat.numberDecimalSeparator;
			numberGroupSeparator = cultureData.numberFormat.numberGroupSeparator;
			numberGroupSizes = cultureData.numberFormat.numberGroupSizes;
			numberNegativePattern = cultureData.numberFormat.numberNegativePattern;
			percentDecimalDigits = cultureData.numberFormat.percentDecimalDigits;
			percentDecimalSeparator = cultureData.numberFormat.percentDecimalSeparator;
			percentGroupSeparator = cultureData.numberFormat.percentGroupSeparator;
			percentGroupSizes = cultureData.numberFormat.percentGroupSizes;
			percentNegativePattern = cultureData.numberFormat.percentNegativePattern;
			percentPositivePattern = cultureData.numberFormat.percentPositivePattern;
			percentSymbol = cultureData.numberFormat.percentSymbol;
			perMilleSymbol = cultureData.numberFormat.perMilleSymbol;
			positiveInfinitySymbol = cultureData.numberFormat.positiveInfinitySymbol;
			positiveSign = cultureData.numberFormat.positiveSign;
			nativeDigits = cultureData.numberFormat.nativeDigits;
		}
	}

	@Override
	public boolean equals(Object value)
	{
		// Anything that is not a NumberFormatInfo, including null, is unequal. Otherwise the
		// culture id and every formatting field must match: strings through
		// StringFormatter.areEqual and arrays element by element. The read-only flag is ignored,
		// so a read-only copy equals its writable source.
		if (value instanceof NumberFormatInfo)
		{
			NumberFormatInfo other = (NumberFormatInfo)value;
			return other.cultureId == cultureId
					&& other.currencyDecimalDigits == currencyDecimalDigits
					&& StringFormatter.areEqual(other.currencyDecimalSeparator, this.currencyDecimalSeparator)
					&& StringFormatter.areEqual(other.currencyGroupSeparator, this.currencyGroupSeparator)
					&& Arrays.equals(other.currencyGroupSizes, this.currencyGroupSizes)
					&& other.currencyNegativePattern == this.currencyNegativePattern
					&& other.currencyPositivePattern == this.currencyPositivePattern
					&& StringFormatter.areEqual(other.currencySymbol, this.currencySymbol)
					&& StringFormatter.areEqual(other.nanSymbol, this.nanSymbol)
					&& StringFormatter.areEqual(other.negativeInfinitySymbol, this.negativeInfinitySymbol)
					&& StringFormatter.areEqual(other.negativeSign, this.negativeSign)
					&& other.numberDecimalDigits == this.numberDecimalDigits
					&& StringFormatter.areEqual(other.numberDecimalSeparator, this.numberDecimalSeparator)
					&& StringFormatter.areEqual(other.numberGroupSeparator, this.numberGroupSeparator)
					&& Arrays.equals(other.numberGroupSizes, this.numberGroupSizes)
					&& other.numberNegativePattern == this.numberNegativePattern
					&& other.percentDecimalDigits == this.percentDecimalDigits
					&& StringFormatter.areEqual(other.percentDecimalSeparator, this.percentDecimalSeparator)
					&& StringFormatter.areEqual(other.percentGroupSeparator, this.percentGroupSeparator)
					&& Arrays.equals(other.percentGroupSizes, this.percentGroupSizes)
					&& other.percentNegativePattern == this.percentNegativePattern
					&& other.percentPositivePattern == this.percentPositivePattern
					&& StringFormatter.areEqual(other.percentSymbol, this.percentSymbol)
					&& StringFormatter.areEqual(other.perMilleSymbol, this.perMilleSymbol)
					&& StringFormatter.areEqual(other.positiveInfinitySymbol, this.positiveInfinitySymbol)
					&& StringFormatter.areEqual(other.positiveSign, this.positiveSign)
					&& Arrays.deepEquals(other.nativeDigits, this.nativeDigits)
					&& other.digitSubstitution == this.digitSubstitution;
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Folds in the same fields as equals using the multiply-by-31 scheme, counting null as 0,
		// so instances that compare equal hash alike. The read-only flag is left out here too.
		int hash = 0;
		{
			hash = 31 * hash + currencyDecimalDigits;
			hash = 31 * hash + (currencyDecimalSeparator != null ? currencyDecimalSeparator.hashCode() : 0);
			hash = 31 * hash + (currencyGroupSeparator != null ? currencyGroupSeparator.hashCode() : 0);
			hash = 31 * hash + (currencyGroupSizes != null ? Arrays.hashCode(currencyGroupSizes) : 0);
			hash = 31 * hash + currencyNegativePattern;
			hash = 31 * hash + currencyPositivePattern;
			hash = 31 * hash + (currencySymbol != null ? currencySymbol.hashCode() : 0);
			hash = 31 * hash + (nanSymbol != null ? nanSymbol.hashCode() : 0);
			hash = 31 * hash + (negativeInfinitySymbol != null ? negativeInfinitySymbol.hashCode() : 0);
			hash = 31 * hash + (negativeSign != null ? negativeSign.hashCode() : 0);
			hash = 31 * hash + numberDecimalDigits;
			hash = 31 * hash + (numberDecimalSeparator != null ? numberDecimalSeparator.hashCode() : 0);
			hash = 31 * hash + (numberGroupSeparator != null ? numberGroupSeparator.hashCode() : 0);
			hash = 31 * hash + (numberGroupSizes != null ? Arrays.hashCode(numberGroupSizes) : 0);
			hash = 31 * hash + numberNegativePattern;

			hash = 31 * hash + percentDecimalDigits;
			hash = 31 * hash + (percentDecimalSeparator != null ? percentDecimalSeparator.hashCode() : 0);
			hash = 31 * hash + (percentGroupSeparator != null ? percentGroupSeparator.hashCode() : 0);
			hash = 31 * hash + (percentGroupSizes != null ? Arrays.hashCode(percentGroupSizes) : 0);
			hash = 31 * hash + percentNegativePattern;
			hash = 31 * hash + percentPositivePattern;
			hash = 31 * hash + (percentSymbol != null ? percentSymbol.hashCode() : 0);
			hash = 31 * hash + (perMilleSymbol != null ? perMilleSymbol.hashCode() : 0);
			hash = 31 * hash + (positiveInfinitySymbol != null ? positiveInfinitySymbol.hashCode() : 0);
			hash = 31 * hash + (positiveSign != null ? positiveSign.hashCode() : 0);
			hash = 31 * hash + (nativeDigits != null ? Arrays.hashCode(nativeDigits) : 0);
			hash = 31 * hash + digitSubstitution;
			hash = 31 * hash + cultureId;
		}
		return hash;
	}
}
