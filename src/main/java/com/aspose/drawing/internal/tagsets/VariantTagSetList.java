/*
 * Inherits DefaultTagSetList unchanged, so it returns the same fourteen tag ids.
 */
package com.aspose.drawing.internal.tagsets;

public class VariantTagSetList extends DefaultTagSetList
{

}
