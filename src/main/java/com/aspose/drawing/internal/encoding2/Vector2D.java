/*
 * Immutable 2D float vector with dot product, length, polar angle, the angle between two vectors,
 * negation, and a rotate that rebuilds a vector from a shifted angle and a given radius. Each
 * operation returns a new instance and leaves x and y unchanged.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.Single;

public class Vector2D {
    public final float x;

    public final float y;

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float dot(Vector2D a, Vector2D b) {
        return a.x * b.x + a.y * b.y;
    }

    public final float length() {
        return (float) MathUtil.sqrt(x * x + y * y);
    }

    public final float angle() {
        return (float) MathUtil.atan2(y, x);
    }

    public final float angleTo(Vector2D v) {
        // The cosine is dot / (|a| * |b|). If either vector has zero length this divides by zero.
        float n = dot(this, v) / (length() * v.length());
        // Guard against NaN for zero-length vectors
        if (Single.isNaN(n) || Single.isInfinity(n)) {
            return Float.NaN;
        }

        // Rounding can push the ratio slightly past ±1, so it is clamped before acos.
        return (float) MathUtil.acos(Math.max(-1f, Math.min(1f, n)));
    }

    public final Vector2D negate() {
        return new Vector2D(-x, -y);
    }

    public final Vector2D rotate(float deg, float r) {
        // Only the direction is kept and shifted by deg. The result has length r whatever this
        // vector's length is.
        float a = angle() + deg;
        return new Vector2D(r * (float) MathUtil.cos(a), r * (float) MathUtil.sin(a));
    }
}
