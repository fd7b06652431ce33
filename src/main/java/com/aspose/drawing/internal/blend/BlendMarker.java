/*
 * Declares an empty package-private marker interface with no members.
 */
package com.aspose.drawing.internal.blend;

interface BlendMarker {
}
