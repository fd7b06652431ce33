package com.aspose.drawing.internal.disposal;

import com.aspose.drawing.internal.uri.Disposable;

/**
 * Disposes an object that is disposable or closeable; any other object is left as it is.
 */
public class DisposableWrapper implements Disposable
{
	private final Object target;

	public DisposableWrapper(Object target)
	{
		this.target = target;
	}

	@Override
	public void dispose()
	{
		if (target instanceof Disposable)
		{
			((Disposable) target).dispose();
		}
		else if (target instanceof AutoCloseable)
		{
			try
			{
				((AutoCloseable) target).close();
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}
	}
}
