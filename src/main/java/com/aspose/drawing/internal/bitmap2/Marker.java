/*
 * Package-private interface with an empty body; it declares no members.
 */
package com.aspose.drawing.internal.bitmap2;

interface Marker {
}
