package com.aspose.drawing.internal.network;

/**
 * Abstract IPv4 or IPv6 protocol settings of the host, as NetworkInfo gives them. Nothing reads a member of it yet, so it declares none; subclasses supply the values.
 */
public abstract class IpProperties {
    protected IpProperties() {
    }
}
