package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.plugin.Context;
import com.aspose.drawing.internal.plugin.RequestState;
import com.aspose.drawing.system.MulticastDelegate;

/**
 * A subscriber of Image3.imageLoaders: it is asked about each load or call by name and answers
 * whether it raised the rank of the request state.
 */
public abstract class ApiCallHandler extends MulticastDelegate
{
	public abstract boolean handle(String name, RequestState state, Context context);
}
