/*
 * An empty, package-private marker interface with no members.
 */
package com.aspose.drawing.internal.pathresource2;

interface PathResourceMarker
{
}
