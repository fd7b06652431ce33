/*
 * Plays back a record that changes the world transform by switching on its mode and updating the
 * context's base transform. Mode 1 resets it to identity. Modes 2 and 3 multiply the record's
 * matrix into the current one, prepended or appended. Mode 4 replaces it outright. Other modes
 * change nothing.
 */
package com.aspose.drawing.internal.transformplayback;

import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ModifyWorldTransformRecord;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.operators2.DelegatingRecordPlayer;

public class MatrixOpHandler extends DelegatingRecordPlayer {
    @Override
    public void invokeSafely(MetaRecord entry, MetafileContext state) {
        // The cast throws ClassCastException for any record that is not a
        // ModifyWorldTransformRecord.
        ModifyWorldTransformRecord matrixEntry = (ModifyWorldTransformRecord) entry;

        switch ((int) matrixEntry.getMode()) {
            case 0x01:
                state.setBaseTransform(new Matrix());
                break;
            case 0x02:
                Matrix currentMatrix = state.getBaseTransform();
                // order 0: prepend
                currentMatrix.multiply(matrixEntry.getTransform().toMatrix(), 0);
                break;
            case 0x03:
                Matrix updatedMatrix = state.getBaseTransform();
                // order 1: append
                updatedMatrix.multiply(matrixEntry.getTransform().toMatrix(), 1);
                break;
            case 0x04:
                state.setBaseTransform(matrixEntry.getTransform().toMatrix());
                break;
            // An unrecognised mode is skipped without an error, so the transform stays as it was.
            default:
                break;
        }
    }
}
