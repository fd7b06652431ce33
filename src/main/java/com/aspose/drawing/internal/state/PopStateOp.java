/*
 * Declares no members; all of its behavior is inherited from SilentRenderer.
 */
package com.aspose.drawing.internal.state;

import com.aspose.drawing.internal.operators2.SilentRenderer;

public class PopStateOp extends SilentRenderer {}
