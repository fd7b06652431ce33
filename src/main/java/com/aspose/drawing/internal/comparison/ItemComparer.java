package com.aspose.drawing.internal.comparison;

/**
 * Orders values of a type; {@link #getDefault()} orders them by their own comparison.
 */
public abstract class ItemComparer<T> extends Comparer<T> {
    private static final ItemComparer<Object> DEFAULT = new ItemComparer<Object>() {
        @Override
        public int compare(Object x, Object y) {
            return DefaultComparer.instance().compare(x, y);
        }
    };

    /**
     * The comparer of values that order themselves; null comes first.
     */
    public static ItemComparer<?> getDefault() {
        return DEFAULT;
    }
}
