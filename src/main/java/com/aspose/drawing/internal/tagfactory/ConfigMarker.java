/*
 * Declares an empty package-private interface that has no methods or constants.
 */
package com.aspose.drawing.internal.tagfactory;

interface ConfigMarker
{

}
