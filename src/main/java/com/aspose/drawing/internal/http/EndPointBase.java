package com.aspose.drawing.internal.http;

/**
 * A network address that a socket handle binds, connects or sends to. The handles accept only
 * the IpEndPoint kind and report any other as an unsupported socket type.
 */
public abstract class EndPointBase {
    protected EndPointBase() {
    }
}
