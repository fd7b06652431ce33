package com.aspose.drawing.internal.gif;

/**
 * Interface for GIF extension blocks.
 */
interface ExtensionBlock
{
}
