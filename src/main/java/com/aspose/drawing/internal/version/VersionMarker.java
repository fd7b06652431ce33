package com.aspose.drawing.internal.version;

/**
 * Marker interface.
 */
 interface VersionMarker
{
}
