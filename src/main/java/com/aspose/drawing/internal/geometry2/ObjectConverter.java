package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Image;
import com.aspose.drawing.Pen;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.graphics.ImageAttributesWrapper;
import com.aspose.drawing.internal.graphics.ImageSource;
import com.aspose.drawing.internal.graphics.ImageWrapper;
import com.aspose.drawing.internal.graphics.PenWrapper;

/**
 * Converts the public drawing objects to the wrappers that a GraphicsWrapper takes. A null
 * argument gives null, so an omitted optional object stays omitted.
 */
public final class ObjectConverter
{
    private ObjectConverter()
    {
    }

    /**
     * Wraps a public pen.
     *
     * @param pen the pen, or null
     * @return the wrapper holding the pen, or null
     */
    public static PenWrapper toInternal(Pen pen)
    {
        return pen == null ? null : new PenWrapper(pen);
    }

    /**
     * Wraps a public image.
     *
     * @param image the image, or null
     * @return the wrapper holding the image, or null
     */
    public static ImageSource toInternal(Image image)
    {
        return image == null ? null : new ImageWrapper(image);
    }

    /**
     * Wraps public image attributes.
     *
     * @param attributes the attributes, or null
     * @return the wrapper holding the attributes, or null
     */
    public static ImageAttributesWrapper toInternal(ImageAttributes attributes)
    {
        return attributes == null ? null : new ImageAttributesWrapper(attributes);
    }
}
