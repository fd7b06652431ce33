/*
 * Holds the result of PayloadReader.readConfig: the content bytes as stored in the envelope, the
 * slot 4 key or a fixed default, a positive width, height and font size, and alignment and line
 * spacing that default to 1.
 */
package com.aspose.drawing.internal.licensing2;

public class StampData {
    protected byte[] content;
    protected byte[] key;
    protected int width;
    protected int height;
    protected float fontSize;
    protected int alignment;
    protected int lineSpacing;

    public byte[] getContent() {
        return content;
    }

    public byte[] getKey() {
        return key;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getFontSize() {
        return fontSize;
    }

    public int getAlignment() {
        return alignment;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }
}
