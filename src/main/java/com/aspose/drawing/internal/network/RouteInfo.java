package com.aspose.drawing.internal.network;

/**
 * Abstract routing settings of an adapter, as NetworkProperties gives them. Nothing reads a member of it yet, so it declares none; subclasses supply the values.
 */
public abstract class RouteInfo {
    protected RouteInfo() {
    }
}
