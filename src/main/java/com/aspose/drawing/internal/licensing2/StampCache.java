/*
 * Keeps a process-wide table, guarded by one lock, that maps caller keys to StampCache entries.
 * Each entry wraps a LinePatternRenderer, and the encode overloads forward to it. attach finds the
 * root Image3 of a value and verifies the Envelope in its user data. It then draws the envelope's
 * text into a bordered black-and-white bitmap and packs it to one bit per pixel to build the
 * renderer, using a default renderer when any step fails. find and detach read and remove entries.
 */
package com.aspose.drawing.internal.licensing2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.icons.Bw1BppIndexedPainter;
import com.aspose.drawing.internal.icons.LinePatternRenderer;
import com.aspose.drawing.internal.icons.RegionCache;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.Image2;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.StringFormatter;

public class StampCache {

    /**
     * Shared by all threads; every put, get and remove goes through lock.
     */
    private static final Hashtable2 cache = new Hashtable2();
    private static final Object lock = new Object();

    private final LinePatternRenderer payload;
    private final Object source;
    /**
     * Is 0 for every instance, because attach passes 0 and the public constructor leaves the
     * default.
     */
    private int mode;

    /**
     * The entry has no source object, so renderToBytes receives null and mode 0.
     */
    public StampCache(LinePatternRenderer payload) {
        this.payload = payload;
        source = null;
    }

    private StampCache(LinePatternRenderer payload, Object source, int mode) {
        this.payload = payload;
        this.source = source;
        this.mode = mode;
    }

    /**
     * Replaces any earlier entry for key. A null value, or no root image or no valid envelope,
     * still stores an entry with a default renderer, so find returns one for this key afterwards.
     */
    public static void attach(Object key, Object value) {
        LinePatternRenderer payload = null;
        Object source;
        int mode = 0;
        if (value != null) {
            Image3 image = findRoot(value);
            if (image != null) {
                source = image.getUserData();
                payload = buildPayload(TypeHelper.<Envelope>asType(source, Envelope.class));
            } else {
                source = null;
            }
        } else {
            source = null;
        }

        if (payload == null) {
            payload = new LinePatternRenderer();
        }

        StampCache entry = new StampCache(payload, source, mode);
        // Only the table update holds the lock; buildPayload has already run.
        synchronized (lock) {
            cache.put(key, entry);
        }
    }

    public static StampCache find(Object key) {
        synchronized (lock) {
            return (StampCache) cache.get(key);
        }
    }

    public static void detach(Object key) {
        synchronized (lock) {
            cache.remove(key);
        }
    }

    /**
     * Verifies the envelope the same way PayloadReader does and decodes the text. It draws the
     * text in black on a white width-by-height bitmap with a one-pixel border and wraps the packed
     * bits in a LinePatternRenderer. Returns null when any check fails.
     */
    private static LinePatternRenderer buildPayload(Envelope envelope) {
        LinePatternRenderer result = null;
        if (envelope != null) {
            int[] parts = {1193222, 9068029, 2, 157404678, 3, 67885733, 1024, 863};

            int checksum = parts[1] * parts[2] + 1 + parts[0];
            int checksum2 = parts[3] / parts[4];
            int checksum3 = parts[5] - parts[6] + parts[7];
            int expected = checksum ^ checksum2 ^ checksum3;
            // integrity check of the envelope
            if ((envelope.hashCode() ^ expected) == envelope.checksum) {
                Object[] arr = TypeHelper.<Object[]>asType(envelope.data, Object[].class);
                int kind = envelope.kind;
                // This is the same layout readConfig accepts: kind 1 and byte[], Float, Integer,
                // Integer in slots 0 to 3.
                if (arr != null && arr.length > 3 && kind == 1
                        && TypeHelper.isType(arr[0], byte[].class)
                        && TypeHelper.isType(arr[1], Float.class)
                        && TypeHelper.isType(arr[2], Integer.class)
                        && TypeHelper.isType(arr[3], Integer.class)) {
                    int key = 417;
                    byte[] encText = TypeHelper.<byte[]>castTo(arr[0], byte[].class);
                    byte[] text = new byte[encText.length];
                    for (int x = 0; x < encText.length; x++) {
                        // The cast back to byte keeps only the low eight bits, so only key's low
                        // byte affects the decoded text.
                        text[x] = (byte) ((encText[x] & 0xFF) ^ key);
                    }
                    String content = ByteEncoder.getDefault().decode(text, 0, text.length);

                    float fontSize = TypeHelper.convertTo(arr[1], float.class).floatValue();
                    int width = TypeHelper.convertTo(arr[2], int.class).intValue();
                    int height = TypeHelper.convertTo(arr[3], int.class).intValue();
                    // Checked after decoding, so bytes that decode to an empty string are rejected
                    // just like a zero size.
                    if (content.length() > 0 && fontSize > 0 && width > 0 && height > 0) {
                        // Turning the platform line separator into a newline first makes text
                        // written with either form split into the same lines.
                        String[] lines = StringFormatter.split(StringFormatter.replace(content, Environment.getLineSeparator(), "\n"), new char[]{'\n'});
                        String fontName = "Arial";
                        int alignment = 1;
                        int lineSpace = 1;
                        // Here slot 4 holds the font name, decoded with the same XOR. Slots 5 and
                        // 6 give the StringFormat alignment and the vertical placement code, each
                        // defaulting to 1.
                        if (arr.length >= 5 && TypeHelper.isType(arr[4], byte[].class)) {
                            byte[] encFont = TypeHelper.<byte[]>castTo(arr[4], byte[].class);
                            byte[] decFont = new byte[encFont.length];
                            for (int x = 0; x < encFont.length; x++) {
                                decFont[x] = (byte) ((encFont[x] & 0xFF) ^ key);
                            }
                            fontName = ByteEncoder.getDefault().decode(decFont, 0, decFont.length);
                        }
                        if (arr.length >= 6 && TypeHelper.isType(arr[5], Integer.class)) {
                            alignment = TypeHelper.convertTo(arr[5], int.class).intValue();
                        }
                        if (arr.length >= 7 && TypeHelper.isType(arr[6], Integer.class)) {
                            lineSpace = TypeHelper.convertTo(arr[6], int.class).intValue();
                        }
                        Bitmap image = new Bitmap(width, height);
                        try {
                            Graphics graphics = Graphics.fromImage(image);
                            try {
                                graphics.setTextRenderingHint(1);
                                graphics.clear(Color.getWhite());
                                Font f = new Font(fontName, fontSize, 0, 3);
                                try {
                                    // The summed height places the whole block vertically, and
                                    // sizes is kept so each line can be stepped down in turn.
                                    double textHeight = 0;
                                    SizeF[] sizes = new SizeF[lines.length];
                                    for (int i = 0; i < lines.length; i++) {
                                        SizeF size = graphics.measureString(lines[i], f);
                                        sizes[i] = size;
                                        textHeight += size.getHeight();
                                    }
                                    StringFormat stringFormat = new StringFormat();
                                    stringFormat.setAlignment(alignment);
                                    double top = 0;
                                    // Code 1 centres the block, 2 puts it at the bottom and any
                                    // other value leaves it at the top. Example: height 100 with
                                    // two 12-pixel lines gives textHeight 24, so top is 38 for
                                    // code 1 and 76 for code 2. Text taller than the bitmap gives
                                    // a negative top.
                                    switch (lineSpace) {
                                        case 1: {
                                            top = (height - textHeight) / 2;
                                            break;
                                        }
                                        case 2: {
                                            top = height - textHeight;
                                            break;
                                        }
                                    }
                                    SolidBrush brush = new SolidBrush(Color.getBlack());
                                    try {
                                        for (int i = 0; i < lines.length; i++) {
                                            // Each line gets a full-width rectangle one line tall,
                                            // so stringFormat aligns each line horizontally on its
                                            // own.
                                            RectangleFloat rect = new RectangleFloat(0, (float) top, width, sizes[i].getHeight());
                                            top += sizes[i].getHeight();
                                            graphics.drawString(lines[i], f, brush,
                                                    rect.toRectangleF(), stringFormat);
                                        }
                                    } finally {
                                        brush.dispose();
                                    }
                                } finally {
                                    f.dispose();
                                }
                                Pen pen = new Pen(Color.getBlack(), 1);
                                try {
                                    // Width-1 and height-1 keep the right and bottom edges of the
                                    // border inside the bitmap.
                                    graphics.drawRectangle(pen, 0, 0, width - 1, height - 1);
                                } finally {
                                    pen.dispose();
                                }
                            } finally {
                                graphics.dispose();
                            }
                            // Packing must happen before image is disposed in the outer finally,
                            // because packBits reads its pixels.
                            Bw1BppIndexedPainter canvas = new Bw1BppIndexedPainter();
                            canvas.setPixelData(packBits(image, width, height));
                            canvas.setWidth(width);
                            canvas.setHeight(height);
                            result = new LinePatternRenderer(canvas);
                        } finally {
                            image.dispose();
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Packs pixels row by row into one continuous bit stream, lowest bit first, with no padding at
     * the end of a row. The buffer holds ceil(width*height/8) bytes.
     */
    private static byte[] packBits(Bitmap image, int width, int height) {
        byte[] data = new byte[(width * height + 7) / 8];
        BitmapData bd = image.lockBits(new RectangleInt(0, 0, width, height).toRectangle(), 1, 139273);
        try {
            int bitPos = 0;
            byte value = 0;
            int dataPos = 0;
            int mask = 8;
            for (int y = 0; y < height; y++) {
                int rowOffset = y * bd.getStride();
                int offset = 0;
                for (int x = 0; x < width; x++) {
                    int argb = bd.getScan0()[rowOffset + offset];
                    offset += 4;
                    // every pixel that is not white sets its bit
                    if (argb != (-1)) {
                        // Only a value of exactly -1, with all 32 bits set, leaves the bit clear,
                        // so near-white antialiased pixels are set as well.
                        value |= (byte) (1 << bitPos);
                    }
                    bitPos++;
                    // Flushes a byte after eight bits or at the very last pixel. Example: a 3 by 3
                    // bitmap has 9 pixels in 2 bytes; the eighth pixel completes byte 0, and the
                    // ninth is flushed alone in bit 0 of byte 1.
                    if (bitPos > 7 || ((x == width - 1) && (y == height - 1))) {
                        data[dataPos++] = value;
                        value = 0;
                        bitPos = 0;
                    }
                }
            }
        } finally {
            image.unlockBits(bd);
        }
        return data;
    }

    /**
     * Climbs getContainer to the topmost Image3 and returns that image itself, whereas
     * PayloadReader.findRootObject returns its user data. Returns null when asType yields no
     * Image3.
     */
    private static Image3 findRoot(Object particle) {
        Image3 result=TypeHelper.<Image3>asType(particle, Image3.class);
        if (result!=null) {
            while (result.getContainer() != null) {
                if (result.getContainer() != null) {
                    result = result.getContainer();
                }
            }
        }
        return result;
    }

    /**
     * The overloads differ only in the target buffer, and each forwards to payload. Only the
     * byte[] form also passes source and mode.
     */
    public final void encode(Image2 image2d, RectangleInt boundary, IntStreamCollection output, ColorPalette2 palette, RegionCache regions) {
        payload.renderToSurface(output, boundary, image2d, palette, regions);
    }

    /**
     * Wrapping the plain array sends it down the same renderToSurface path as a stream collection.
     */
    public final void encode(Image2 image2d, RectangleInt boundary, int[] output, ColorPalette2 palette, RegionCache regions) {
        payload.renderToSurface(new IntArrayWrapper(output), boundary, image2d, palette, regions);
    }

    public void encode(Image2 image2d, RectangleInt boundary, long[] output, ColorPalette2 palette, RegionCache regions) {
        payload.renderToLongs(output, boundary, image2d, palette, regions);
    }

    public void encode(Image2 image2d, RectangleInt boundary, byte[] output, ImageCreateOptions param, RegionCache regions) {
        payload.renderToBytes(output, param, boundary, image2d, regions, source, mode);
    }

    public void encode(Bitmap bmp, ColorPalette2 palette, RegionCache regions) {
        payload.drawBitmap(bmp, palette, regions);
    }
}
