package com.aspose.drawing.internal.dublincore;

/**
 * Defines {@link DublinCoreMarker} interface.
 */
interface DublinCoreMarker {
}
