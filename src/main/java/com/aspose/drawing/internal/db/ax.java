/*
 * Holds an int array of page numbers, either supplied directly or generated as start, start+step,
 * start+2*step and so on. It gives access to the whole array or to one page as a single-element
 * array.
 */
package com.aspose.drawing.internal.db;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

/**
 * Class for pretty page range specification
 */
public class ax {
    private int[] a;

    public ax(int start, int count) {
        this(start, count, 1);
    }

    public ax(int start, int count, int step) {
        a = a(start, count, step);
    }

    /**
     * Keeps the caller's array itself, so later changes to it show through.
     */
    public ax(int[] values) {
        this.a = values;
    }

    /**
     * For example, (2, 3, 2) gives {2, 4, 6}. Step is not checked, so (5, 3, -2) gives {5, 3, 1}.
     * The array is allocated before validation, so a negative count fails in allocation rather
     * than with ArgumentException.
     */
    public static int[] a(int start, int count, int step) {
        int[] pages = new int[count];
        if (count < 1) {
            throw new ArgumentException("Count can not be lover than 1");
        }
        if (start < 0) {
            throw new ArgumentException("Start page can not be lover than 0");
        }
        for (int i = 0; i < count; i++) {
            pages[i] = start + (i * step);
        }
        return pages;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] a() {
        return a;
    }

    public void a(int[] pages) {
        this.a = pages;
    }

    /**
     * Only indices past the end are rejected here; a negative index fails in the array access
     * instead.
     */
    public int[] a(int i) {
        if (i >= a.length) {
            throw new com.aspose.drawing.internal.o.i("Index is out of range");
        }
        return new int[]{a[i]};
    }
}
