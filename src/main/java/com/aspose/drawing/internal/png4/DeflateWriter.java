/*
 * Compresses pixel bytes with a java.util.zip Deflater into a target Stream, as the end of a
 * renderer chain that forwards nothing further. drawImage pushes each data array through a
 * DeflaterOutputStream layered over the target, and flushAll and dispose move the compressed bytes
 * on to the target. getValue and setValue snapshot and restore the target's own state when the
 * target is a ValueHolder, and setValue rebuilds the compressing wrapper around it. setValue
 * ignores objects that did not come from getValue.
 */
package com.aspose.drawing.internal.png4;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.holders.ValueHolder;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.io.Stream;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class DeflateWriter implements ValueHolder, ImageRenderer, Disposable {
    private final Stream target;
    /**
     * This writer owns the deflater: the wrapper does not end a Deflater it did not create, so
     * dispose ends it explicitly.
     */
    private final Deflater deflater;
    private OutputStream output;

    public DeflateWriter(final Stream output, final int compressionLevel) {
        int level = compressionLevel;

        // Level 10 is outside the Deflater range; use 5 instead
        if (level == 10) {
            level = 5;
        }

        this.deflater = new Deflater(level);
        // The buffer size is 8096 bytes. This constructor leaves sync flushing off, so a flush
        // passes on only the bytes the deflater has already emitted.
        this.output = new DeflaterOutputStream(output.toOutputStream(), deflater, 8096);
        this.target = output;
    }

    /**
     * The compressing stream is flushed before the target so that whatever it has emitted reaches
     * the target first.
     */
    public void flushAll() {
        try {
            output.flush();
        } catch (IOException ex) {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(ex.getMessage(), ex);
        }

        target.flush();
    }

    @Override
    public void drawImage(RectangleInt rect, byte[] data, IntPoint startPoint, IntPoint endPoint) {
        try {
            output.write(data, 0, data.length);
        } catch (IOException ex) {
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(ex.getMessage(), ex);
        }
    }

    @Override
    public void drawImageWithOptions(RectangleInt rect, byte[] data, IntPoint startPoint, IntPoint endPoint,
            RenderContext context) {
        throw new NotSupportedException();
    }

    @Override
    public final Object getValue() {
        // Only the target's state is captured; the deflater's internal state is not part of the
        // snapshot.
        Object saved = null;
        if (TypeHelper.isOfType(target, ValueHolder.class)) {
            final ValueHolder holder = (ValueHolder) target;
            saved = holder.getValue();
        }

        final DeflateState state = new DeflateState();
        state.setSavedState(saved);
        return state;
    }

    @Override
    public final void setValue(final Object value) {
        final DeflateState state = TypeHelper.cast(value, DeflateState.class);
        if (state == null) {
            return;
        }

        if (target instanceof ValueHolder) {
            final ValueHolder holder = (ValueHolder) target;
            holder.setValue(state.getSavedState());
        }
        // The new wrapper shares the same Deflater, so compression carries on from its current
        // state instead of starting a fresh stream. The previous wrapper is dropped without being
        // closed.
        output = new DeflaterOutputStream(target.toOutputStream(), deflater, 8096);
    }

    @Override
    public void dispose() {
        // Closing the wrapper finishes the deflate stream and writes out the remaining compressed
        // data before the deflater is ended below.
        if (output != null) {
            try {
                output.flush();
                output.close();
            } catch (IOException ex) {
                deflater.end();
                target.close();
                throw new com.aspose.drawing.internal.Exceptions.IO.IOException(ex.getMessage(), ex);
            }
        }
        deflater.end();
        // The target is flushed and closed here; if closing the compressed stream threw an
        // IOException, it is closed and the error is reported instead.
        target.flush();
        target.close();
    }

    /**
     * Holds the target's opaque state, which stays null when the target is not a ValueHolder.
     */
    private static class DeflateState {
        private Object savedState;

        public final Object getSavedState() {
            return savedState;
        }

        public final void setSavedState(Object value) {
            savedState = value;
        }
    }
}
