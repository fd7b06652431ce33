package com.aspose.drawing.internal.gradients;

/**
 * Package-private marker interface with no members to implement.
 */
interface Paintable
{
}
