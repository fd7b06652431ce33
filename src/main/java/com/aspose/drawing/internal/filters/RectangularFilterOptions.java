package com.aspose.drawing.internal.filters;

/**
 * Selects the large box filter (a 5x5 average).
 */
public class RectangularFilterOptions implements FilterOptions
{
}
