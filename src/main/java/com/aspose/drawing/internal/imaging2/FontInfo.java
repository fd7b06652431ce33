/*
 * Describes a font by name, em size, style bits, units and char set. Every public constructor and
 * withUnits go through setValues, which validates the input before assigning it, and the class has
 * no public setters. equals tolerates tiny size differences, and hashCode leaves the size out to
 * match. toFont builds a drawing Font from the description.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.Font;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.geometry2.ObjectCloner;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.convert.FloatUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class FontInfo
{

	private int charSet;
	private float emSize;
	private int style;
	private int units;
	private String name;

	private FontInfo()
	{
	}

	/**
	 * Takes everything from the prototype except the style; a null prototype throws before any
	 * field is read.
	 */
	public FontInfo(FontInfo prototype, int style)
	{
		if (prototype == null)
			throw new ArgumentNullException("prototype");
		setValues(prototype.name, prototype.emSize, prototype.charSet, prototype.units, style);
	}

	public FontInfo(String name, float size)
	{
		// Defaults: char set 1, units 3, style 0.
		setValues(name, size, 1, 3, 0);
	}

	public FontInfo(String name, float size, int style)
	{
		setValues(name, size, 1, 3, style);
	}

	/**
	 * setValues takes char set before units, so the last two arguments are passed in swapped
	 * order.
	 */
	public FontInfo(String name, float emSize, int style, int units, int charSet)
	{
		setValues(name, emSize, charSet, units, style);
	}

	public FontInfo(String name, float size, int style, int units)
	{
		setValues(name, size, 1, units, style);
	}


	/**
	 * Validation runs twice here: the constructor applies the defaults, then setValues overwrites
	 * the units, giving char set 1 and style 0.
	 */
	public static FontInfo withUnits(String name, float size, int units)
	{
		FontInfo result = new FontInfo(name, size);
		result.setValues(name, size, 1, units, 0);
		return result;
	}


	/**
	 * Style bits: 1 bold, 2 italic, 4 underline, 8 strikeout; style 5, for example, is bold and
	 * underlined.
	 */
	public boolean isBold()
	{
		return (style & 1) != 0;
	}

	public int getCharSet()
	{
		return charSet;
	}

	public boolean isItalic()
	{
		return (style & 2) != 0;
	}

	public String getName()
	{
		return name;
	}

	public boolean isStrikeout()
	{
		return (style & 8) != 0;
	}

	public boolean isUnderline()
	{
		return (style & 4) != 0;
	}

	public int getStyle()
	{
		return style;
	}

	public float getEmSize()
	{
		return emSize;
	}

	public int getUnits()
	{
		return units;
	}


	public FontInfo copy()
	{
		return (FontInfo) ObjectCloner.deepCopy(this);
	}

	/**
	 * Compares with another object for equality.
	 *
	 * @param other The object to compare to the current instance.
	 * @return {@code true} if <paramref name="other"/> is of type {@link FontInfo}
	 * and equals to the current instance; otherwise, {@code false}.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (other == this)
			return true;

		if (!(other instanceof FontInfo))
			return false;

		FontInfo info = (FontInfo) other;
		// Sizes use FloatUtils.nearlyEquals instead of ==, so rounding noise does not break
		// equality.
		return info.charSet == charSet
			&& StringFormatter.areEqual(info.name, name)
			&& FloatUtils.nearlyEquals(info.emSize, emSize)
			&& info.style == style
			&& info.units == units;
	}

	/**
	 * Returns a hash code for the current instance of type {@link FontInfo}.
	 *
	 * @return The hash code.
	 * @see #equals
	 */
	@Override
	public int hashCode()
	{
		// Em size is left out, which keeps the hash consistent with equals for fonts whose sizes
		// differ only slightly; setValues guarantees a non-null name for instances built through
		// the public constructors.
		return
			  charSet * 0x01010101
			^ style * 0x0FFFFFFF
			^ units * 0x1FFFFFFF
			^ name.hashCode();
	}

	/**
	 * Returns a string that represents the object.
	 *
	 * @return String representation of the object.
	 */
	@Override
	public String toString()
	{
		return StringFormatter.format
		(
			 Culture.getInvariantCulture(),
			"[Font details: Name={0}, Size={1}, Units={2}, CharSet={3}, Style={4}",
			 new Object[] { name, emSize, units, charSet, style}
		);
	}

	/**
	 * A rejected call leaves every field untouched; NaN, infinite, zero and negative sizes all
	 * throw ArgumentOutOfRangeException.
	 */
	private void setValues(String name, float size, int charSet, int units, int style)
	{
		if (name == null)
			throw new ArgumentNullException("name");
		if (Single.isNaN(size) || Single.isInfinity(size) || size <= 0f)
			throw new ArgumentOutOfRangeException("emSize", "The font size is incorrect. Must be valid positive number and not infinity.");
		this.charSet = charSet;
		this.units = units;
		this.style = style;
		this.emSize = size;
		this.name = name;
	}

	public Font toFont()
	{
		return new Font( getName(), emSize, style, charSet );
	}

}
