/*
 * Declares a package-private interface with no members, so implementing it adds no behavior.
 */
package com.aspose.drawing.internal.jpeg2;

interface Marker {

}
