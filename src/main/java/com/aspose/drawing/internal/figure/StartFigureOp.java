/*
 * Declares no members; all of its behavior is inherited from NoOpRenderer.
 */
package com.aspose.drawing.internal.figure;

import com.aspose.drawing.internal.operators2.NoOpRenderer;

public class StartFigureOp extends NoOpRenderer
{

}
