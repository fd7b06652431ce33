package com.aspose.drawing.internal.filters;

/**
 * The options of a filter that takes all its settings from its constructor, such as the box
 * filters of the resize pre-filtering.
 */
public class DefaultFilterOptions implements FilterOptions
{
}
