/*
 * Declares an empty package-private interface with no methods, constants or type parameters.
 */
package com.aspose.drawing.internal.bigtiff;

interface Decoder {
}
