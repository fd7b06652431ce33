/*
 * Holds a complex number as two doubles and supplies its arithmetic in three styles. Static
 * methods return new instances. The "To" methods write into an object the caller already owns,
 * either z[0] or z. Instance methods such as set, scale, multiplyBy and divideBy change this
 * object and return it. The transcendental functions build their results from a duplicate of the
 * shared zero constant, and parsing, exact and tolerant equality, hashing and clone hooks complete
 * the type. The two parts are package-visible, and the buffer and FFT classes in this package read
 * and write them directly.
 */
package com.aspose.drawing.internal.complex;

import com.aspose.drawing.internal.Exceptions.DivideByZeroException;
import com.aspose.drawing.internal.Exceptions.FormatException;

public class Complex extends com.aspose.drawing.internal.arrays4.SerializableBase {
    /**
     * Every division path that rejects a zero divisor throws DivideByZeroException with this one
     * message.
     */
    private static final String divideByZeroMessage = "Can not divide by zero.";
    /**
     * Template for the results of sqrt, log, exp, sin, cos and tan. Those methods call
     * duplicate(), so each result is a fresh object and this shared instance is never changed.
     */
    private static final com.aspose.drawing.internal.complex.Complex zero = new com.aspose.drawing.internal.complex.Complex(0, 0);
    /**
     * Package-private, so ComplexBuffer and the FFT classes access the parts without going through
     * getters.
     */
    double real;
    double imaginary;

    /**
     * Both parts keep Java's 0.0 field default. This form serves as a scratch object and as the
     * failure value in tryParse.
     */
    public Complex() {
    }

    public Complex(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    /**
     * Copies both parts, so the new object shares no state with c. A null c throws
     * NullPointerException.
     */
    public Complex(com.aspose.drawing.internal.complex.Complex c) {
        real = c.real;
        imaginary = c.imaginary;
    }

    public static com.aspose.drawing.internal.complex.Complex add(com.aspose.drawing.internal.complex.Complex x, com.aspose.drawing.internal.complex.Complex y) {
        return new com.aspose.drawing.internal.complex.Complex(x.real + y.real, x.imaginary + y.imaginary);
    }

    public static com.aspose.drawing.internal.complex.Complex addScalar(com.aspose.drawing.internal.complex.Complex x, double scalar) {
        return new com.aspose.drawing.internal.complex.Complex(x.real + scalar, x.imaginary);
    }

    /**
     * Overwrites the fields of the object already held in z[0] instead of replacing the slot, so z
     * needs at least one element and z[0] must be non-null. Each part depends only on the matching
     * parts of the inputs, so z[0] may be x or y.
     */
    public static void addTo(com.aspose.drawing.internal.complex.Complex x, com.aspose.drawing.internal.complex.Complex y, com.aspose.drawing.internal.complex.Complex[] z) {
        z[0].real = x.real + y.real;
        z[0].imaginary = x.imaginary + y.imaginary;
    }

    public static void addScalarTo(com.aspose.drawing.internal.complex.Complex x, double scalar, com.aspose.drawing.internal.complex.Complex[] z) {
        z[0].real = x.real + scalar;
        z[0].imaginary = x.imaginary;
    }

    public static com.aspose.drawing.internal.complex.Complex subtract(com.aspose.drawing.internal.complex.Complex x, com.aspose.drawing.internal.complex.Complex y) {
        return new com.aspose.drawing.internal.complex.Complex(x.real - y.real, x.imaginary - y.imaginary);
    }

    public static com.aspose.drawing.internal.complex.Complex subtractScalar(com.aspose.drawing.internal.complex.Complex x, double scalar) {
        return new com.aspose.drawing.internal.complex.Complex(x.real - scalar, x.imaginary);
    }

    /**
     * Reverse of subtractScalar: it computes scalar minus x, so 5 - (2+3i) gives 3 - 3i.
     */
    public static com.aspose.drawing.internal.complex.Complex subtractFrom(double scalar, com.aspose.drawing.internal.complex.Complex x) {
        return new com.aspose.drawing.internal.complex.Complex(scalar - x.real, -x.imaginary);
    }

    public static void subtractTo(com.aspose.drawing.internal.complex.Complex x, com.aspose.drawing.internal.complex.Complex y, com.aspose.drawing.internal.complex.Complex[] z) {
        z[0].real = x.real - y.real;
        z[0].imaginary = x.imaginary - y.imaginary;
    }

    public static void subtractScalarTo(com.aspose.drawing.internal.complex.Complex x, double scalar, com.aspose.drawing.internal.complex.Complex[] z) {
        z[0].real = x.real - scalar;
        z[0].imaginary = x.imaginary;
    }

    public static void subtractFromTo(double scalar, com.aspose.drawing.internal.complex.Complex x, com.aspose.drawing.internal.complex.Complex[] z) {
        z[0].real = scalar - x.real;
        z[0].imaginary = -x.imaginary;
    }

    /**
     * (a+bi)(c+di) = (ac - bd) + (ad + bc)i. For example, (1+2i)(3+4i) = (3-8) + (4+6)i = -5 +
     * 10i.
     */
    public static com.aspose.drawing.internal.complex.Complex multiply(com.aspose.drawing.internal.complex.Complex x, com.aspose.drawing.internal.complex.Complex y) {
        double x0 = x.real;
        double y0 = x.imaginary;
        double x1 = y.real;
        double y1 = y.imaginary;
        return new com.aspose.drawing.internal.complex.Complex(x0 * x1 - y0 * y1, x0 * y1 + y0 * x1);
    }

    public static com.aspose.drawing.internal.complex.Complex multiplyScalar(com.aspose.drawing.internal.complex.Complex x, double scalar) {
        return new com.aspose.drawing.internal.complex.Complex(x.real * scalar, x.imaginary * scalar);
    }

    /**
     * The parts are read into locals before z is written, so z may be the same object as x or y.
     * Writing z.real first would otherwise change a value still needed for the imaginary part.
     * Unlike the other To methods, z is a plain object and not an array slot.
     */
    public static void multiplyTo(com.aspose.drawing.internal.complex.Complex x, com.aspose.drawing.internal.complex.Complex y, com.aspose.drawing.internal.complex.Complex z) {
        double x0 = x.real;
        double y0 = x.imaginary;
        double x1 = y.real;
        double y1 = y.imaginary;

        z.real = x0 * x1 - y0 * y1;
        z.imaginary = x0 * y1 + y0 * x1;
    }

    public static void multiplyScalarTo(com.aspose.drawing.internal.complex.Complex x, double scalar, com.aspose.drawing.internal.complex.Complex[] z) {
        z[0].real = x.real * scalar;
        z[0].imaginary = x.imaginary * scalar;
    }

    public static com.aspose.drawing.internal.complex.Complex divide(com.aspose.drawing.internal.complex.Complex x, com.aspose.drawing.internal.complex.Complex y) {
        double x0 = x.real;
        double y0 = x.imaginary;
        double x1 = y.real;
        double y1 = y.imaginary;
        // Multiplies x by the conjugate of y and divides by |y|². For example, (1+2i)/(3+4i) gives
        // rr = 25, real = (3+8)/25 = 0.44 and imaginary = (6-4)/25 = 0.08.
        double rr = (x1 * x1 + y1 * y1);

        // The test is exact, so a divisor such as 1e-200 + 0i also throws, because its square
        // 1e-400 underflows to 0.0.
        if (rr == 0.0) {
            throw new DivideByZeroException(divideByZeroMessage);
        }

        // The reciprocal is taken once and then shared by both parts.
        rr = 1.0 / rr;

        return new com.aspose.drawing.internal.complex.Complex((x0 * x1 + y0 * y1) * rr, (y0 * x1 - x0 * y1) * rr);
    }

    public static com.aspose.drawing.internal.complex.Complex divideScalar(com.aspose.drawing.internal.complex.Complex x, double scalar) {
        // 0.0 == -0.0 is true, so -0.0 is rejected as well. NaN passes the test and yields NaN
        // parts.
        if (scalar == 0.0) {
            throw new DivideByZeroException(divideByZeroMessage);
        }

        return new com.aspose.drawing.internal.complex.Complex(x.real / scalar, x.imaginary / scalar);
    }

    public static com.aspose.drawing.internal.complex.Complex scalarDivide(double scalar, com.aspose.drawing.internal.complex.Complex x) {
        // Throws only when the squared norm is exactly zero.
        double rr = x.real * x.real + x.imaginary * x.imaginary;
        if (rr == 0.0) {
            throw new DivideByZeroException(divideByZeroMessage);
        }
        // Folds the scalar into the reciprocal norm, since s/x = s·conj(x)/|x|². For example,
        // 2/(1+i) gives rr = 2, then rr = 1, and the result is 1 - i.
        rr = scalar / rr;

        return new com.aspose.drawing.internal.complex.Complex(x.real * rr, -x.imaginary * rr);
    }

    /**
     * Same formula as divide, with every input part read before z[0] is written, so z[0] may alias
     * x or y.
     */
    public static void divideTo(com.aspose.drawing.internal.complex.Complex x, com.aspose.drawing.internal.complex.Complex y, com.aspose.drawing.internal.complex.Complex[] z) {
        double x0 = x.real;
        double y0 = x.imaginary;
        double x1 = y.real;
        double y1 = y.imaginary;
        double rr = (x1 * x1 + y1 * y1);
        if (rr == 0.0) {
            throw new DivideByZeroException(divideByZeroMessage);
        }
        rr = 1.0 / rr;
        z[0].real = (x0 * x1 + y0 * y1) * rr;
        z[0].imaginary = (y0 * x1 - x0 * y1) * rr;
    }

    public static void divideScalarTo(com.aspose.drawing.internal.complex.Complex x, double scalar, com.aspose.drawing.internal.complex.Complex[] z) {
        if (scalar == 0.0) {
            throw new DivideByZeroException(divideByZeroMessage);
        }

        z[0].real = x.real / scalar;
        z[0].imaginary = x.imaginary / scalar;
    }

    /**
     * Same computation as scalarDivide, with the result written into the existing object in z[0].
     */
    public static void scalarDivideTo(double scalar, com.aspose.drawing.internal.complex.Complex x, com.aspose.drawing.internal.complex.Complex[] z) {
        double rr = x.real * x.real + x.imaginary * x.imaginary;
        if (rr == 0.0) {
            throw new DivideByZeroException(divideByZeroMessage);
        }
        rr = scalar / rr;

        z[0].real = x.real * rr;
        z[0].imaginary = -x.imaginary * rr;
    }

    public static com.aspose.drawing.internal.complex.Complex negate(com.aspose.drawing.internal.complex.Complex x) {
        return new com.aspose.drawing.internal.complex.Complex(-x.real, -x.imaginary);
    }

    public static boolean approxEquals(com.aspose.drawing.internal.complex.Complex x, com.aspose.drawing.internal.complex.Complex y) {
        // The tolerance is absolute and applies to each part separately, not in proportion to
        // magnitude. For values near 1e10 it amounts to exact equality.
        return withinTolerance(x, y, 8.881784197001252e-16);
    }

    public static boolean withinTolerance(com.aspose.drawing.internal.complex.Complex x, com.aspose.drawing.internal.complex.Complex y, double tol) {
        return (com.aspose.drawing.internal.uri.MathUtil.abs(x.real - y.real) <= tol &&
                com.aspose.drawing.internal.uri.MathUtil.abs(x.imaginary - y.imaginary) <= tol);
    }

    public static com.aspose.drawing.internal.complex.Complex parse(String s) {
        // Both groups are greedy, so "(1,2,3)" splits at the last comma and the real group
        // receives "1,2".
        com.aspose.drawing.internal.regex.Match m = new com.aspose.drawing.internal.regex.Regex("\\((?<real>.*),(?<imaginary>.*)\\)", 0).match(s);
        if (!m.isSuccess()) {
            throw new FormatException(
                    "String representation of the complex number is not correctly formatted.");
        }

        // Group 1 is the real text and group 2 the imaginary text, numbered in pattern order.
        return new com.aspose.drawing.internal.complex.Complex(
                com.aspose.drawing.internal.uri.Double.parse(m.getGroups().get(1).getValue()),
                com.aspose.drawing.internal.uri.Double.parse(m.getGroups().get(2).getValue()));
    }

    /**
     * Catches only FormatException; any other exception from parse propagates. On failure c[0] is
     * set to 0 + 0i and the method returns false.
     */
    public static boolean tryParse(String value, com.aspose.drawing.internal.complex.Complex[] c) {
        try {
            c[0] = parse(value);
        } catch (com.aspose.drawing.internal.Exceptions.FormatException e) {
            c[0] = new com.aspose.drawing.internal.complex.Complex();
            return false;
        }

        return true;
    }

    public static com.aspose.drawing.internal.complex.Complex sqrt(com.aspose.drawing.internal.complex.Complex a) {
        com.aspose.drawing.internal.complex.Complex c = zero.duplicate();
        double w, r;

        // Zero is returned directly, which keeps the general branch from taking a root of 0 in
        // both half-angle terms.
        if (a.real == 0.0 && a.imaginary == 0.0) {
            c.real = 0.0;
            c.imaginary = 0.0;
        } else {
            // Real-axis input. A positive value has a real root, and a negative one gives a purely
            // imaginary root, so -9 yields 0 + 3i.
            if (a.imaginary == 0.0) {
                w = a.real > 0.0 ? com.aspose.drawing.internal.uri.MathUtil.sqrt(a.real)
                        : com.aspose.drawing.internal.uri.MathUtil.sqrt(-a.real);
                c.real = a.real > 0.0 ? w : 0.0;
                c.imaginary = a.real > 0.0 ? 0.0 : w;
            } else {
                // Half-angle formulas with r = |a|. For example, 3+4i gives r = 5, real =
                // sqrt(0.5·8) = 2 and imaginary = sqrt(0.5·2) = 1, so the result is 2 + i.
                r = a.abs();
                w = com.aspose.drawing.internal.uri.MathUtil.sqrt((double) 0.5 * (r + a.real));
                c.real = w;
                w = com.aspose.drawing.internal.uri.MathUtil.sqrt((double) 0.5 * (r - a.real));
                c.imaginary = w;
                // The imaginary part takes the sign of the input, so the real part of the result
                // is never negative.
                if (a.imaginary < 0.0) {
                    c.imaginary = -(c.imaginary);
                }
            }
        }

        return c;
    }

    public static com.aspose.drawing.internal.complex.Complex log(com.aspose.drawing.internal.complex.Complex a) {
        com.aspose.drawing.internal.complex.Complex c = zero.duplicate();

        // A positive real input keeps an exactly zero imaginary part.
        if (a.real > 0.0 && a.imaginary == 0.0) {
            c.real = com.aspose.drawing.internal.uri.MathUtil.log((double) a.real);
            c.imaginary = 0.0;
        } else {
            // The pure-imaginary case skips atan2 and uses ±π/2 directly. For example, 0 + 2i
            // gives log 2 + iπ/2.
            if (a.real == 0.0) {
                if (a.imaginary > 0.0) {
                    c.real = com.aspose.drawing.internal.uri.MathUtil.log((double) a.imaginary);
                    c.imaginary = 1.5707963267948966192; // Math.PI/2;
                } else {
                    c.real = com.aspose.drawing.internal.uri.MathUtil.log((double) -a.imaginary);
                    c.imaginary = -1.5707963267948966192; // -(Math.PI/2);
                }
            } else {
                // Negative reals with a zero imaginary part also land here, because the first
                // branch admits only a positive real part.
                c.real = com.aspose.drawing.internal.uri.MathUtil.log((double) a.abs());
                c.imaginary = com.aspose.drawing.internal.uri.MathUtil.atan2((double) a.imaginary, (double) a.real);
            }
        }

        return c;
    }

    public static com.aspose.drawing.internal.complex.Complex exp(com.aspose.drawing.internal.complex.Complex a) {
        com.aspose.drawing.internal.complex.Complex c = zero.duplicate();
        // e^x(cos y + i sin y). For example, exp(iπ) yields a real part of -1 and an imaginary
        // part of Math.sin(Math.PI), about 1.2e-16, not exactly 0.
        double e = Math.exp(a.real);

        c.real = e * Math.cos(a.imaginary);
        c.imaginary = e * Math.sin(a.imaginary);

        return c;
    }

    public static com.aspose.drawing.internal.complex.Complex sin(com.aspose.drawing.internal.complex.Complex a) {
        com.aspose.drawing.internal.complex.Complex c = zero.duplicate();

        // The real-only shortcut gives an exact 0 imaginary part without evaluating
        // cos(x)·sinh(0).
        if (a.imaginary == 0.0) {
            c.real = Math.sin(a.real);
            c.imaginary = 0.0;
        } else {
            // sin(x + iy) = sin x cosh y + i cos x sinh y.
            c.real = Math.sin(a.real) * Math.cosh(a.imaginary);
            c.imaginary = Math.cos(a.real) * Math.sinh(a.imaginary);
        }

        return c;
    }

    public static com.aspose.drawing.internal.complex.Complex cos(com.aspose.drawing.internal.complex.Complex a) {
        com.aspose.drawing.internal.complex.Complex c = zero.duplicate();

        if (a.imaginary == 0.0) {
            c.real = Math.cos(a.real);
            c.imaginary = 0.0;
        } else {
            // cos(x + iy) = cos x cosh y - i sin x sinh y; the minus sign sits on the imaginary
            // part.
            c.real = Math.cos(a.real) * Math.cosh(a.imaginary);
            c.imaginary = -Math.sin(a.real) * Math.sinh(a.imaginary);
        }

        return c;
    }

    public static com.aspose.drawing.internal.complex.Complex tan(com.aspose.drawing.internal.complex.Complex a) {
        com.aspose.drawing.internal.complex.Complex c = zero.duplicate();
        double re2, im2, den;

        if (a.imaginary == 0.0) {
            c.real = com.aspose.drawing.internal.uri.MathUtil.tan((double) a.real);
            c.imaginary = 0.0;
        } else {
            // Doubled-angle form of tan. When the imaginary part is nonzero, cosh(2y) > 1 ≥
            // -cos(2x), so den is positive and never zero.
            re2 = 2.0 * a.real;
            im2 = 2.0 * a.imaginary;
            den = Math.cos(re2) + Math.cosh(im2);
            c.real = Math.sin(re2) / den;
            c.imaginary = Math.sinh(im2) / den;
        }

        return c;
    }

    public static boolean valueEquals(com.aspose.drawing.internal.complex.Complex a, com.aspose.drawing.internal.complex.Complex b) {
        // Exact comparison: NaN parts are never equal, even to themselves, and 0.0 equals -0.0.
        return a.real == b.real && a.imaginary == b.imaginary;
    }

    public static boolean valueNotEquals(com.aspose.drawing.internal.complex.Complex a,
                                         com.aspose.drawing.internal.complex.Complex b) {
        return !valueEquals(a, b);
    }

    /**
     * This method and the ones after it are operator-style aliases that delegate to the core
     * methods. multiplyScalarFirst only swaps the argument order.
     */
    public static com.aspose.drawing.internal.complex.Complex negateValue(com.aspose.drawing.internal.complex.Complex a) {
        return negate(a);
    }

    public static com.aspose.drawing.internal.complex.Complex multiplyValue(com.aspose.drawing.internal.complex.Complex a,
                                                                            com.aspose.drawing.internal.complex.Complex b) {
        return multiply(a, b);
    }

    public static com.aspose.drawing.internal.complex.Complex multiplyScalarFirst(double a, com.aspose.drawing.internal.complex.Complex b) {
        return multiplyScalar(b, a);
    }

    public static com.aspose.drawing.internal.complex.Complex multiplyByScalar(com.aspose.drawing.internal.complex.Complex a, double b) {
        return multiplyScalar(a, b);
    }

    public static com.aspose.drawing.internal.complex.Complex divideValue(com.aspose.drawing.internal.complex.Complex a, com.aspose.drawing.internal.complex.Complex b) {
        return divide(a, b);
    }

    public static com.aspose.drawing.internal.complex.Complex divideByScalar(com.aspose.drawing.internal.complex.Complex a, double b) {
        return divideScalar(a, b);
    }

    public static com.aspose.drawing.internal.complex.Complex scalarDivideValue(double a, com.aspose.drawing.internal.complex.Complex b) {
        return scalarDivide(a, b);
    }

    /**
     * The float is widened to double, so 0.1f becomes 0.10000000149011612 and not 0.1.
     */
    public static com.aspose.drawing.internal.complex.Complex fromFloat(float f) {
        return new com.aspose.drawing.internal.complex.Complex(f, 0);
    }

    public static com.aspose.drawing.internal.complex.Complex fromReal(double r) {
        return new com.aspose.drawing.internal.complex.Complex(r, 0);
    }

    /**
     * Delegates to equals, so a must be non-null. A null b gives false because the instanceof test
     * fails.
     */
    public static boolean equal(com.aspose.drawing.internal.complex.Complex a, com.aspose.drawing.internal.complex.Complex b) {
        return a.equals(b);
    }

    public double getImaginary() {
        return imaginary;
    }

    public double getReal() {
        return real;
    }

    public void setReal(double value) {
        real = value;
    }

    /**
     * Squares the parts directly with no rescaling, so a part larger than about 1.34e154 overflows
     * the sum to infinity. normSquared has the same range.
     */
    public double abs() {
        return com.aspose.drawing.internal.uri.MathUtil.sqrt(real * real + imaginary * imaginary);
    }

    public double phase() {
        return com.aspose.drawing.internal.uri.MathUtil.atan2(imaginary, real);
    }

    public double normSquared() {
        return real * real + imaginary * imaginary;
    }

    /**
     * Overwrites both parts and returns this. ComplexBuffer refills its pooled objects this way,
     * and ComplexListFft refills its scratch values.
     */
    public com.aspose.drawing.internal.complex.Complex set(double realPart, double imagPart) {
        real = realPart;
        imaginary = imagPart;
        return this;
    }

    @Override
    public int hashCode() {
        // XOR makes (a, b) and (b, a) hash alike, and every (x, x) hashes to 0.
        return com.aspose.drawing.internal.uri.Double.getHashCode(real) ^
                com.aspose.drawing.internal.uri.Double.getHashCode(imaginary);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof com.aspose.drawing.internal.complex.Complex)) {
            return false;
        }

        return valueEquals(this, (com.aspose.drawing.internal.complex.Complex) o);
    }

    @Override
    public String toString() {
        // Produces "(real, imaginary)", with a comma and a space between the parts.
        return com.aspose.drawing.internal.uri.StringFormatter.format("({0}, {1})", new Object[]{real, imaginary});
    }

    /**
     * Mutates this object; ComplexFft.setOffset relies on that to scale array elements in place.
     */
    public com.aspose.drawing.internal.complex.Complex scale(double scalar) {
        real *= scalar;
        imaginary *= scalar;
        return this;
    }

    /**
     * The locals keep the original parts while this object is overwritten. Without them, the
     * imaginary part would be computed from the already updated real part.
     */
    public com.aspose.drawing.internal.complex.Complex multiplyBy(com.aspose.drawing.internal.complex.Complex a) {
        double x0 = real;
        double y0 = imaginary;
        double x1 = a.real;
        double y1 = a.imaginary;

        real = x0 * x1 - y0 * y1;
        imaginary = x0 * y1 + y0 * x1;

        return this;
    }

    /**
     * In-place counterpart of divideScalar, with the same exact zero check performed before any
     * part changes.
     */
    public com.aspose.drawing.internal.complex.Complex divideBy(double scalar) {
        if (scalar == 0.0) {
            throw new DivideByZeroException(divideByZeroMessage);
        }

        real /= scalar;
        imaginary /= scalar;

        return this;
    }

    /**
     * Both copy and duplicate build an independent object through the copy constructor.
     */
    public com.aspose.drawing.internal.complex.Complex copy() {
        return new com.aspose.drawing.internal.complex.Complex(this);
    }

    /**
     * destination must be non-null. Its fields are overwritten in place, which lets the FFT code
     * refill existing array elements.
     */
    public void copyInto(com.aspose.drawing.internal.complex.Complex destination) {
        destination.real = real;
        destination.imaginary = imaginary;
    }

    public com.aspose.drawing.internal.complex.Complex duplicate() {
        return new com.aspose.drawing.internal.complex.Complex(this);
    }

    @Override
    public Object Clone() {
        return this.duplicate();
    }

    @Override
    public void CloneTo(Object _tar_) {
        this.copyInto((Complex) _tar_);
    }
}
