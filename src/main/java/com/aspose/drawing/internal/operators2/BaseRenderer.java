/*
 * Abstract operator subclass that adds no members to its base.
 */
package com.aspose.drawing.internal.operators2;

public abstract class BaseRenderer extends com.aspose.drawing.internal.graphicsstate.AbstractOperator
{
}
