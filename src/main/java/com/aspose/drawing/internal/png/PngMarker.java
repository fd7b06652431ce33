/*
 * Declares an empty package-private marker interface with no members.
 */
package com.aspose.drawing.internal.png;

interface PngMarker {}
