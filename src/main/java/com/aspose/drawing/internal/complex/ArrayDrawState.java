/*
 * Marks the draw states whose inherited fillRow writes rows of ints into the buffer.
 */
package com.aspose.drawing.internal.complex;

import com.aspose.drawing.internal.buffers.IntStreamCollection;

/**
 * State that fills int rows.
 */
public interface ArrayDrawState extends DrawState
{
   @Override
   public void fillRow(IntStreamCollection buffer, int startY);
}
