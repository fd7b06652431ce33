package com.aspose.drawing.internal.visitors;

import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.pathmodel.SlideObject;

/**
 * One step run on a node with its parent bounds and transform; callers may pass a null offset.
 */
public interface NodeProcessor {
  /**
   * Processes the specified node.
   * @param item The item to process
   * @param parentBounds The parent bounding rectangle
   * @param offset The transform applied to the node
   */
  void process(SlideObject item, RectangleFloat parentBounds, Matrix2 offset);
}
