package com.aspose.drawing.internal.filters;

/**
 * An operation that RasterImage.applyOperation runs over the pixels of a region: the settings of
 * a filter, or a processor that takes the pixels in (such as the PNG encoder's interlacing
 * processors).
 */
public interface FilterOptions
{
}
