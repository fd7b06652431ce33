/*
 * Adds no members to SizedRecord; RgbTriplet extends it directly.
 */
package com.aspose.drawing.internal.emfplus;

public abstract class EmptyRecord extends SizedRecord
{
}
