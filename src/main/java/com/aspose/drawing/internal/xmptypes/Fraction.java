package com.aspose.drawing.internal.xmptypes;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.xmpvalue.XmpValueBase;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Fraction value is type of number that represents ratio between two numbers (numerator and denominator).
 */
public class Fraction extends XmpValueBase
{
	private final  int numerator;
	private int denominator;

  /**
   * Creates a new instance of the value.
   * @param numerator Numerator.
   * @param denominator Denominator.
   */
    public Fraction(int numerator, int denominator)
    {
        // Both parts must be strictly greater than zero, so the constructor never builds a zero
        // denominator; for example, (1, 0) throws.
        if(numerator <= 0) throw new ArgumentOutOfRangeException("numerator", "Numberator should be grater zero.");
        if(denominator <= 0) throw new ArgumentOutOfRangeException("denominator", "Denominator should be grater zero.");
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /**
     * Gets numerator.
     * @return Numerator.
     */
    public int getNumerator()
    {
        return numerator;
    }

    /**
     * Gets denominator.
     * @return Denominator.
     */
    public int getDenominator()
    {
        return denominator;
    }

    /**
     * Sets denominator.
     * @param value Denominator.
     */
    public void setDenominator(int value)
    {
        this.denominator = value;
    }

    public float toFloat()
    {
        // The numerator is cast before dividing to avoid integer division: for 1/3, integer
        // division gives 0, while this gives 0.33333334.
        return (float)this.numerator / this.denominator;
    }

    /**
     * Converts structure to XMP string.
     * @return Structure XMP representation.
     */
    @Override
    public String toXmpString()
    {
        // Written unreduced: Fraction(2, 4) gives "2/4".
        return StringFormatter.format("{0}/{1}", numerator, denominator);
    }
}
