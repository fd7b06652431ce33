/*
 * Applies a stored transform to composite nodes that accept a matrix. When a rectangle was
 * supplied, it also gives them a layer path of that rectangle's size at the origin. Other nodes
 * are left untouched. The layer receives a copy of the node's final matrix rather than the same
 * instance.
 */
package com.aspose.drawing.internal.visitors;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.bounds.BoundsHelper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encode.GeometryConverters;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.rendering3.TransformableShape;
import com.aspose.drawing.internal.uri.Nullable;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.pathmodel.CompositeNode;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.StyledPath;

public class ImageScaleProcessor implements NodeProcessor {
  protected Matrix2 bounds;
  private final Nullable<RectangleFloat> pendingNodes = new Nullable<RectangleFloat>();

  public ImageScaleProcessor(Matrix2 bounds, Nullable<RectangleFloat> pendingNodes) {
    // The matrix and the optional rectangle are taken as copies when the processor is built.
    this.bounds = bounds.copy();
    pendingNodes.copyTo(this.pendingNodes);
  }

  @Override
  public final void process(SlideObject item, RectangleFloat parentBounds, Matrix2 offset) {
    if (!TypeHelper.isInstanceOf(item, CompositeNode.class)) {
      return;
    }

    // A missing offset counts as identity, so the stored translation is used unscaled.
    if (offset == null) {
      offset = new Matrix2();
    }

    TransformableShape transformable = TypeHelper.tryCast(item, TransformableShape.class);
    if (transformable != null) {
      // The translation is scaled by the scale factors of the offset transform.
      Matrix2 transform = new Matrix2(
        bounds.getM11(), bounds.getM12(), bounds.getM21(), bounds.getM22(),
        bounds.getOffsetX() * offset.getM11(),
        bounds.getOffsetY() * offset.getM22());

      // A node without a matrix takes the new one; otherwise the new one is combined into the
      // existing matrix, with order 1 passed to multiply.
      if (transformable.getMatrix() == null) {
        transformable.setMatrix(transform);
      }
      else {
        transformable.getMatrix().multiply(transform, 1);
      }

      if (pendingNodes.hasValue()) {
        // Only the normalized width and height are kept and the position is dropped, so a 30 by 20
        // rectangle at (5, 5) yields (0, 0, 30, 20).
        RectangleF normalizedBounds = GeometryConverters.normalizeRectangleF(pendingNodes.getValue().toRectangleF());
        RectangleF defaultBounds = new RectangleF(0.0f, 0.0f, normalizedBounds.getWidth(), normalizedBounds.getHeight());
        StyledPath layer = transformable.getLayer();
        // A missing layer is created from the rectangle, while an existing one is refitted to it
        // through BoundsHelper.
        if (layer == null) {
          layer = StyledPath.fromRectangle(defaultBounds);
          transformable.setLayer(layer);
        }
        else {
          layer = BoundsHelper.transformBounds(layer, defaultBounds);
          transformable.setLayer(layer);
        }

        layer.setMatrix(transformable.getMatrix().copy());
      }
    }
  }
}
