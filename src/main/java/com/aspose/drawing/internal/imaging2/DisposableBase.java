/*
 * Provides one-shot disposal. dispose and close run the onDisposing hook and then onDisposed, only
 * the first time. The disposed flag is set in a finally, so even a throwing hook leaves the object
 * disposed, and checkNotDisposed then throws ObjectDisposedException.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ObjectDisposedException;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.GarbageCollector;
import com.aspose.drawing.system.SerializableAttribute;

import java.io.Closeable;

@SerializableAttribute
public class DisposableBase implements Disposable, Closeable
{
	private volatile boolean disposed;
	public final boolean isDisposed()
	{
		return disposed;
	}

	/**
	 * Calling it again does not rerun the hooks, because disposeResources checks the flag.
	 * Finalization is suppressed each time.
	 */
	public void dispose()
	{
		disposeResources();
        GarbageCollector.suppressFinalize(this);
	}

	private void disposeCore(boolean flag)
	{
		if (!disposed)
		{
			try
			{
				onDisposing();

				if (flag)
				{
					onDisposed();
				}
			}
			finally
			{
				disposed = true;
			}
		}
	}

	protected void onDisposed()
	{
	}

	protected void onDisposing()
	{
	}

	public void checkNotDisposed()
	{
		if (disposed)
		{
			throw new ObjectDisposedException(getClass().getSimpleName());
		}
	}

	private void disposeResources()
	{
		if (!disposed)
		{
			try
			{
				onDisposing();
				onDisposed();
			}
			finally
			{
				disposed = true;
			}
		}
	}
	@Override
	public void close()
	{
		if (!disposed)
		{
			dispose();
		}
	}
}
