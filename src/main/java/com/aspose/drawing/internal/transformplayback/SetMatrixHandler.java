/*
 * Replaces the context's base transform with the record's matrix, so earlier world transforms no
 * longer apply.
 */
package com.aspose.drawing.internal.transformplayback;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.EmptyRecord2;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.DelegatingRecordPlayer;

public class SetMatrixHandler extends DelegatingRecordPlayer {
    @Override
    public void invokeSafely(MetaRecord entry, MetafileContext state) {
        // Any record that is not an EmptyRecord2 makes this cast throw.
        state.setBaseTransform(((EmptyRecord2) entry).getTransform().toMatrix());
    }
}
