/*
 * Adds surface operations to a step node. It has integer width, height and scale with getters and
 * setters, a quality that can only be set, and a samples count that can only be read. It can fill
 * from an Image3, paint onto a bitmap through graphics, and capture a rectangle from graphics.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public interface SurfaceNode
		extends StepNode
{
	int getWidth();

	void setQuality( int param );

	int getHeight();

	void setWidth( int param );

	int getScale();

	void setHeight( int param );

	int getSamples();

	void setScale( int param );

	void fill( Image3 values );

	void paint( Image3 values, Bitmap other, Graphics graphics );

	RectangleInt capture( Graphics graphics );
}
