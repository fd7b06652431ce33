/*
 * Plain record of one RGBA byte set with a width and height.
 */
package com.aspose.drawing.internal.geometry2;

class ChannelBytes extends IndexHolder {
    public byte red;
    public byte green;
    public byte blue;
    public byte alpha;
    protected int width;
    protected int height;
}
