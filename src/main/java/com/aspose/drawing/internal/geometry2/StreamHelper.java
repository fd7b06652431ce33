/*
 * Three probes load an ICC profile from a stream and report whether it is CMYK, RGB or gray, then
 * release the profile. The first two restore the stream position afterwards; the gray probe does
 * not. The conversion methods borrow a shared stream from StreamCache and copy all of its bytes
 * into a new MemoryStream under a lock on its snapshot. They return the stream to the cache in
 * finally.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.icc2.IccProfile;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public final class StreamHelper {
    private StreamHelper() {
    }

    public static boolean hasTransparency(Stream stream) {
        boolean result = false;
        if (stream != null) {
            // The position is saved first and restored in finally. The caller's stream is back
            // where it started even if loading the profile throws.
            long position = stream.getPosition();
            try {
                final IccProfile profile = new IccProfile();
                profile.load(stream);
                result = profile.isCmyk();
                profile.release();
            } finally {
                stream.setPosition(position);
            }
        }

        return result;
    }

    /**
     * Same probe as hasTransparency, except the result is whether the profile is RGB.
     */
    public static boolean hasPalette(Stream stream) {
        boolean result = false;
        if (stream != null) {
            long position = stream.getPosition();
            try {
                final IccProfile profile = new IccProfile();
                profile.load(stream);
                result = profile.isRgb();
                profile.release();
            } finally {
                stream.setPosition(position);
            }
        }

        return result;
    }

    /**
     * No position is saved here, so the stream is left wherever profile loading stopped.
     */
    public static boolean isIndexed(Stream stream) {
        boolean result = false;
        if (stream != null) {
            final IccProfile profile = new IccProfile();
            profile.load(stream);
            result = profile.isGray();
            profile.release();
        }

        return result;
    }

    /**
     * Converts stream to {@code com.aspose.drawing.system.io.MemoryStream}.
     *
     * @param stream Stream to convert.
     * @return Converted stream.
     */
    public static Stream toMemoryStreamRequired(Stream stream) {
        return toMemoryStream(stream, false);
    }

    /**
     * With forNoRequired true, a null stream gives null. With false, which is the
     * toMemoryStreamRequired path, a null stream throws ArgumentNullException.
     */
    public static Stream toMemoryStream(Stream stream, boolean forNoRequired) {
        if (stream == null) {
            if (forNoRequired) {
                return null;
            }
            throw new ArgumentNullException("stream");
        }

        SharedStream sharedStream = null;
        MemoryStream loadedStream;

        try {
            sharedStream = StreamCache.getInstance().load(stream);
            // Locking the cached snapshot keeps other users of the same shared stream from moving
            // its position while it is rewound, copied and restored.
            synchronized (sharedStream.getSnapshot()) {
                final long position = sharedStream.getPosition();
                sharedStream.setPosition(0L);

                long remaining = sharedStream.getLength();
                loadedStream = new MemoryStream();
                // The buffer holds the whole length, so the loop normally ends after one read and
                // repeats only on short reads. A zero length skips the loop and gives an empty
                // MemoryStream.
                byte[] buffer = new byte[(int) remaining];

                while (remaining > 0) {
                    final int toRead = (int) com.aspose.drawing.internal.uri.MathUtil.min(buffer.length, remaining);
                    final int read = sharedStream.read(buffer, 0, toRead);
                    loadedStream.write(buffer, 0, read);
                    remaining -= read;
                }
                sharedStream.setPosition(position);
            }
        } finally {
            // The shared stream is given back to the cache even when the copy throws.
            StreamCache.getInstance().store(sharedStream);
        }
        return loadedStream;
    }
}
