package com.aspose.drawing.internal.uri;

/**
 * Arithmetic on decimals.
 */
public final class Arithmetic
{
    private Arithmetic()
    {
    }

    /** The quotient of two decimals, as {@link Decimal#divide(Decimal, Decimal)}. */
    public static Decimal divide(Decimal a, Decimal b)
    {
        return Decimal.divide(a, b);
    }
}
