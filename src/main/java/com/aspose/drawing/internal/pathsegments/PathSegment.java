package com.aspose.drawing.internal.pathsegments;

/**
 * Specifies the interface for a path segment.
 *
 */
public interface PathSegment {
}
