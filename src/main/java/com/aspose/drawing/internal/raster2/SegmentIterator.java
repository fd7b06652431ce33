/*
 * Walks the color stops of a GradientData in pairs and passes each segment's two colors and its
 * start and end positions to a callback. It runs forward from position 0, or, when clockwise,
 * backward from the last stop at position 1. Explicit offsets are used when present; otherwise the
 * range is split evenly across the stops. Both paths need at least two stops.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public class SegmentIterator {
    private final GradientData path;
    private final float startValue;
    private final int startIndex;
    private final int step;

    /**
     * Clockwise starts at the last stop with value 1 and steps by -1; otherwise the walk starts at
     * stop 0 with value 0 and steps by +1.
     */
    public SegmentIterator(GradientData path, boolean clockwise) {
        super();
        this.path = path;
        this.startValue = (clockwise ? 1.0f : 0.0f);
        this.startIndex = clockwise ? (path.getStops().length - 1) : 0;
        this.step = (clockwise ? -1 : 1);
    }

    /**
     * The first segment starts at startValue rather than at the first offset, and segments whose
     * end equals their start are skipped. Forward with offsets [0, 0.5, 1] gives (stop0, stop1, 0,
     * 0.5) and (stop1, stop2, 0.5, 1); clockwise gives (stop2, stop1, 1, 0.5) and (stop1, stop0,
     * 0.5, 0).
     */
    public final void forEachSegment(SegmentCallback fn) {
        if (this.path.getOffsets() == null) {
            this.forEachSegmentUniform(fn);
        } else {
            int last = this.startIndex + this.step * (this.path.getStops().length - 1);
            int index = this.startIndex;
            float start = this.startValue;
            do {
                final int next = index + this.step;
                final float end = this.path.getOffsets()[next];
                if (end != start) {
                    fn.invoke(this.path.getStops()[index], this.path.getStops()[next], start, end);
                }
                index = next;
                start = end;
            }
            while (index != last);
        }
    }

    private void forEachSegmentUniform(SegmentCallback fn) {
        // last stops one pair early so that the final call ends exactly at 1 - startValue instead
        // of a summed float. With 3 stops forward the step is 0.5, giving (0, 0.5) and (0.5, 1.0);
        // with 2 stops the loop is skipped.
        final float step = this.step * 1.0f / (this.path.getStops().length - 1);
        final int last = this.startIndex + this.step * (this.path.getStops().length - 2);
        int index = this.startIndex;
        float start = this.startValue;
        while (index != last) {
            final int next = index + this.step;
            final float end = start + step;
            fn.invoke(this.path.getStops()[index], this.path.getStops()[next], start, end);
            index = next;
            start = end;
        }
        fn.invoke(this.path.getStops()[index], this.path.getStops()[index + this.step], start, 1.0f - this.startValue);
    }

    public static abstract class SegmentCallback extends MulticastDelegate {
        public abstract void invoke(Color32 startColor, Color32 endColor, float start, float end);

        /**
         * Hands AsyncHelper.begin an operation that calls invoke with these arguments; endInvoke
         * later passes the returned result to AsyncHelper.end.
         */
        public final IAsyncResult beginInvoke(Color32 startColor, Color32 endColor, float start, float end, AsyncCallback _callback, Object _object) {
            return AsyncHelper.begin(new AsyncOperation(this, _callback, _object) {
                @Override
                public void execute() {
                    SegmentCallback.this.invoke(startColor, endColor, start, end);
                }
            });
        }

        public final void endInvoke(IAsyncResult result) {
            AsyncHelper.end(this, result);
        }
    }
}
