package com.aspose.drawing.internal.network;

/**
 * Abstract list of an adapter's address prefixes, as NetworkProperties gives them. Nothing reads a member of it yet, so it declares none; subclasses supply the values.
 */
public abstract class PrefixEntries {
    protected PrefixEntries() {
    }
}
