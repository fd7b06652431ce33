package com.aspose.drawing.internal.complex;

import com.aspose.drawing.internal.buffers.LongStreamCollection;

/**
 * State that also fills long rows.
 */
public interface SourceDrawState extends DrawState
{
   /**
    * Long-row counterpart of fillRow, with the same startY meaning, writing into a
    * LongStreamCollection.
    */
   void fillRowSource(LongStreamCollection buffer, int startY);
}
