package com.aspose.drawing.internal.network;

import com.aspose.drawing.internal.uri.EventArgs;

/**
 * The data of a response event, the counterpart of uri.RequestArgs for ResponseHandler.
 */
public class ResponseArgs extends EventArgs {
}
