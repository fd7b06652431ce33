/*
 * Slots 2 to 8 of the array passed to equals become the envelope data that readConfig and
 * buildPayload read. Slot 1 chooses kind 2 when it converts to true and 1 otherwise. A Boolean in
 * slot 9 sets the context's enabled flag.
 */
package com.aspose.drawing.internal.licensing2;

import com.aspose.drawing.Image;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Builds an envelope from an object array passed to {@code equals} and attaches it
 * to the render context found in the first element.
 */

public class ValidationToken {

    private static ValidationToken pick(ValidationToken first, int mode, ValidationToken second, double procedure, ValidationToken mark, String context, ValidationToken data) {
        return first;
    }

    @Override
    public boolean equals(Object obj) {
        ValidationToken t = this;
        // Returns true for any Object[], even one too short to build an envelope, and false for
        // anything else.
        if (obj instanceof Object[]) {
            Object[] arr = TypeHelper.<Object[]>asType(obj,Object[].class);
            if (arr != null && arr.length >= 6) {
                Envelope envelope = new Envelope();
                envelope.kind = TypeHelper.convertTo(arr[1], boolean.class).booleanValue() ? 2 : 1;
                envelope.data = new Object[7];
                // Copies at most seven items starting at slot 2, and data slots beyond the input
                // stay null. For example, a six-element array fills data 0 to 3: text bytes, font
                // size, width and height.
                System.arraycopy(arr, 2, TypeHelper.<Object[]>castTo(envelope.data,Object[].class), 0, MathUtil.min(arr.length - 2, 7));
                boolean encoderMark = false;
                if (arr.length >= 10 && TypeHelper.isType(arr[9], Boolean.class)) {
                    encoderMark = TypeHelper.convertTo(arr[9], boolean.class).booleanValue();
                }
                // checksum the readers verify against the envelope's hash code
                int seed1 = 0x126f101;
                int seed2 = 0x3209a02;
                int seed3 = 0x40bda04;
                int checksum = seed1 ^ seed2 ^ seed3;
                // The checksum depends on this instance's identity hash, so the readers accept
                // only this same object.
                envelope.checksum=(envelope.hashCode() ^ checksum);
                Object stub = arr[0];
                // The envelope is attached only when slot 0 is a RenderContext that is not an
                // Image.
                if (!TypeHelper.<Image>isType(stub, Image.class) && TypeHelper.<RenderContext>isType(stub, RenderContext.class)) {
                    ((RenderContext)stub).setState(envelope);
                    ((RenderContext)stub).setEnabled(encoderMark);
                }
                pick(t, 0, t, 0, t, null, t);
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
