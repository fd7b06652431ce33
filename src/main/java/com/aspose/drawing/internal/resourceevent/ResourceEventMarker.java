package com.aspose.drawing.internal.resourceevent;

/**
 * Marker interface.
 */
 interface ResourceEventMarker
{
}
