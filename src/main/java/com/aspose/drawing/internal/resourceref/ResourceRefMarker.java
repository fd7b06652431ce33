package com.aspose.drawing.internal.resourceref;

/**
 * Marker interface.
 */
 interface ResourceRefMarker
{
}
