/*
 * Builds a group that draws a metafile pattern as one tile. The pattern bytes are rendered once
 * into a 21600-unit square and cached by the hash of the bytes. The result is wrapped in a new
 * group whose matrix places and scales that square onto the pattern's location and size.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.bitmapcodec.RelativeMargins;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;

public class TilingBrushFactory {
    private final Hashtable2 cache = new Hashtable2();

    public TransformedCanvas createTilingBrush(Slide pattern,
                                               FlagHolder useConversion) {
        final int RESOLUTION = 21600;
        int hash = RelativeMargins.computeHash(pattern.getData(), null);
        // Lookups go by the hash alone. A cached group is shared by every tile built from it, and
        // useConversion only matters when rendering.
        Object cached = this.cache.get(hash);
        TransformedCanvas group;
        if (cached != null) {
            group = (TransformedCanvas) cached;
        } else {
            group = MetafileRecorder.renderBytes(pattern.getData(),
                    new SizeF(RESOLUTION, RESOLUTION), useConversion);
            this.cache.put(hash, group);
        }

        TransformedCanvas tileGroup = new TransformedCanvas();
        tileGroup.addChild(group);

        RectangleF canvasSize = new RectangleF(0.0f, 0.0f, RESOLUTION,
                RESOLUTION);
        // Non-empty margins shrink the square and clip the tile to the smaller rectangle, which
        // then sets the scale.
        if (!RelativeMargins.isNullOrZero(pattern.getHyperlink())) {
            pattern.getHyperlink().applyToRectangleF(canvasSize)
                    .CloneTo(canvasSize);
            StyledPath tilingPath = StyledPath.fromRectangle(canvasSize);
            tileGroup.setLayer(tilingPath);
        }

        Matrix2 mx = new Matrix2();
        tileGroup.setMatrix(mx);

        mx.translate(pattern.getLocation().getX(),
                pattern.getLocation().getY(), 0);
        // Without margins, a 100 by 50 pattern scales by 100/21600 and 50/21600.
        mx.scale(pattern.getSize().getWidth() / canvasSize.getWidth(),
                pattern.getSize().getHeight() / canvasSize.getHeight(), 0);
        mx.translate(-canvasSize.getX(), -canvasSize.getY(), 0);

        tileGroup.setTransform(pattern.getEffects());
        return tileGroup;
    }

}
