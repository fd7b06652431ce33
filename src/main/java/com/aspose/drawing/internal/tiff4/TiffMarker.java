/*
 * Declares an empty package-private interface that has no members.
 */
package com.aspose.drawing.internal.tiff4;

interface TiffMarker
{
}
