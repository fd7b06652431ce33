package com.aspose.drawing.internal.componentmodel;

import com.aspose.drawing.internal.uri.EventArgs;

/**
 * Base of the event data that an asynchronous operation hands to its handlers.
 */
public class OperationEventArgs extends EventArgs {
}
