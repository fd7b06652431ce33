package com.aspose.drawing.internal.complex;

import com.aspose.drawing.internal.buffers.IntStreamCollection;

/**
 * Container of state parameters used when filling rows.
 */
public interface DrawState
{
   /**
    * Get whether this state is enabled.
    * @return true if this state is enabled.
    */
   public boolean getEnabled();

   /**
    * Set whether this state is enabled.
    * @param value <code>true</code> to enable this state.
    */
   public void setEnabled(boolean value);

   /**
    * Fills int rows of buffer from the source, starting at row startY. SourceDrawState adds the
    * long-row form.
    */
   public void fillRow(IntStreamCollection buffer, int startY);

   public void setSmooth(boolean smooth);

   public void setDepth(int value);

   public void setOffset(int offset);
}
