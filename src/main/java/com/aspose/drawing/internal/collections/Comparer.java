package com.aspose.drawing.internal.collections;

/**
 * Base of the comparers that order objects of one kind; a subclass gives compare.
 */
public abstract class Comparer implements java.util.Comparator<Object> {
}
