package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.uri.EventArgs;

/**
 * The data of a listener context event, which ContextEventHandler receives.
 */
public class ContextEventArgs extends EventArgs
{
}
