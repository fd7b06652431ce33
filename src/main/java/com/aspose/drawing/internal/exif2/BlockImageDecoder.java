/*
 * Decodes a GIF-style stream into a GifImage. It reads the screen descriptor and the optional
 * global palette, then scans blocks until the stream ends or an unrecognised byte pair appears.
 * Blocks with a matching reader are parsed by that reader, and the first frame among them is
 * remembered; other blocks that start with 0x21 are kept as GenericExtension payloads. The image
 * is then built, given a background colour from the render context when one is set, and has its
 * frames' bounds updated under an evaluation license. Finally it receives GifOptions filled from
 * the header and the image.
 */
package com.aspose.drawing.internal.exif2;

import com.aspose.drawing.internal.allocation.DefaultContextHolder;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.LicenseProvider;
import com.aspose.drawing.internal.gif.GenericExtension;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.gifformat.GifBlock;
import com.aspose.drawing.internal.gifformat.GifBlockFactory;
import com.aspose.drawing.internal.gifformat.CodecFactory;
import com.aspose.drawing.internal.gifformat.GifBlockReader;

import com.aspose.drawing.internal.gifformat.GifScreenDescriptor;
import com.aspose.drawing.internal.gif4.GifImage;
import com.aspose.drawing.internal.gifformat.GifUtils;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.LoadedImage;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.licensing.LicenseType;
import com.aspose.drawing.internal.tiff6.GifOptions;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class BlockImageDecoder extends DefaultContextHolder implements LoadedImage {
    @Override
    public Image3 load(OffsetStream stream, RenderContext context) {
        GifScreenDescriptor header = GifScreenDescriptor.read(stream, false);
        ColorPalette2 palette = header.hasGlobalPalette() ?
                GifUtils.readPalette(stream, header.getPaletteSize()) : null;

        List<GifBlock> blocks = new List<GifBlock>();
        boolean terminated = false;
        GifFrame firstFrame = null;

        while (stream.getPosition() < stream.getLength()) {
            // With exactly one byte left, that byte alone decides terminated, and the loop then
            // exits because the position reaches the length.
            if (stream.getPosition() == stream.getLength() - 1) {
                // 59 is the trailer byte ';'
                terminated = stream.readByte() == 59;
                continue;
            }

            // A null reader sends the bytes to the extension path below instead of stopping the
            // loop.
            GifBlockReader blockReader = GifBlockFactory.findReader(stream.getStream());
            if (blockReader != null) {
                GifBlock block = blockReader.readBlock(stream, palette);
                // Only the first frame block becomes firstFrame; later frames are only added to
                // blocks.
                if (TypeHelper.isAssignable(block, GifFrame.class) && firstFrame == null) {
                    firstFrame = TypeHelper.castAs(block, GifFrame.class);
                }

                blocks.addItem(block);
            } else {
                // A short read, or a first byte other than 0x21, ends the scan; the bytes already
                // consumed stay consumed.
                byte[] marker = new byte[2];
                // 33 (0x21) introduces an extension block
                if (stream.readBytes(marker) != 2 || (marker[0] & 0xff) != 33) {
                    break;
                }

                // marker[1] is kept as the extension's label, and CodecFactory.create(0) reads the
                // data that follows it.
                byte[] payload = CodecFactory.create(0).readData(stream);
                blocks.addItem(new GenericExtension(marker[1], payload));
            }
        }

        GifImage image = GifImage.create(header,
                blocks.toArray(new GifBlock[0]), palette, terminated, firstFrame);
        // The state is cast to ArgbColor, so a non-null state of any other type throws
        // ClassCastException.
        if (context != null && context.getState() != null) {
            image.setBackgroundColor((ArgbColor) context.getState());
        }

        if (LicenseProvider.getCurrentLicense() == LicenseType.Evaluation) {
            RectangleInt r = image.createContext();
            Iterator iter = image.getFrameEnumerable().iterator();
            try {
                while (iter.hasNext()) {
                    GifFrame current = (GifFrame) iter.next();
                    current.updateBounds(r);
                }
            } finally {
                // The enumerator is disposed even if updateBounds throws.
                if (TypeHelper.isInstance(iter, Disposable.class)) {
                    ((Disposable) iter).dispose();
                }
            }
        }

        // Options are filled after the image is created because setLoopCount and setSorted read
        // values from it.
        GifOptions options = new GifOptions();
        options.setBackgroundIndex(header.getBackgroundColorIndex());
        options.setActive(terminated);
        options.setLoopCount(image.getExifData());
        options.setColorResolution(header.getColorResolution());
        options.setAspectRatio(header.getAspectRatio());
        options.setGlobalPalette(header.isSorted());
        options.setSorted(image.isActive());

        image.setGifOptions(options);
        return image;
    }
}
