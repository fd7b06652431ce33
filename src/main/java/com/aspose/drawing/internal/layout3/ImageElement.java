package com.aspose.drawing.internal.layout3;

import com.aspose.drawing.Image;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Leaf which represents raw image as a layout node of the model.
 */
public class ImageElement extends Element2 {
    private final Image image;
    private byte[] imageData;

    public ImageElement(Image image, Margin margin) {
        this.image = image;
        setMargin(margin);
    }

    @Override
    public SizeF getSize() {
        // Reported size is the image size plus margins on every side.
        return new SizeF(
                image.getSize().getWidth() + getMargin().getLeft() + getMargin().getRight(),
                image.getSize().getHeight() + getMargin().getTop() + getMargin().getBottom());
    }

    @Override
    public SlideObject[] getDrawables() {
        return new SlideObject[]{getImageData()};
    }

    /**
     * Converts the raw image to a slide at the element's current location; the encoded image is
     * cached after the first call.
     */
    public Slide getImageData() {
        if (imageData == null) {
            MemoryStream ms = new MemoryStream();
            try {
                if (image.getRawFormat() == ImageFormat.getBmp()) {
                    // BMP is sized at 4 bytes per pixel plus 250 bytes, e.g. 100x50 gives 20,250
                    // bytes.
                    ms.setCapacity(image.getWidth() * image.getHeight() * 4 + 250);
                } else {
                    // Other formats start from one byte per pixel as an initial capacity.
                    ms.setCapacity(image.getWidth() * image.getHeight());
                }

                image.save(ms.toOutputStream(), image.getRawFormat().getTypeCode());
                ms.flush();
                imageData = ms.toArray();
            } finally {
                // The stream is disposed even when saving fails.
                ms.dispose();
            }
        }

        Margin m = getMargin();
        PointF l = getLocation();
        // Location is read on every call, so the slide follows the element's latest move.
        PointF slideLocation = new PointF(l.getX() + m.getLeft(), l.getY() + m.getTop());
        return new Slide(slideLocation, Size.to_SizeF(image.getSize()), imageData);
    }
}
