/*
 * Empty interface that RasterSink and TransformSink both extend, giving them a common type.
 */
package com.aspose.drawing.internal.sinks;

public interface Marker {
}
