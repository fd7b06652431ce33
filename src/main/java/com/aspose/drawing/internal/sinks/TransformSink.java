/*
 * Receiver for transform steps: a Size2D scale, a Vector2D offset and an AffineMatrix, plus a
 * reset call. It extends Marker.
 */
package com.aspose.drawing.internal.sinks;

import com.aspose.drawing.internal.geometry4.AffineMatrix;
import com.aspose.drawing.internal.geometry4.Size2D;
import com.aspose.drawing.internal.geometry4.Vector2D;

public interface TransformSink extends Marker {
    void applyScale(Size2D scale);

    void applyOffset(Vector2D offset);

    void applyMatrix(AffineMatrix matrix);

    void reset();
}
