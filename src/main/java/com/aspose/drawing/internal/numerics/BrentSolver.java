/*
 * Searches [lower, upper] for an x where the function equals target by subtracting target and
 * hunting a zero, mixing secant steps, inverse quadratic interpolation and bisection. The shorter
 * overloads fill in target 0 and tolerance 1e-6 and delegate to the five-argument form. In the
 * loop, b is the best estimate, a is the previous iterate, and c is the contrapoint. The result is
 * NaN when both endpoint values share a sign. Otherwise it is b, once the half-width to c is
 * within tolerance, fb is exactly zero, or 50 iterations have run.
 */
package com.aspose.drawing.internal.numerics;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Finds a root of a function inside a bracketing interval using Brent's method.
 */
public final class BrentSolver {
    /**
     * After this many iterations the newest b is returned without being evaluated, whether or not
     * it has converged.
     */
    private static final int MAX_ITERATIONS = 50;
    private static final double DEFAULT_TOLERANCE = 1.0E-6D;

    private BrentSolver() {
    }

    public static double solve(Function function, double lower, double upper) {
        return solve(function, lower, upper, 0.0D);
    }

    public static double solve(Function function, double lower, double upper, double target) {
        return solve(function, lower, upper, target, 1.0E-6D);
    }

    public static double solve(Function function, double lower, double upper, double target, double tolerance) {
        // Validate input
        if (tolerance <= 0.0D) {
            final String s = StringFormatter.format("Tolerance must be positive. Recieved {0}.",
                    new Object[]{Double.valueOf(tolerance)});
            throw new ArgumentOutOfRangeException(s);
        }

        Function f = function;
        // A zero target skips the wrapper. With target 2, solving f(x) = 2 becomes finding a zero
        // of f(x) - 2.
        if (target != 0.0D) {
            f = new Function() {
                @Override
                public double evaluate(double x) {
                    return function.evaluate(x) - target;
                }
            };
        }

        double c = 0.0D;
        double step = 0.0D;
        double prevStep = 0.0D;
        double fc = 0.0D;
        double a = lower;
        double b = upper;
        int iter = 0;
        double fa = f.evaluate(a);
        // A product of exactly zero passes the bracket check. An endpoint that is itself a root is
        // returned on the first iteration through fb == 0, after the swap below moves it into b if
        // it was the lower one.
        double fb = f.evaluate(b);
        // The interval does not bracket a root
        if (fa * fb > 0.0D) return Double.NaN;

        boolean mflag = true;
        while (true) {
            // Reset the contrapoint to the previous iterate when the bracket is lost
            if (mflag) {
                c = a;
                fc = fa;
                prevStep = b - a;
                step = prevStep;
            }

            // Keep b as the best estimate
            if (MathUtil.abs(fc) < MathUtil.abs(fb)) {
                a = b;
                b = c;
                c = a;
                fa = fb;
                fb = fc;
                fc = fa;
            }

            ++iter;
            // This is half the signed distance from b to c, so its sign points toward c; b = 1 and
            // c = 3 give 1.
            double tol_act = 0.5D * (c - b);
            // The check is written as a negated comparison, so a NaN half-width also returns b.
            if (!(MathUtil.abs(tol_act) > tolerance) || fb == 0.0D) {
                return b;
            }

            // Interpolation is tried only when the previous step was not tiny and the last move
            // reduced the residual, meaning |fa| > |fb|.
            if (!(MathUtil.abs(prevStep) < tolerance) && !(MathUtil.abs(fa) <= MathUtil.abs(fb))) {
                // Try secant or inverse quadratic interpolation
                double t1 = fb / fa;
                double p;
                double q;
                // When a == c there are only two distinct points, so a secant step is taken;
                // otherwise three points allow inverse quadratic interpolation.
                if (a == c) {
                    p = 2.0D * tol_act * t1;
                    q = 1.0D - t1;
                } else {
                    double qa = fa / fc;
                    double r = fb / fc;
                    p = t1 * (2.0D * tol_act * qa * (qa - r) - (b - a) * (r - 1.0D));
                    q = (qa - 1.0D) * (r - 1.0D) * (t1 - 1.0D);
                }

                // This makes p non-negative and moves the sign into q, so p / q still carries the
                // interpolated direction.
                if (p > 0.0D) {
                    q = -q;
                } else {
                    p = -p;
                }

                double olderStep = prevStep;
                prevStep = step;
                // The interpolated step is kept only if it stays within about three quarters of
                // the way to c and is smaller than half the step before last; otherwise the code
                // bisects.
                if (2.0D * p < 3.0D * tol_act * q - MathUtil.abs(tolerance * q) && p < MathUtil.abs(0.5D * olderStep * q)) {
                    step = p / q;
                } else {
                    // Interpolation not acceptable, fall back to bisection
                    prevStep = tol_act;
                    step = tol_act;
                }
            } else {
                prevStep = tol_act;
                step = tol_act;
            }

            a = b;
            fa = fb;
            // A step no larger than tolerance is replaced by exactly tolerance in the direction of
            // c, so b always moves.
            if (MathUtil.abs(step) > tolerance) {
                b += step;
            } else if (tol_act > 0.0D) {
                b += tolerance;
            } else {
                b -= tolerance;
            }

            if (iter == MAX_ITERATIONS) {
                return b;
            }
            fb = f.evaluate(b);
            // Zero is grouped with the negative values here, so fb == 0 with fc < 0 counts as the
            // same sign.
            mflag = fb > 0.0D && fc > 0.0D || fb <= 0.0D && fc <= 0.0D;
        }
    }

    /**
     * This callback is evaluated once at each endpoint and then once per iteration at the new b.
     */
    public interface Function {
        double evaluate(double x);
    }
}
