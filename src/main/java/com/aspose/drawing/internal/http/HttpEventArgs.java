package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.uri.EventArgs;

/**
 * The data of a web operation event, which HttpEventHandler receives.
 */
public class HttpEventArgs extends EventArgs
{
}
