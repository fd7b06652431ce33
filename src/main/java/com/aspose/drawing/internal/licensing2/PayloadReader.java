/*
 * Reads and verifies Envelope objects stored as user data on the topmost Image3 of a container
 * chain. findRootObject climbs to that root, readRootValue and readValue return the envelope's
 * kind, and readConfig unpacks its data array into a StampData. readValue and readConfig first
 * check that the envelope's hash XOR a constant equals its stored checksum. When that check or any
 * type test fails, they fall back to 0 or null.
 */
package com.aspose.drawing.internal.licensing2;

import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public final class PayloadReader {

    private PayloadReader() {
    }

    /**
     * Follows getContainer until it returns null and returns the last image's user data. A null
     * argument gives null.
     */
    public static Object findRootObject(Image3 tag0){
        Object context=null;
        Image3 tag=tag0;
        if (tag != null) {
            Image3 container = tag.getContainer();
            while (container != null) {
                tag = container;
                container = container.getContainer();
            }
            context=tag.getUserData();
        }
        return context;
    }

    /**
     * Returns 0 unless the root user data is an Envelope. The kinds 1 and 2 set by ValidationToken
     * numerically match LicenseType EVALUATION and LICENSED, and 0 matches NO_VENTURE.
     */
    public static int readRootValue(Image3 context)  {
        Object data=findRootObject(context);
        int value = 0;
        if (TypeHelper.isType(data, Envelope.class)) {
            value = readValue(data);
        }
        return value;
    }

    public static int readValue(Object input) {
        Envelope carrier = TypeHelper.<Envelope>asType(input, Envelope.class);
        int value=0;
        if (carrier != null) {
            // integrity check of the envelope
            int[] parts = {75211, 258, 75157, 19088815, 33379411, 135771144, 2};
            int first = parts[0] * parts[1] - parts[2];
            int second = parts[3] + parts[4];
            int third = parts[5] / parts[6];
            int checksum = first ^ second ^ third;
            // Envelope does not override hashCode, so this is the identity hash. The check can
            // pass only on the very instance the checksum was computed for.
            if ((carrier.hashCode() ^ checksum) == carrier.checksum){
                value = carrier.kind;
            }
        }
        return value;
    }

    public static StampData readConfig(Object input) {
        Envelope carrier = TypeHelper.<Envelope>asType(input, Envelope.class);
        StampData result = null;
        if (carrier != null) {
            // integrity check of the envelope
            int[] parts = {154634248, 8, 607530, 7606189, 44254507, 10142, 6693, 5166};
            int first = parts[0] / parts[1];
            int second = parts[2] + parts[3] + parts[4];
            int third = parts[5] * parts[6] + parts[7];
            int checksum = first ^ second ^ third;
            if ((carrier.hashCode() ^ checksum) == carrier.checksum) {
                Object[] arr = TypeHelper.<Object[]>asType(carrier.data, Object[].class);
                int kind = carrier.kind;
                // Requires kind 1 and at least four entries: byte[] content, Float font size,
                // Integer width and Integer height.
                if (arr != null && arr.length > 3 && kind == 1
                        && TypeHelper.isType(arr[0], byte[].class)
                        && TypeHelper.isType(arr[1], Float.class)
                        && TypeHelper.isType(arr[2], Integer.class)
                        && TypeHelper.isType(arr[3], Integer.class)) {

                    byte[] content = TypeHelper.<byte[]>castTo(arr[0], byte[].class);
                    float fontSize = TypeHelper.convertTo(arr[1], float.class).floatValue();
                    int width = TypeHelper.convertTo(arr[2], int.class).intValue();
                    int height = TypeHelper.convertTo(arr[3], int.class).intValue();
                    // Empty content or a width, height or font size that is zero or negative
                    // leaves the result null.
                    if (content != null && content.length > 0 && fontSize > 0 && width > 0 && height > 0) {
                        // Slots 4 to 6 are optional. A byte[] in slot 4 replaces this default key,
                        // and Integers in slots 5 and 6 replace alignment and line spacing, which
                        // otherwise stay 1.
                        byte[] key =new byte[] {(byte)0xE0,(byte)0xD3,(byte)0xC8,(byte)0xC0,(byte)0xCD};
                        int alignment = 1;
                        int lineSpace = 1;
                        if (arr.length >= 5 && TypeHelper.isType(arr[4], byte[].class)) {
                            key = TypeHelper.<byte[]>castTo(arr[4], byte[].class);
                        }
                        if (arr.length >= 6 && TypeHelper.isType(arr[5], Integer.class)) {
                            alignment = TypeHelper.convertTo(arr[5], int.class).intValue();
                        }
                        if (arr.length >= 7 && TypeHelper.isType(arr[6], Integer.class)) {
                            lineSpace = TypeHelper.convertTo(arr[6], int.class).intValue();
                        }
                        result = new StampData();
                        result.alignment = alignment;
                        result.lineSpacing = lineSpace;
                        // The content bytes are stored as they sit in the envelope, without the
                        // XOR that StampCache applies to the same slot.
                        result.content = content;
                        result.width = width;
                        result.height = height;
                        result.fontSize = fontSize;
                        result.key = key;
                    }
                }
            }
        }
        return result;
    }

}
