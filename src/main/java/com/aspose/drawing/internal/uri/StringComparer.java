package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.system.collections.Generic.IGenericEqualityComparer;

import java.util.Comparator;

/// <summary>
/// Represents a string comparison operation that uses
/// specific case and culture rules.
public abstract class StringComparer implements IGenericEqualityComparer, Comparator
{
	/**
	 * Built once when the class loads. The current-culture comparers keep the culture that was
	 * current at that moment and ignore later changes.
	 */
	static StringComparer currentCultureIgnoreCase = new StringComparerImpl(Culture.getCurrentCulture(), true);
	static StringComparer currentCulture           = new StringComparerImpl(Culture.getCurrentCulture(), false);
	static StringComparer ordinalIgnoreCase        = new OrdinalStringComparer(true);
	static StringComparer ordinal                  = new OrdinalStringComparer(false);

	/**
	 * Protected, so instances come only from subclasses.
	 */
	protected StringComparer()
	{
	}

	/// <summary>
	/// Gets a string comparer that uses the current culture
	/// to compare strings.
	/// </summary>
	/// <returns>
	/// A string comparer that uses the current culture
	/// to compare strings.
	/// </returns>
	public static StringComparer getCurrentCulture()
	{
		return currentCulture;
	}

	/// <summary>
	/// Gets a string comparer that compares strings using the current culture,
	/// whose comparison is case-insensitive.
	/// </summary>
	/// <returns>
	/// A string comparer that uses the current culture
	/// to compare strings.
	/// </returns>
	public static StringComparer getCurrentCultureIgnoreCase()
	{
		return currentCultureIgnoreCase;
	}
	
	/// <summary>
	/// Gets a string comparer that compares strings using the invariant culture,
	/// whose comparison is case-sensitive.
	/// </summary>
	/// <returns>
	/// A string comparer that compares strings using the invariant culture,
	/// whose comparison is case-sensitive.
	/// </returns>
	public static StringComparer getInvariantCulture()
	{
		// Returns a new comparer on every call, unlike the cached ones.
		return new StringComparerImpl(Culture.getInvariantCulture(), false);
	}
	
    /// <summary>
    /// Gets a string comparer that compares strings using the invariant culture,
    /// whose comparison is case-insensitive.
    /// </summary>
    /// <returns>
    /// A string comparer that compares strings using the invariant culture,
    /// whose comparison is case-insensitive.
    /// </returns>
    public static StringComparer getInvariantCultureIgnoreCase()
    {
        // Also returns a new comparer each time.
        return new StringComparerImpl(Culture.getInvariantCulture(), true);
    }

    /// <summary>
    /// Gets a string comparer that compares strings using ordinal (binary) sort rules,
    /// whose comparison is case-sensitive.
    /// </summary>
    /// <returns>
    /// A string comparer that compares strings using ordinal (binary) sort rules,
    /// whose comparison is case-sensitive.
    /// </returns>
	public static StringComparer getOrdinal()
	{
		return ordinal;
	}
	
    /// <summary>
    /// Gets a string comparer that compares strings using ordinal (binary) sort rules,
    /// whose comparison is case-insensitive.
    /// </summary>
    /// <returns>
    /// A string comparer that compares strings using ordinal (binary) sort rules,
    /// whose comparison is case-insensitive.
    /// </returns>
    public static StringComparer getOrdinalIgnoreCase()
    {
        return ordinalIgnoreCase;
    }

    /// <summary>
    /// Creates a StringComparer object that compares strings according to 
    /// the rules of the specified culture.
    /// </summary>
    /// <param name="culture">
    /// The culture whose linguistic rules are used to perform 
    /// string comparisons.
    /// </param>
    /// <param name="ignoreCase">
    /// true to indicate that the returned object should use case-insensitive 
    /// string comparisons; false to indicate that the returned object should use 
    /// case-sensitive string comparisons.
    /// </param>
    /// <returns>
    /// A StringComparer object that compares strings 
    /// according to the casing and sorting rules of <paramref name="culture"/>.
    /// </returns>
    /// <exception cref="ArgumentNullException">
    /// <paramref name="culture"/> is null.
    /// </exception>
    public static StringComparer forCulture(Culture culture, boolean ignoreCase)
    {
        if (culture == null) 
        {
        	throw new ArgumentNullException("culture");
        }
        
        // ignoreCase is passed through unchanged.
        return new StringComparerImpl(culture, ignoreCase);
    }

	/// <summary>
	/// Determines whether two objects have the same value. 
	/// Strings are compared with this comparer's rules; 
	/// other objects with their own equals method.
	/// </summary>
	/// <param name="x">
	/// The first object to compare.
	/// </param>
	/// <param name="y">
	/// The second object to compare.
	/// </param>
    /// <returns>
    /// true if the value of the <paramref name="x"/> parameter is equal 
    /// to the value of the <paramref name="y"/> parameter; 
    /// otherwise, false.
    /// </returns>
	public boolean equals(Object x, Object y)
	{
		// The same reference, including two nulls, is always equal.
		if (x == y)
			return true;
	
		if (x == null || y == null)
			return false;
		
		// This comparer's rules apply only when both arguments are strings; a string paired with a
		// non-string falls to x.equals(y).
		String ax = TypeHelper.tryCast(x, String.class);
		if (ax != null)
		{
			String ay = TypeHelper.tryCast(y, String.class);
			if (ay != null)
			{
				return isEqualStrings(ax, ay);
			}
		}
		
		// Uses x's own equals, so the result follows x's type.
		return x.equals(y);
	}
	
    /// <summary>
    /// Determines whether two string objects have the same value 
    /// according to this comparer's rules.
    /// </summary>
    /// <param name="x">
    /// The first string to compare.
    /// </param>
    /// <param name="y">
    /// The second string to compare.
    /// </param>
    /// <returns>
    /// true if the value of the <paramref name="x"/> parameter is equal 
    /// to the value of the <paramref name="y"/> parameter; 
    /// otherwise, false.
    /// </returns>
	public boolean equalsT(Object x, Object y)
	{
		// Unchecked casts: a non-string throws ClassCastException, and null reaches isEqualStrings
		// unchanged.
		return isEqualStrings((String)x, (String)y);
	}
	
	/// <summary>
	/// Indicates whether the specified string objects have the same value.
	/// </summary>
	/// <param name="x">
	/// The first string to compare.
	/// </param>
	/// <param name="y">
	/// The second string to compare.
	/// </param>
    /// <returns>
    /// true if the value of the <paramref name="x"/> parameter is equal 
    /// to the value of the <paramref name="y"/> parameter; 
    /// otherwise, false.
    /// </returns>
	public abstract boolean isEqualStrings(String x, String y);
	
	/// <summary>
	/// Returns a hash code for an object; strings are hashed with this comparer's rules.
	/// </summary>
	/// <param name="obj">
	/// The object for which to get a hash code.
	/// </param>
	/// <returns>
	/// A 32-bit signed integer hash code.
	/// </returns>
	/// <exception cref="ArgumentNullException">
	/// <paramref name="obj"/> is null.
	/// </exception>
	public int hashCode(Object obj)
	{
		// Unlike equals, null is rejected here.
		if (obj == null)
			throw new ArgumentNullException("obj");
	
		// Strings hash through hashString, which has to agree with isEqualStrings so that equal
		// strings hash alike.
		String x = TypeHelper.tryCast(obj, String.class);
		if (x != null)
		{
			return hashString(x);
		}
		
		return obj.hashCode();
	}
	
	/// <summary>
	/// Returns a hash code for the specified string object.
	/// </summary>
	/// <param name="obj">
	/// The string for which to get a hash code.
	/// </param>
	/// <returns>
	/// A 32-bit signed integer hash code.
	/// </returns>
    public int hashCodeT(Object obj)
    {
        // Unchecked cast: a non-string throws ClassCastException.
        return hashString((String)obj);
    }

    /// <summary>
    /// Returns a hash code for the specified string.
    /// </summary>
    /// <param name="s">
    /// The string for which to get a hash code.
    /// </param>
    /// <returns>
    /// A 32-bit signed integer hash code.
    /// </returns>
    public abstract int hashString(String s);
	
	/// <summary>
	/// Compares two string objects.
	/// </summary>
	/// <param name="x">
	/// The first string to compare.
	/// </param>
	/// <param name="y">
	/// The second string to compare.
	/// </param>
	/// <returns>
	/// A signed number indicating the relative values of <paramref name="x"/> and <paramref name="y"/>.
	/// <list type="bullet">
	/// <item>
	/// <term><b>Less than zero</b></term>
	/// <description>
	/// The value of <paramref name="x"/> is less than the value of <paramref name="y"/>.
	/// </description>
	/// </item>
	/// <item>
	/// <term><b>Zero</b></term>
	/// <description>
	/// The value of <paramref name="x"/> is equal to the value of <paramref name="y"/>.
	/// </description>
	/// </item>
	/// <item>
	/// <term><b>Greater than zero</b></term>
	/// <description>
	/// The value of <paramref name="x"/> is greater than the value of <paramref name="y"/>.
	/// </description>
	/// </item></list>
	/// </returns>
	public abstract int compareStrings(String x, String y);

	public int compare(Object x, Object y)
	{
		// Comparator over strings only; other objects throw ClassCastException.
		return compareStrings((String)x, (String)y);
	}
}
