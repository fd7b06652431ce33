package com.aspose.drawing.internal.enums2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

import java.util.Comparator;

/**
 * The comparer of objects that order themselves.
 */
public final class Comparers {
    /**
     * Orders objects by their own comparison; null comes before any object.
     *
     * @throws ArgumentException when the first non-null object isn't Comparable
     */
    public static final Comparator defaultComparer = new Comparator() {
        @Override
        public int compare(Object a, Object b) {
            if (a == b) {
                return 0;
            }
            if (a == null) {
                return -1;
            }
            if (b == null) {
                return 1;
            }
            if (a instanceof Comparable) {
                return ((Comparable)a).compareTo(b);
            }
            if (b instanceof Comparable) {
                return -((Comparable)b).compareTo(a);
            }
            throw new ArgumentException("At least one object must implement IComparable.");
        }
    };

    private Comparers() {
    }
}
