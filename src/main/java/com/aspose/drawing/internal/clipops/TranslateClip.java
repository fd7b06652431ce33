/*
 * Shifts the metafile clip region by a record's translation, expressed in transformed coordinates.
 */
package com.aspose.drawing.internal.clipops;

import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.TranslateRecord;

public class TranslateClip extends com.aspose.drawing.internal.operators2.DelegatingPainter
{
    public TranslateClip()
    {
    }

    @Override
    protected void invokeSafely(MetaRecord r, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        TranslateRecord translate = (TranslateRecord)r;

        Matrix transform = context.getWorldTransform();
        transform.multiply(context.getCombinedTransform());

        // Only the linear part of the transform is used, with elements 0 to 3 and no offset terms.
        // For example, a translation of (10, 5) with elements [2, 0, 0, 3, ...] gives dx = 10*2 +
        // 5*0 = 20 and dy = 5*3 + 10*0 = 15.
        float dx = translate.getTranslation().getX()*transform.getElements()[0] + 
                   translate.getTranslation().getY()*transform.getElements()[2];
        float dy = translate.getTranslation().getY()*transform.getElements()[3] + 
                   translate.getTranslation().getX()*transform.getElements()[1];

        context.getMetaRegion().translate(dx, dy);
    }
}
