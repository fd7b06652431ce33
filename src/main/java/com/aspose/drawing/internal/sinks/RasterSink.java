/*
 * Receiver for quads and triangles, each given as four or three int values.
 */
package com.aspose.drawing.internal.sinks;

public interface RasterSink extends Marker {
    void writeQuad(int topLeft, int topRight, int bottomLeft, int bottomRight);

    void writeTriangle(int v1, int v2, int v3);
}
