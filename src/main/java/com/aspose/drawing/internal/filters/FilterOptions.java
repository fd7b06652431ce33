package com.aspose.drawing.internal.filters;

/**
 * The settings of a filter that RasterImage.applyOperation runs over the pixels of a region;
 * FilterRegistry picks the filter by the options' type.
 */
public interface FilterOptions
{
}
