package com.aspose.drawing.internal.filters;

/**
 * Selects the small box filter (a 3x3 average).
 */
public class SmallRectangularFilterOptions implements FilterOptions
{
}
