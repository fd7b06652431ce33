/*
 * Declares an empty abstract class with no members and no behavior.
 */
package com.aspose.drawing.internal.fontbase;

public abstract class FontBase
{
}
