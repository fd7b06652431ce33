/*
 * Common base for ClipEffect and TransformEffect, which change Graphics state instead of drawing.
 */
package com.aspose.drawing.internal.effects;

public abstract class GraphicsStateEffect extends RasterEffect
{
}
