package com.aspose.drawing.internal.network;

/**
 * Abstract view of one network adapter, as NetworkInfo.getAdapters lists them. Nothing reads a member of it yet, so it declares none; subclasses supply the values.
 */
public abstract class NetworkAdapter {
    protected NetworkAdapter() {
    }
}
