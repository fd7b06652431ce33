/*
 * Declares an empty package-private interface that carries no members.
 */
package com.aspose.drawing.internal.xmpcolor;

interface ColorValue
{
}
