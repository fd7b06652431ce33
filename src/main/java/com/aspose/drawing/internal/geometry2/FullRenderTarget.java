package com.aspose.drawing.internal.geometry2;

/**
 * Provides block rendering capabilities
 */
public interface FullRenderTarget extends BlockRenderer, ArrayRenderTarget {

}
