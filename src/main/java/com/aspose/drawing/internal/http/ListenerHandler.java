package com.aspose.drawing.internal.http;

/**
 * The listener that serves the requests of a prefix, as HttpPrefix.handler holds it. Nothing reads
 * a member of it yet, so it declares none.
 */
public class ListenerHandler
{
}
