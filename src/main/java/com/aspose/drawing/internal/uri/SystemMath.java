package com.aspose.drawing.internal.uri;

/**
 * Mathematical functions; the same functions as {@link MathUtil}.
 */
public final class SystemMath extends MathUtil
{
    private SystemMath()
    {
    }
}
