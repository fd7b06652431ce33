/*
 * Changes the world transform of the Graphics that an effect draws through. draw converts the
 * stored Matrix2 to a Matrix. In mode 0 it replaces the current transform, after disposing the
 * matrix that getTransform returns; in any other mode it multiplies the new matrix in using the
 * stored matrix order. It disposes the converted matrix afterwards.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.convert.MatrixConverter;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.RasterImage;

public class TransformEffect extends GraphicsStateEffect
{
    private Matrix2 matrixData;
    private int transformMode;
    private int matrixOrder;

    public TransformEffect()
    {
    }

    /**
     * Passes the source's matrix data to a new Matrix2 and copies the two int settings by value.
     */
    public TransformEffect(TransformEffect source)
    {
        matrixData = new Matrix2(source.matrixData);
        transformMode = source.transformMode;
        matrixOrder = source.matrixOrder;
    }

    public final Matrix2 getMatrixData()
    {
        return matrixData;
    }

    public final void setMatrixData(Matrix2 value)
    {
        matrixData = value;
    }

    public final int getTransformMode()
    {
        return transformMode;
    }

    public final void setTransformMode(int value)
    {
        transformMode = value;
    }

    public final int getMatrixOrder()
    {
        return matrixOrder;
    }

    public final void setMatrixOrder(int value)
    {
        matrixOrder = value;
    }


    @Override
    protected void draw(RasterImage raster, Bitmap bmp, Graphics g)
    {
        Matrix matrix = MatrixConverter.toMatrix(matrixData); 

        // replace or multiply
        if (transformMode == 0)
        {
            g.getTransform().dispose();
            g.setTransform(matrix);
        }
        else
        {
            g.multiplyTransform(matrix, matrixOrder);
        }
        matrix.dispose();
    }

}
