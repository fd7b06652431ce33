/*
 * Declares an empty package-private interface with no members.
 */
package com.aspose.drawing.internal.xmpfont;

interface FontMarker
{
}
