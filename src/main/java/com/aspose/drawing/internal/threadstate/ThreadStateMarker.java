package com.aspose.drawing.internal.threadstate;

/**
 * Marker interface for types which can alter their state in current thread context.
 */
interface ThreadStateMarker {
}
