/*
 * Lays out a node with ShapeHierarchy, working on a per-call copy of the template PathState.
 */
package com.aspose.drawing.internal.visitors;

import com.aspose.drawing.internal.encode.ShapeHierarchy;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.PathState;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.pathmodel.SlideObject;

public class BufferedNodeProcessor implements NodeProcessor {
  private final PathState buffer;

  public BufferedNodeProcessor(PathState buffer) {
    this.buffer = buffer;
  }

  public BufferedNodeProcessor() {
    this(new PathState());
  }

  @Override
  public final void process(SlideObject item, RectangleFloat parentBounds, Matrix2 offset) {
    PathState layout = buffer.copy();

    // The parent's bounds are used only when the template has none; offset is not used.
    if (layout.getBounds() == null) {
      layout.setBounds(parentBounds);
    }

    new ShapeHierarchy().layout(item, layout);
  }
}
