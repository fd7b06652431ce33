/*
 * Static helpers for UTF-16 chars: comparison and equality, surrogate-pair encoding and decoding,
 * Unicode category tests, case mapping and one-character parsing. Category questions go through
 * getUnicodeCategory, which uses toCategoryIndex to remap Java's Character.getType codes into a
 * numbering where each predicate tests a single value or a contiguous range. The String-and-index
 * overloads validate the index with checkIndex first. codePointAt, isSurrogatePair and the
 * overloads built on getUnicodeCategory(String, int) can look past that index to a following char;
 * the others test only s.charAt(index).
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.globalization.Culture;

public final class CharacterUtils
{
	public static final char maxValue = '\uFFFF';

	public static final char minValue = 0;

	public static int compareTo(char vm_this, char value)
	{
		// Returns the raw difference. Both chars lie in 0–65535, so the result cannot overflow;
		// for example, 'a' - 'A' is 32.
		return vm_this - value;
	}

	public static int compareTo(char vm_this, Object value)
	{
		// A null argument sorts below any char, and only an exact Character instance is compared.
		if (value == null)
			return 1;
		else if (value.getClass() != Character.class)
			throw new ArgumentException("Value is not a System.Char");

		return vm_this - ShortConverter.toChar(value);
	}

	public static String fromCodePoint(int utf32)
	{
		// Values outside the code point range and lone surrogate values are rejected before any
		// encoding.
		if ((utf32 < 0) || (utf32 > 0x10FFFF))
			throw new ArgumentOutOfRangeException("utf32", "The argument must be from 0 to 0x10FFFF.");

		if (0xD800 <= utf32 && utf32 <= 0xDFFF)
			throw new ArgumentOutOfRangeException("utf32", "The argument must not be in surrogate pair range.");

		// Code points below 0x10000 fit in a single char.
		if (utf32 < 0x10000)
		{
			return StringFormatter.repeat((char) utf32, 1);
		}

		// A supplementary code point is offset by 0x10000 and split into two 10-bit halves. For
		// 0x1F600, the offset gives 0xF600, so the high surrogate is 0xD800 + 0x3D = 0xD83D and
		// the low surrogate is 0xDC00 + 0x200 = 0xDE00.
		utf32 -= 0x10000;
		char[] surrogates = new char[] { (char) (0xD800 + (utf32 >> 10)), (char) (0xDC00 + (utf32 % 0x400)) };
		return StringFormatter.fromChars(surrogates);
	}

	public static int toCodePoint(char highSurrogate, char lowSurrogate)
	{
		if (highSurrogate < 0xD800 || 0xDBFF < highSurrogate)
			throw new ArgumentOutOfRangeException("highSurrogate");
		if (lowSurrogate < 0xDC00 || 0xDFFF < lowSurrogate)
			throw new ArgumentOutOfRangeException("lowSurrogate");
		// This is the inverse of fromCodePoint: 0xD83D and 0xDE00 give (0x3D << 10) + 0x200 +
		// 0x10000 = 0x1F600.
		return (((highSurrogate - 0xD800) << 10) + (lowSurrogate - 0xDC00) + 0x10000);
	}

	private static void checkIndex(String s, int index)
	{
		if (s == null)
			throw new ArgumentNullException("s");
		// A null string is rejected first; valid indexes run from 0 to s.length() - 1.
		if (index < 0 || index >= s.length())
			throw new ArgumentOutOfRangeException("The value of index is less than zero, or greater than or equal to the length of s.");
	}

	public static int codePointAt(String s, int index)
	{
		checkIndex(s, index);
		// A non-surrogate is returned as its own code point. A surrogate is decoded only when it
		// is a high surrogate followed by a low one. Anything else falls through to the exception,
		// including a high surrogate at the last index and any lone low surrogate.
		if (!isSurrogate(s.charAt(index)))
		{
			return s.charAt(index);
		}
		else
		{
			if (isHighSurrogate(s.charAt(index)) && index != s.length() - 1 && isLowSurrogate(s.charAt(index + 1)))
				return toCodePoint(s.charAt(index), s.charAt(index + 1));
		}
		throw new ArgumentException(StringFormatter.format("The string contains invalid surrogate pair character at {0}", new Object[] { index }));
	}

	public static boolean equals(char vm_this, char value)
	{
		return vm_this == value;
	}

	public static boolean equals(char vm_this, Object value)
	{
		return value != null && value.getClass() == Character.class && vm_this == ShortConverter.toChar(value);
	}

	public static int getHashCode(char vm_this)
	{
		// The char is copied into both 16-bit halves, so 'A' (0x41) hashes to 0x00410041.
		return (int) (vm_this | (int) vm_this << 16);
	}

	public static double getNumericValue(char c)
	{
		// Character.getNumericValue returns an int, and -1 means the char has no numeric value.
		return Character.getNumericValue(c);
	}

	public static double getNumericValue(String s, int index)
	{
		checkIndex(s, index);
		return Character.getNumericValue(s.charAt(index));
	}

	public int getTypeCode()
	{
		return 4;
	}

	public static int getUnicodeCategory(char c)
	{
		// Translates Java's Character.getType code into the index that the is* predicates compare
		// against.
		return toCategoryIndex(Character.getType(c));

	}

	private static int toCategoryIndex(int type)
	{
		// Java's type constants are reordered here. UPPERCASE_LETTER (1) becomes 0,
		// LOWERCASE_LETTER (2) becomes 1, DECIMAL_DIGIT_NUMBER (9) becomes 8 and CONTROL (15)
		// becomes 14. All seven punctuation types land on 18–24 and the four symbol types on
		// 25–28. Any code not listed, including UNASSIGNED (0), maps to 29.
		return type != 1
				? (type != 2
						? (type != 3
								? (type != 4
										? (type != 5
												? (type != 6
														? (type == 7
																? 7
																: (type == 8 ? 6
																		: (type == 9 ? 8
																				: (type == 10 ? 9
																						: (type == 11
																								? 10
																								: (type == 12 ? 11
																										: (type == 13
																												? 12
																												: (type == 14 ? 13
																														: (type == 15
																																? 14
																																: (type == 16
																																		? 15
																																		: (type == 22
																																				? 21
																																				: (type == 20
																																						? 19
																																						: (type == 19
																																								? 16
																																								: (type == 18
																																										? 17
																																										: (type == 21
																																												? 20
																																												: (type == 23
																																														? 18
																																														: (type == 24
																																																? 24
																																																: (type == 25
																																																		? 25
																																																		: (type == 26
																																																				? 26
																																																				: (type == 27
																																																						? 27
																																																						: (type == 28
																																																								? 28
																																																								: (type == 29
																																																										? 22
																																																										: (type == 30
																																																												? 23
																																																												: 29)))))))))))))))))))))))
												: 5)
											: 4)
										: 3)
								: 2)
						: 1)
				: 0;
	}

	public static int getUnicodeCategory(String s, int index)
	{
		checkIndex(s, index);
		// Latin-1 chars go through the char overload. Other chars use Character.codePointAt, which
		// combines a valid surrogate pair, so a supplementary character is classified by its full
		// code point.
		if (isLatin1(s.charAt(index)))
			return getUnicodeCategory(s.charAt(index));
		return toCategoryIndex(Character.getType(Character.codePointAt(s, index)));
	}

	public static boolean isControl(char c)
	{
		return getUnicodeCategory(c) == 14;
	}

	public static boolean isControl(String s, int index)
	{

		// The index is validated inside getUnicodeCategory(String, int).
		return getUnicodeCategory(s, index) == 14;
	}

	public static boolean isDecimalDigit(char c)
	{
		return getUnicodeCategory(c) == 8;
	}

	public static boolean isDecimalDigit(String s, int index)
	{
		return getUnicodeCategory(s, index) == 8;
	}

	public static boolean isHighSurrogate(char c)
	{
		return c >= '\uD800' && c <= '\uDBFF';
	}

	public static boolean isHighSurrogate(String s, int index)
	{
		checkIndex(s, index);
		return isHighSurrogate(s.charAt(index));
	}

	private static boolean isLatin1(char c)
	{
		return c <= 0xFF;
	}

	public static boolean isLetter(char c)
	{
		// Indexes 0–4 are the five letter categories, from upper case through other letters.
		return getUnicodeCategory(c) <= 4;
	}

	public static boolean isLetter(String s, int index)
	{

		checkIndex(s, index);
		return isLetter(s.charAt(index));
	}

	public static boolean isLetterOrDigit(char c)
	{
		int cat = getUnicodeCategory(c);
		return cat <= 4 || cat == 8;
	}

	public static boolean isLetterOrDigit(String s, int index)
	{

		checkIndex(s, index);
		return isLetterOrDigit(s.charAt(index));
	}

	public static boolean isLowercase(char c)
	{
		return getUnicodeCategory(c) == 1;
	}

	public static boolean isLowercase(String s, int index)
	{

		checkIndex(s, index);
		return isLowercase(s.charAt(index));
	}

	public static boolean isLowSurrogate(char c)
	{
		return c >= '\uDC00' && c <= '\uDFFF';
	}

	public static boolean isLowSurrogate(String s, int index)
	{
		checkIndex(s, index);
		return isLowSurrogate(s.charAt(index));
	}

	public static boolean isNumber(char c)
	{
		int cat = getUnicodeCategory(c);
		// Indexes 8–10 cover decimal digits, letter numbers and other numbers.
		return cat >= 8 && cat <= 10;
	}

	public static boolean isNumber(String s, int index)
	{
		checkIndex(s, index);
		return isNumber(s.charAt(index));
	}

	public static boolean isPunctuation(char c)
	{
		int cat = getUnicodeCategory(c);
		// After remapping, 18–24 span every punctuation category, including the opening and
		// closing quotes.
		return cat >= 18 && cat <= 24;
	}

	public static boolean isPunctuation(String s, int index)
	{
		checkIndex(s, index);
		return isPunctuation(s.charAt(index));
	}

	public static boolean isSeparator(char c)
	{
		int cat = getUnicodeCategory(c);
		// Indexes 11–13 are the space, line and paragraph separators.
		return cat >= 11 && cat <= 13;
	}

	public static boolean isSeparator(String s, int index)
	{
		checkIndex(s, index);
		return isSeparator(s.charAt(index));
	}

	public static boolean isSurrogate(char c)
	{
		return c >= '\uD800' && c <= '\uDFFF';
	}

	public static boolean isSurrogate(String s, int index)
	{
		checkIndex(s, index);
		return isSurrogate(s.charAt(index));
	}

	public static boolean isSurrogatePair(char highSurrogate, char lowSurrogate)
	{
		if (highSurrogate >= '\uD800' && highSurrogate <= '\uDBFF')
		{
			return lowSurrogate >= '\uDC00' && lowSurrogate <= '\uDFFF';
		}
		return false;
	}

	public static boolean isSurrogatePair(String s, int index)
	{

		checkIndex(s, index);
		// At the last index there is no following char, so the result is false rather than an
		// exception.
		return index + 1 < s.length() && isSurrogatePair(s.charAt(index), s.charAt(index + 1));
	}

	public static boolean isSymbol(char c)
	{
		int cat = getUnicodeCategory(c);
		// Indexes 25–28 are the math, currency, modifier and other symbol categories.
		return cat >= 25 && cat <= 28;
	}

	public static boolean isSymbol(String s, int index)
	{
		checkIndex(s, index);
		return isSymbol(s.charAt(index));
	}

	public static boolean isUpper(char c)
	{
		return getUnicodeCategory(c) == 0;
	}

	public static boolean isUpper(String s, int index)
	{

		checkIndex(s, index);
		return isUpper(s.charAt(index));
	}

	public static boolean isWhiteSpace(char c)
	{
		// Below U+1680 a fixed list applies: space, U+0009 through U+000D, U+0085 and U+00A0. At
		// or above U+1680, any separator category counts except U+200B.
		if ((int) c < 0x1680)
		{
			return c == ' ' || (c >= '\t' && c <= '\r') || c == '\u0085' || c == '\u00A0';
		}
		int cat = getUnicodeCategory(c);
		return cat > 10 && cat <= 13 && c != '\u200B';
	}

	public static boolean isWhiteSpace(String s, int index)
	{
		checkIndex(s, index);
		return isWhiteSpace(s.charAt(index));
	}

	public static char parse(String s)
	{
		if (s == null)
			throw new ArgumentNullException("s");
		// Empty strings fail this check as well as longer ones.
		if (s.length() != 1)
			throw new FormatException("s contains more than one character.");
		return s.charAt(0);
	}

	public static char toLower(char c)
	{
		// Uses the current culture's text info, so the result can differ from toLowerInvariant for
		// culture-specific case mappings.
		return toLower(c, Culture.getCurrent());
	}

	public static char toLower(char c, Culture culture)
	{
		if (culture == null)
			throw new ArgumentNullException("culture");
		return culture.getTextInfo().toLower(c);
	}

	public static char toLowerCurrent(char c)
	{
		return toLower(c);
	}

	public static char toLowerInvariant(char c)
	{
		// Character.toLowerCase ignores the locale.
		return Character.toLowerCase(c);
	}

	public static String __toString(char c)
	{
		return StringFormatter.repeat(c, 1);
	}

	public static String toStringChar(char c)
	{
		return __toString(c);
	}

	public static String __toString(char c, FormatProvider provider)
	{
		return __toString(c);
	}

	public static char toUpper(char c)
	{
		return toUpper(c, Culture.getCurrent());
	}

	public static char toUpper(char c, Culture culture)
	{
		if (culture == null)
			throw new ArgumentNullException("culture");
		return culture.getTextInfo().toUpper(c);
	}

	public static char toUpperInvariant(char c)
	{
		return Character.toUpperCase(c);
	}

	public static boolean tryParse(String s, char[] result)
	{
		if (s == null || s.length() != 1)
		{
			// result[0] is set to 0 on failure, and result needs at least one element in both
			// outcomes.
			result[0] = 0;
			return false;
		}
		result[0] = s.charAt(0);
		return true;
	}
}
