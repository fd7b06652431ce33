package com.aspose.drawing.internal.network;

/**
 * Abstract list of an adapter's addresses (unicast, multicast or DHCP server), as NetworkProperties gives them. Nothing reads a member of it yet, so it declares none; subclasses supply the values.
 */
public abstract class AddressEntries {
    protected AddressEntries() {
    }
}
