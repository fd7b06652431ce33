/*
 * Adds no members; groups the gray, RGB and palette background chunk variants.
 */
package com.aspose.drawing.internal.png.chunks;

public abstract class BackgroundChunk extends PngChunk
{
}
