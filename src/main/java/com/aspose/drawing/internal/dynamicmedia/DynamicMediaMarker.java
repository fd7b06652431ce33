package com.aspose.drawing.internal.dynamicmedia;

/**
 * Marker interface.
 */
interface DynamicMediaMarker
{
}
