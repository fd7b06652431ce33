package com.aspose.drawing.internal.http;

/**
 * The element type of SocketHandle.receive3's out slot. Every handle here receives like receive2
 * and leaves the slot unset, so the type carries nothing.
 */
public class BufferSegment {
}
