/*
 * Maps a TransformType code to a concrete ColorTransform. LUT_3D and LUT_4D both yield a
 * LutTransform built from the main and auxiliary tags, MATRIX_TRC and MONOCHROME ignore the tags,
 * and any other code throws NotSupportedException.
 */
package com.aspose.drawing.internal.colortransform;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.icc.TagType;
import com.aspose.drawing.internal.uri.StringFormatter;

final class ColorTransformFactory
{
    private ColorTransformFactory()
    {
    }

    public static ColorTransform create(int type, TagType main, TagType aux)
    {
        switch (type) {
            case TransformType.MATRIX_TRC:
                return new MatrixTrcTransform();

            case TransformType.LUT_3D:
            case TransformType.LUT_4D:
                return new LutTransform(main, aux);

            case TransformType.MONOCHROME:
                return new GrayTrcTransform();
        }
        throw new NotSupportedException(StringFormatter.format("Not supported transformation type: {0}", new Object[]{Integer.valueOf(type)}));
    }
}
