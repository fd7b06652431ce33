package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.internal.geometry2.Matrix2;

/**
 * A path segment whose points can be moved in place by a matrix.
 */
public interface Transformable
{
	/**
	 * Transforms the points of this segment in place.
	 *
	 * @param transformMatrix the matrix to apply
	 */
	void applyTransform(Matrix2 transformMatrix);
}
