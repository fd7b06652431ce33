/*
 * Replays a PointRecord in one of two ways, depending on whether the context currently holds a
 * clip path.
 */
package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PointRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.ProtectedRecordPlayer;

public class MoveOrLineToRecordHandler extends ProtectedRecordPlayer {

    @Override
    protected void invokeSafely(MetaRecord record, MetafileContext context) {
        PointRecord pointRecord = (PointRecord)record;
        // With a clip path, the point becomes the anchor and a new figure is opened, so later
        // segments begin a separate subpath. Without a clip path, only the path start point is
        // recorded.
        if (context.hasClipPath()) {
            context.setAnchorPoint(pointRecord.getOrigin().toPoint());
            context.getClipPath().startFigure();
        } else
            context.setPathStartPoint(pointRecord.getOrigin().toPoint());
    }

}
