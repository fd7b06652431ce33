/*
 * Draws an image record into its destination rectangle on the Graphics surface. A wrapped raster
 * image goes straight to drawImage as a parallelogram of three corner points. Anything else is
 * cast to a metafile and rendered through MetafileRenderer with a matrix mapping the source
 * rectangle onto the destination. During that rendering the surface is clipped to the destination,
 * and afterwards the transform and clip are restored. Image attributes are selected only when the
 * record carries a real attributes id.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.CombineMode;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.drawing.ColorRecordPlayer;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.emf2.DrawImageRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.graphics.ImageSource;
import com.aspose.drawing.internal.graphics.ImageWrapper;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.lang.Operators;
import com.aspose.drawing.internal.metafile.render.MetafileRenderer;

public class ImageRecordHandler extends ColorRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public ImageRecordHandler()
	{
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void playColorRecord(DrawImageRecord image, RenderContext s)
	{
		Graphics g = (Graphics)s.getSurface();
        final ImageSource emfImage = s.getImage();
        ImageAttributes imageAttributes = null;
        
        // The mask compares the id as unsigned, so a stored int of -1 matches 0xFFFFFFFF and
        // leaves imageAttributes null.
        if ((image.getImageAttributesId() & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
        	// Selecting by id stores the attributes in the context, and they are read back on the
        	// next line.
        	s.selectImageAttributes((int)image.getImageAttributesId());
        	imageAttributes = s.getImageAttributes();
        }

        final RectangleF destRect = image.getRectData().toNativeRect();
        final RectangleF srcRect = image.getSrcRect().toNativeRect();
        
        // A raster image takes the upper-left, upper-right and lower-left corners of the
        // destination, which is the three-point parallelogram form of drawImage.
        if (Operators.isInstance(emfImage, ImageWrapper.class))
        {
        	g.drawImage(((ImageWrapper)emfImage).getImage(), new PointF[]
                {
                    destRect.getLocation(),
                    new PointF(destRect.getRight(), destRect.getTop()),
                    new PointF(destRect.getLeft(), destRect.getBottom())
                },
                    srcRect, image.getSrcUnit(), imageAttributes);
        }
        else
        {
        	// The same three corners as the raster branch, used here to build a mapping matrix
        	// instead.
        	PointF[] destPoints =
            {
                new PointF(destRect.getLeft(), destRect.getTop()),
                new PointF(destRect.getRight(), destRect.getTop()),
                new PointF(destRect.getLeft(), destRect.getBottom())
            };

            // The matrix maps srcRect onto the parallelogram. For example, source 0,0,100,50 onto
            // destination 10,10,200,100 scales both axes by 2 and shifts by 10,10.
            Matrix mat = new Matrix(srcRect, destPoints);

            // clip to the destination and render the metafile into it
            Region oldClip = g.getClip();
            Matrix oldTransform = g.getTransform();
            // Intersecting with the destination keeps metafile output from spilling outside its
            // rectangle.
            g.setClip(destRect, CombineMode.Intersect);

            try
            {
                MetafileRenderer renderer = MetafileRenderer.create((Metafile2)emfImage);
                renderer.prepareBitmap(s.getBitmap());
                renderer.renderTo(g, mat);
            }
            finally
            {
                // The renderer changes the transform too; it is restored first, so the saved
                // clip is set back in the coordinates it was read in.
                g.setTransform(oldTransform);
                // Replace puts back exactly the clip saved before the intersection.
                g.setClip(oldClip, CombineMode.Replace);
            }
        }
    }
}
