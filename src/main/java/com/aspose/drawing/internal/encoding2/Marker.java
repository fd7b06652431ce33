/*
 * Empty package-private interface that declares no methods or constants.
 */
package com.aspose.drawing.internal.encoding2;

interface Marker {
}
