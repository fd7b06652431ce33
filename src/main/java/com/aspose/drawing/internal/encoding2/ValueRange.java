/*
 * Closed numeric interval whose minimum is strictly below its maximum, used to test, clamp and
 * linearly remap values from one interval onto another.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;

public class ValueRange
{
    public final double minimum;

    public final double maximum;

    public ValueRange(double minimum, double maximum)
    {
        // Rejecting equal bounds keeps span above zero, which remapValue divides by.
        if (minimum >= maximum)
        {
            throw new ArgumentOutOfRangeException("min", "Minimum must be less than maximum");
        }

        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static ValueRange byteRange()
    {
        return new ValueRange(0.0, 255.0);
    }

    public static ValueRange unitRange()
    {
        return new ValueRange(0.0, 1.0);
    }

    public static double remapValue(double value, ValueRange valueBand, ValueRange newBand)
    {
        if (valueBand == null)
        {
            throw new ArgumentNullException("valueBand");
        }

        if (newBand == null)
        {
            throw new ArgumentNullException("newBand");
        }

        if (!valueBand.contains(value))
        {
            throw new ArgumentOutOfRangeException("value");
        }

        // Normalizes to 0..1 within valueBand, then scales into newBand: 127.5 mapped from
        // byteRange to unitRange gives 0.5.
        double unitValue = (value - valueBand.minimum) / valueBand.span();
        return newBand.minimum + (newBand.span() * unitValue);
    }

    public final double span()
    {
        return this.maximum - this.minimum;
    }

    public final boolean contains(double value)
    {
        // Both ends are inclusive, so byteRange contains 0 and 255.
        return (value >= this.minimum) && (value <= this.maximum);
    }

    public final double clamp(double value)
    {
        if (this.contains(value))
        {
            return value;
        }

        // A NaN input fails contains and is not below minimum, so it comes back as maximum.
        return (value < this.minimum) ? this.minimum : this.maximum;
    }

}
