package com.aspose.drawing.internal.network;

/**
 * Abstract WINS server settings of an adapter, as NetworkProperties gives them. Nothing reads a member of it yet, so it declares none; subclasses supply the values.
 */
public abstract class WinsSettings {
    protected WinsSettings() {
    }
}
