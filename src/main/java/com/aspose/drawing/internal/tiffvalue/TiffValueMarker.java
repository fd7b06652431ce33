/*
 * Declares an empty package-private interface; implementing it adds no methods or behavior.
 */
package com.aspose.drawing.internal.tiffvalue;

interface TiffValueMarker {
}
