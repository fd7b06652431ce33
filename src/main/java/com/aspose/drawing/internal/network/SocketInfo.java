package com.aspose.drawing.internal.network;

/**
 * Abstract list of the host's TCP connections or UDP listeners, as NetworkInfo gives them. Nothing reads a member of it yet, so it declares none; subclasses supply the values.
 */
public abstract class SocketInfo {
    protected SocketInfo() {
    }
}
