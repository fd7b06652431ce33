/*
 * Holder that ValidationToken fills and that PayloadReader and StampCache verify by checksum.
 */
package com.aspose.drawing.internal.licensing2;

public class Envelope {
    int kind;
    Object data;
    int checksum;

}
