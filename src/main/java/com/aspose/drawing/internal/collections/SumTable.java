package com.aspose.drawing.internal.collections;

/**
 * Int sums reached by int keys; the same map as {@link IntDictionary}.
 */
public class SumTable extends IntDictionary {
}
