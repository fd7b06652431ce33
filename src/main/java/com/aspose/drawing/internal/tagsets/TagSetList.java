/*
 * Supplies the ordered tag ids that TagApplier writes through a builder.
 */
package com.aspose.drawing.internal.tagsets;

public interface TagSetList
{
	int[] getTagIds();
}
