package com.aspose.drawing.internal.http;

import com.aspose.drawing.system.MulticastDelegate;

/**
 * Delegate for web operation events.
 */
public abstract class HttpEventHandler extends MulticastDelegate
{
    public abstract void invoke(Object sender, HttpEventArgs e);
}
