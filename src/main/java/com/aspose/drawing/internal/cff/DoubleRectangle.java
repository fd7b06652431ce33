/*
 * Stores a rectangle as four double edges (left, top, right, bottom), with value equality, a
 * matching hash and copying. duplicate, clone and Clone each build a fresh instance and fill it
 * through copyTo, while CloneTo fills an existing one, so copyTo is the one place that lists the
 * fields.
 */
package com.aspose.drawing.internal.cff;

public class DoubleRectangle extends com.aspose.drawing.internal.arrays4.SerializableBase implements Cloneable {
    private double left;
    private double top;
    private double right;
    private double bottom;

    public DoubleRectangle() {
    }

    /**
     * The third and fourth arguments are stored as the right and bottom edges as given, not added
     * to x and y: new DoubleRectangle(10, 20, 30, 40) has getRight() 30 and getBottom() 40.
     */
    public DoubleRectangle(double x, double y, double w, double h) {
        setLeft(x);
        setTop(y);
        setRight(w);
        setBottom(h);
    }

    public final double getLeft() {
        return left;
    }

    public final void setLeft(double value) {
        left = value;
    }

    public final double getTop() {
        return top;
    }

    public final void setTop(double value) {
        top = value;
    }

    public final double getRight() {
        return right;
    }

    public final void setRight(double value) {
        right = value;
    }

    public final double getBottom() {
        return bottom;
    }

    public final void setBottom(double value) {
        bottom = value;
    }

    public void copyTo(DoubleRectangle dest) {
        dest.left = this.left;
        dest.top = this.top;
        dest.right = this.right;
        dest.bottom = this.bottom;
    }

    public DoubleRectangle duplicate() {
        DoubleRectangle dst = new DoubleRectangle();
        copyTo(dst);
        return dst;
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    /**
     * Compares with ==, so 0.0 and -0.0 match and a NaN edge never matches; equals still returns
     * true for the same object through its identity check.
     */
    private boolean equalsCore(DoubleRectangle other) {
        return (this.left == other.left && this.top == other.top && this.right == other.right && this.bottom == other.bottom
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleRectangle)) {
            return false;
        }
        return equalsCore(((DoubleRectangle) (obj)));
    }

    @Override
    public int hashCode() {
        // Adding 0 turns -0 into 0, which equals takes for the same value.
        int result = Double.hashCode(left + 0.0);
        result = 31 * result + Double.hashCode(top + 0.0);
        result = 31 * result + Double.hashCode(right + 0.0);
        return 31 * result + Double.hashCode(bottom + 0.0);
    }

    @Override
    public Object Clone() {
        return duplicate();
    }

    @Override
    public void CloneTo(Object cloneObject) {
        copyTo(((DoubleRectangle) (cloneObject)));
    }


    /**
     * A null first argument throws NullPointerException; a null second argument gives false
     * because the instanceof test in equals fails.
     */
    public static boolean areEqual(DoubleRectangle a, DoubleRectangle b) {
        return a.equals(b);
    }

}
