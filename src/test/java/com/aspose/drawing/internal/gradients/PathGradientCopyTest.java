/*
 * Checks that copy() of a BlendPathGradient built from a path keeps its path, fill mode, blend and
 * position colours.
 */
package com.aspose.drawing.internal.gradients;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import org.junit.jupiter.api.Test;

/**
 * Copies of path gradients built from a path, as the brush conversion builds them.
 */
class PathGradientCopyTest {

    @Test
    void pathBuiltGradientsCopyTheirPathModeAndBlend() {
        GraphicsPath2 path = new GraphicsPath2();
        BlendPathGradient blend = new BlendPathGradient(path);
        blend.setFillMode(2);
        blend.setPositions(new ArgbColor[] {ArgbColor.knownColor164(), ArgbColor.knownColor164()});
        BlendPathGradient blendCopy = (BlendPathGradient) blend.copy();
        // assertSame shows the copy holds the very same path and blend objects, so a change to
        // either one shows in both gradients.
        assertSame(path, blendCopy.getPath2());
        assertEquals(2, blendCopy.getFillMode());
        assertSame(blend.getBlend(), blendCopy.getBlend());
        // Positions are compared only by content, so the array may be shared or copied.
        assertArrayEquals(blend.getPositions(), blendCopy.getPositions());

    }
}
