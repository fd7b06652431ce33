package com.aspose.drawing.internal.primitives;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;

/**
 * A set of non-negative integers (see {@link com.aspose.drawing.internal.styles.StyleSet}) that
 * can be frozen once it is filled.
 */
public class StyleSet extends com.aspose.drawing.internal.styles.StyleSet {
    private boolean frozen;

    /**
     * @throws InvalidOperationException once the set is frozen
     */
    @Override
    public void add(int value) {
        if (frozen) {
            throw new InvalidOperationException("The set is read-only.");
        }
        super.add(value);
    }

    /**
     * Makes the set read-only.
     */
    public void freeze() {
        frozen = true;
    }
}
