/*
 * Declares an empty package-private marker interface that adds no members or behavior.
 */
package com.aspose.drawing;

interface ImageMarker
{
}
