package com.aspose.drawing.internal.collections;

/**
 * Int values reached by int keys; the same map as {@link IntDictionary}.
 */
public class IntMap extends IntDictionary {
}
