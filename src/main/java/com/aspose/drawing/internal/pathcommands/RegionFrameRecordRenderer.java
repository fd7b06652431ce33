/*
 * Adapts NodePainter's record playback to region-frame drawing: every record is accepted, cast to
 * StretchBltRecord and passed with the context to the subclass.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchBltRecord;
import com.aspose.drawing.internal.operators2.NodePainter;

/**
 * Plays a region-frame record: the subclass draws the frame of the record's region.
 */
public abstract class RegionFrameRecordRenderer extends NodePainter {
    protected abstract void drawRegionFrame(StretchBltRecord record, MetafileContext context);

    @Override
    public void invokeSafely(MetaRecord metaRecord, MetafileContext context) {
        drawRegionFrame((StretchBltRecord) metaRecord, context);
    }

    /**
     * Returns true for every record and context, so no record is skipped before invokeSafely runs.
     */
    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return true;
    }
}
