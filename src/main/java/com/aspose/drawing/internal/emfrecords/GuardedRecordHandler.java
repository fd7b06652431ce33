/*
 * Filters comment events so the pipeline base sees only public comments.
 */
package com.aspose.drawing.internal.emfrecords;

import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public abstract class GuardedRecordHandler extends com.aspose.drawing.internal.operators2.PipelineRenderer
{
    protected GuardedRecordHandler(RecordHandler h)
    {
        super(h);
    }

    @Override
    public void onEvent(EmfComment r, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        PublicComment public_comment = TypeHelper.as(r, PublicComment.class);
        // TypeHelper.as yields null for any other comment type, and such comments are dropped
        // without reaching the base hook.
        if (public_comment != null)
        {
            super.onEvent(r, context);
        } 
    }
}
