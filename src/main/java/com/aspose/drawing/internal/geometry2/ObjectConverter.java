package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Image;
import com.aspose.drawing.Pen;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.HatchBrush;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.graphics.BrushWrapper;
import com.aspose.drawing.internal.graphics.HatchBrushWrapper;
import com.aspose.drawing.internal.graphics.ImageAttributesWrapper;
import com.aspose.drawing.internal.graphics.ImageSource;
import com.aspose.drawing.internal.graphics.ImageWrapper;
import com.aspose.drawing.internal.graphics.PenWrapper;
import com.aspose.drawing.internal.graphics.SolidBrushWrapper;
import com.aspose.drawing.internal.graphics.StringFormatWrapper;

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

    /**
     * Wraps a public brush. Solid and hatch brushes are recorded; other kinds are not supported.
     *
     * @param brush the brush, or null
     * @return the wrapper of the brush's kind, or null
     */
    public static BrushWrapper toInternal(Brush brush)
    {
        if (brush == null)
        {
            return null;
        }
        if (brush instanceof SolidBrush)
        {
            return new SolidBrushWrapper(((SolidBrush) brush).getColor());
        }
        if (brush instanceof HatchBrush)
        {
            HatchBrush hatch = (HatchBrush) brush;
            return new HatchBrushWrapper(hatch.getHatchStyle(), hatch.getForegroundColor(), hatch.getBackgroundColor());
        }
        throw new NotImplementedException(UsageLogger.format("MetafileGraphics with " + brush.getClass().getSimpleName()));
    }

    /**
     * Copies a public string format: flags, alignments, trimming and hotkey prefix.
     *
     * @param format the format, or null
     * @return the wrapper holding the copy, or null
     */
    public static StringFormatWrapper toInternal(StringFormat format)
    {
        if (format == null)
        {
            return null;
        }
        StringFormatWrapper result = new StringFormatWrapper(format.getFormatFlags());
        result.setAlignment(format.getAlignment());
        result.setLineAlignment(format.getLineAlignment());
        result.setTrimming(format.getTrimming());
        result.setHotkeyPrefix(format.getHotkeyPrefix());
        return result;
    }
}
