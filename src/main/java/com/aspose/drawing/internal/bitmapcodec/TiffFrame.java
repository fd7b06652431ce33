/*
 * Carries the state of a TIFF write between TiffEncoder calls: the image saved first, the
 * compression code kept in the photometric slot, and the encoder parameter set. copyInto and copy
 * assign the same references, so a copy shares its Image and EncoderParameters with the original.
 * A later addFrame on either one therefore rewrites the parameters both see. Equality compares all
 * three fields, with image and parameters compared through ObjectUtils.areEqual.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.Image;
import com.aspose.drawing.imaging.EncoderParameters;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class TiffFrame extends SerializableBase
{

    private Image image;

    private int photometric;

    private EncoderParameters parameters;

    public static boolean areEqual(TiffFrame first, TiffFrame second)
    {
        // Delegates to equals on the first argument, so first must not be null, while second may
        // be.
        return first.equals(second);
    }

    public Image getImage()
    {
        return image;
    }

    public void setImage(Image value)
    {
        image = value;
    }

    public int getPhotometric()
    {
        return photometric;
    }

    public void setPhotometric(int value)
    {
        photometric = value;
    }

    public EncoderParameters getParameters()
    {
        return parameters;
    }

    public void setParameters(EncoderParameters value)
    {
        parameters = value;
    }

    public void copyInto(TiffFrame target)
    {
        target.image = image;
        target.photometric = photometric;
        target.parameters = parameters;
    }

    public TiffFrame copy()
    {
        TiffFrame value = new TiffFrame();
        copyInto(value);
        return value;
    }

    private boolean matches(TiffFrame other)
    {
        return ObjectUtils.areEqual(other.image, image) && other.photometric == photometric && ObjectUtils.areEqual(other.parameters,
                parameters);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }
        else if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }
        else if (!(obj instanceof TiffFrame))
        {
            return false;
        }
        else
        {
            return matches((TiffFrame) obj);
        }
    }

    @Override
    public int hashCode()
    {
        // Image and parameters must both be set, because hashCode is called on each directly.
        return image.hashCode() | photometric | parameters.hashCode();
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    @Override
    public void CloneTo(Object value)
    {
        copyInto((TiffFrame) value);
    }
}
